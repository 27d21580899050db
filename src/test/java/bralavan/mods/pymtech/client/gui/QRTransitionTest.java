/*
 * Tests the quantum realm transition screen from end to end. The server sends MessageOpenQRGui on
 * the pymtech channel, and the client opens GuiQRTransition and plays the enter or leave sound.
 * The dimension change only happens on the server tick after the screen closes.
 */
package bralavan.mods.pymtech.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.network.MessageOpenQRGui;
import bralavan.mods.pymtech.sounds.PTSoundEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

class QRTransitionTest extends ModTest
{

	private final Minecraft mc = Minecraft.func_71410_x();
	private static final int QR = PTConfig.QUANTUM_REALM_DIMENSION_ID;

	/** The client is shared by all tests: leave no screen open. */
	@AfterEach
	void noScreen()
	{
		mc.field_71462_r = null;
	}

	@Test
	void theScreenTakesThePlayerIntoTheRealmAndOutAgain()
	{
		EntityPlayerMP player = server.createPlayer("p", 0, 4.5, 64, 20.5);
		mc.connect(player);
		SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.getChannel("pymtech");

		channel.sendTo(new MessageOpenQRGui(), player);
		assertNull(mc.field_71462_r, "opens on the next client tick");
		// The first of these ticks opens the screen, which stays open through tick 119; the 120th
		// tick closes it.
		for (int i = 0; i < 119; i++)
			mc.runTick();
		assertTrue(mc.field_71462_r instanceof GuiQRTransition);
		assertSame(PTSoundEvents.QUANTUM_REALM_ENTER, world(0).lastSound);
		mc.runTick();
		assertNull(mc.field_71462_r, "closes after 120 ticks");
		// Closing the screen on the client does not move the player; the server tick below does.
		assertEquals(0, player.field_71093_bK);
		tick(1);
		assertEquals(QR, player.field_71093_bK);
		assertSame(world(QR), player.field_70170_p);
		// Entering the realm keeps all three coordinates.
		assertEquals(4.5, player.field_70165_t);
		assertEquals(64.0, player.field_70163_u);
		assertEquals(20.5, player.field_70161_v);

		// From inside, high above the overworld's ground: the leave sound, one key, and back on the ground.
		player.func_70634_a(4.5, 120, 20.5);
		mc.runTick();
		channel.sendTo(new MessageOpenQRGui(), player);
		mc.runTick();
		assertTrue(mc.field_71462_r instanceof GuiQRTransition);
		assertSame(PTSoundEvents.QUANTUM_REALM_LEAVE, world(QR).lastSound);
		// A key press ends the leave screen at once, without waiting out its ticks.
		mc.pressKey('a', 30);
		assertNull(mc.field_71462_r);
		tick(1);
		assertEquals(0, player.field_71093_bK);
		assertSame(world(0), player.field_70170_p);
		assertEquals(4.5, player.field_70165_t);
		// The player was sent up to y 120 but comes back at 64, which is the overworld ground
		// here.
		assertEquals(64.0, player.field_70163_u);
		assertEquals(20.5, player.field_70161_v);
	}

}
