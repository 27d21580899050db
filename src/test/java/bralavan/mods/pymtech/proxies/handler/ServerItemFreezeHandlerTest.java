/*
 * Checks the server handler that stops dropped items in the Quantum Realm and microscopic
 * dimensions: an item falls freely until it is eight ticks old or lands, then keeps that position
 * whatever moves under or against it, while overworld items go on falling. The handler keeps its
 * state in private static maps keyed by the item's unique id, which the last test reads through
 * reflection to confirm that entries for items gone from the world are removed.
 */
package bralavan.mods.pymtech.proxies.handler;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class ServerItemFreezeHandlerTest extends ModTest
{

	private static final int QR = PTConfig.QUANTUM_REALM_DIMENSION_ID, MICROSCOPIC = PTConfig.MICROSCOPIC_DIMENSION_ID, OVERWORLD = 0;

	/** Items falling from y 150 (air below in all three worlds) through server ticks. */
	@Test
	void droppedItemsStopAtEightTicksInTheSmallDimensionsOnly()
	{
		// All three start at the same point, so their heights can be compared exactly.
		EntityItem quantum = drop(QR, 4.5, 150, 24.5), microscopic = drop(MICROSCOPIC, 4.5, 150, 24.5), overworld = drop(OVERWORLD, 4.5, 150, 24.5);
		tick(8);
		// The overworld item falls normally, so its height after eight ticks is the reference that
		// both frozen ones must match.
		double y8 = overworld.field_70163_u;
		assertTrue(y8 < 150);
		// Fell freely until age 8...
		assertEquals(y8, quantum.field_70163_u);
		assertEquals(y8, microscopic.field_70163_u);
		tick(20);
		// ...then stays put, while the overworld's keeps falling.
		for (EntityItem item : new EntityItem[] {quantum, microscopic}) {
			assertEquals(4.5, item.field_70165_t);
			assertEquals(y8, item.field_70163_u);
			assertEquals(24.5, item.field_70161_v);
		}
		// Twenty ticks later the overworld item must be more than a block lower, which proves the
		// others were held rather than slowed.
		assertTrue(overworld.field_70163_u < y8 - 1);
	}

	/** An item landing before age 8 freezes there: it neither falls when its floor goes nor moves when pushed. */
	@Test
	void anItemFreezesOnLandingAndIsHeldThere()
	{
		World qr = world(QR);
		BlockPos floor = new BlockPos(4, 99, 24);
		qr.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
		EntityItem item = drop(QR, 4.5, 100, 24.5);
		tick(1);
		// The floor goes after one tick, by which time the item has landed on it at y 100 and must
		// stay there.
		qr.func_175698_g(floor);
		tick(3);
		// Pushing the item after it froze must not move it either.
		item.field_70159_w = 0.5;
		item.field_70181_x = 0.5;
		tick(10);
		assertEquals(4.5, item.field_70165_t);
		assertEquals(100.0, item.field_70163_u);
		assertEquals(24.5, item.field_70161_v);
	}

	/** An item gone from the world (picked up or despawned) leaves nothing behind in the handler, which keeps the one still there. */
	@Test
	void aGoneItemLosesItsEntries() throws Exception
	{
		EntityItem gone = drop(QR, 4.5, 150, 24.5), kept = drop(QR, 5.5, 150, 24.5);
		// Ten ticks takes both items past age eight, so both have entries before one of them goes.
		tick(10);
		world(QR).field_72996_f.remove(gone);
		// One more tick lets the handler notice the item that has left the world.
		tick(1);
		for (String name : new String[] {"isFrozen", "frozenPositions"}) {
			java.lang.reflect.Field field = ServerItemFreezeHandler.class.getDeclaredField(name);
			field.setAccessible(true);
			// The fields are static, so get(null) reads them; each map must drop the gone item's
			// id and keep the other's.
			java.util.Map<?, ?> entries = (java.util.Map<?, ?>) field.get(null);
			assertFalse(entries.containsKey(gone.func_110124_au()), name);
			assertTrue(entries.containsKey(kept.func_110124_au()), name);
		}
	}

	private EntityItem drop(int dim, double x, double y, double z)
	{
		World world = world(dim);
		EntityItem item = new EntityItem(world, x, y, z, new ItemStack(Items.field_151133_ar));
		world.func_72838_d(item);
		return item;
	}

}
