/*
 * Before each test, Example.load() runs and a new MinecraftServer built from 12345L replaces the
 * server field. world(int) and tick(int) both act on that server, and tick calls its tick once per
 * count, so a count of zero or less does nothing.
 */
package bralavan.mods.pymtech;

import org.junit.jupiter.api.BeforeEach;

import bralavan.mods.pymtech.example.Example;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * Loads the mod once through the example's loader, and gives each test a fresh stand-in server.
 */
public abstract class ModTest 
{

	protected MinecraftServer server;

	@BeforeEach
	void startServer() throws Exception 
	{
		Example.load();
		server = new MinecraftServer(12345L);
	}

	protected World world(int dimension) 
	{
		return server.func_71218_a(dimension);
	}

	protected void tick(int times) 
	{
		for (int i = 0; i < times; i++)
			server.tick();
	}

}
