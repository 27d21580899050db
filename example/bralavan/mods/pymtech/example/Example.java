/*
 * Runs the mod outside a normal game. load finds the mod's compiled classes, puts the annotated
 * event subscribers on the bus, then calls the lifecycle handlers in order. main calls load first,
 * so the dimensions and world generators are registered before any world is asked for. It then
 * builds a server, populates a square of chunks in each of the four configured dimensions and
 * ticks twenty times. Finally it prints a per-dimension count of block names and the result of the
 * "VormirDungeon" locate entry.
 */
package bralavan.mods.pymtech.example;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import bralavan.mods.lucraftcore.util.commands.CommandLocateExt;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.PymTech;

import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Plays the loader's part: loads the mod, starts the stand-in server, generates and populates a
 * few chunks in each of the mod's dimensions, ticks the worlds and prints what came of it.
 */
public class Example 
{

	/**
	 * Filled by the first load call; every later call returns this same instance without scanning
	 * or initialising again.
	 */
	private static PymTech mod;

	/**
	 * Loads the mod once, as Forge does: the @Mod.EventBusSubscriber classes go on the event bus,
	 * then preInit, init and postInit run.
	 */
	public static synchronized PymTech load() throws Exception 
	{
		// synchronized together with this check makes the scan and the three phases run at most
		// once, even if several threads call load.
		if (mod != null)
			return mod;
		// The walk starts at the location PymTech's class was loaded from.
		Path root = Paths.get(PymTech.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			// Paths are made relative to root, and the package prefix is built with the platform
			// separator so it matches on any OS; nested classes such as PymTech$1.class pass too.
			names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class") && n.startsWith("bralavan" + File.separator + "mods" + File.separator + "pymtech")).collect(Collectors.toList());
		}
		for (String name : names) {
			// Drops the 6 characters of ".class" and turns separators into dots, e.g.
			// bralavan/mods/pymtech/PymTech.class becomes bralavan.mods.pymtech.PymTech; false
			// keeps static initialisers from running just to read an annotation.
			Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, Example.class.getClassLoader());
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				MinecraftForge.EVENT_BUS.register(type);
		}
		mod = new PymTech();
		// Phases run strictly as preInit, init, postInit, and all handlers for one phase finish
		// before the next starts.
		for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
			for (Method method : PymTech.class.getMethods()) {
				// A handler is picked by the exact class of its first parameter, so each event
				// reaches only its own phase's handlers.
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
					method.invoke(mod, event);
			}
		}
		return mod;
	}

	public static void main(String[] args) throws Exception 
	{
		load();
		MinecraftServer server = new MinecraftServer(12345L);
		int[] dimensions = {PTConfig.QUANTUM_REALM_DIMENSION_ID, PTConfig.MICROSCOPIC_DIMENSION_ID, PTConfig.SOUL_DIMENSION_ID, PTConfig.VORMIR_DIMENSION_ID};
		for (int dimension : dimensions) {
			World world = server.func_71218_a(dimension);
			// x and z run from -2 to 1: a 4 x 4 square of 16 chunks touching the origin.
			for (int x = -2; x < 2; x++)
				for (int z = -2; z < 2; z++)
					world.populateChunk(x, z);
		}
		for (int i = 0; i < 20; i++)
			server.tick();

		for (int dimension : dimensions) {
			World world = server.func_71218_a(dimension);
			// TreeMap keeps the block names sorted for printing.
			Map<String, Integer> counts = new TreeMap<>();
			for (int x = -2; x < 2; x++)
				for (int z = -2; z < 2; z++) {
					Chunk chunk = world.func_72964_e(x, z);
					// 16 x 256 x 16 = 65,536 positions per chunk, so each dimension's counts add
					// up to 1,048,576.
					for (int bx = 0; bx < 16; bx++)
						for (int by = 0; by < 256; by++)
							for (int bz = 0; bz < 16; bz++) {
								IBlockState state = chunk.getState(bx, by, bz);
								// merge starts a name at 1 and adds 1 on each later hit.
								counts.merge(state.func_177230_c().getRegistryName().toString(), 1, Integer::sum);
							}
				}
			System.out.println("Dimension " + dimension + " (" + world.field_73011_w.getClass().getSimpleName() + "), 16 chunks around the origin:");
			counts.forEach((name, count) -> System.out.println("  " + name + ": " + count));
		}
		World vormir = server.func_71218_a(PTConfig.VORMIR_DIMENSION_ID);
		// Looked up under "VormirDungeon", the same name MapGenVormirDungeon.func_143025_a
		// returns; the search starts at block 0, 64, 0.
		BlockPos dungeon = CommandLocateExt.ENTRIES.get("VormirDungeon").apply(vormir, new BlockPos(0, 64, 0));
		System.out.println("Nearest Vormir dungeon to the origin: " + dungeon);
	}

}
