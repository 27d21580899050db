/*
 * Tests blue sand traps and blue sandstone slabs. Traps are placed on the flat overworld and set
 * off by dropping wolves onto them, and the server is ticked step by step to see when each trap
 * turns. Slabs are checked for meta round trips and for their drops in the Vormir world.
 */
package bralavan.mods.pymtech.blocks.dimension.vormir;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class VormirBlocksTest extends ModTest {

	private static Block at(World w, int x, int y, int z) {
		return w.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	private static void put(World w, Block b, int x, int y, int z) {
		w.func_175656_a(new BlockPos(x, y, z), b.func_176223_P());
	}

	/** A wolf standing just above the block, so it lands on it on the next world tick. */
	private static void dropWolfOn(World w, int x, int y, int z) {
		EntityWolf wolf = new EntityWolf(w);
		// The wolf's feet are one block up, at the top face of the block.
		wolf.func_70012_b(x + 0.5, y + 1, z + 0.5, 0, 0);
		w.func_72838_d(wolf);
	}

	/** Stepped trap turns, touching traps (corners too) follow 2 ticks per hop, single trap turns alone, blue sand falls. */
	@Test
	void steppedTrapTurnsToBlueSandAndSpreadsTwoTicksLater() {
		World w = world(0); // flat: ground top at y 63
		Block trap = PTBlocks.BLUE_SAND_TRAP, single = PTBlocks.BLUE_SAND_TRAP_SINGLE, sand = PTBlocks.BLUE_SAND;
		put(w, trap, 0, 63, 0);  // stepped
		put(w, trap, 1, 64, 1);  // touches it by a corner
		put(w, trap, 2, 65, 1);  // touches the one before, air below it
		put(w, trap, 3, 63, 0);  // touches none of them
		put(w, single, 6, 63, 0); // stepped single trap
		put(w, trap, 7, 63, 0);
		put(w, single, 6, 63, 1);
		dropWolfOn(w, 0, 63, 0);
		dropWolfOn(w, 6, 63, 0);

		int ticks = 0;
		// ticks++ < 3 allows at most three ticks, and the assert below fails if the stepped trap
		// has not turned by then.
		while (at(w, 0, 63, 0) != sand && ticks++ < 3)
			tick(1);
		assertSame(sand, at(w, 0, 63, 0));
		assertSame(sand, at(w, 6, 63, 0));
		tick(1);
		// One tick after the stepped trap turned, its corner neighbour is still a trap. It turns
		// on the second tick, so each hop takes 2 ticks.
		assertSame(trap, at(w, 1, 64, 1), "the touching trap waits 2 ticks");
		tick(1);
		assertSame(sand, at(w, 1, 64, 1));
		tick(4); // the next hop turns 2 ticks later, then the blue sand falls onto the ground
		assertSame(Blocks.field_150350_a, at(w, 2, 65, 1));
		assertSame(sand, at(w, 2, 64, 1));
		// (3, 63, 0) touches no trap, so it never turns, even though it is one block from (2, 65,
		// 1) on x; it is two apart on y.
		assertSame(trap, at(w, 3, 63, 0));
		assertSame(trap, at(w, 7, 63, 0), "a single trap does not spread");
		assertSame(single, at(w, 6, 63, 1));
	}

	/** Half survives the meta round trip; the single slab drops one single slab, the double two. */
	@Test
	void slabMetaRoundTripsHalfAndBothFormsDropSingleSlabs() {
		Block slab = PTBlocks.BLUE_SANDSTONE_SLAB, dbl = PTBlocks.BLUE_SANDSTONE_DOUBLE_SLAB;
		for (BlockSlab.EnumBlockHalf half : BlockSlab.EnumBlockHalf.values()) {
			IBlockState state = slab.func_176223_P().func_177226_a(BlockSlab.field_176554_a, half);
			// Both halves must come back as the same state object after the trip to meta and back.
			assertSame(state, slab.func_176203_a(slab.func_176201_c(state)), half.name());
		}

		World w = world(PTConfig.VORMIR_DIMENSION_ID);
		Item slabItem = Item.func_150898_a(slab);
		for (Block form : new Block[] { slab, dbl }) {
			// The two forms go at x 0 and x 1 so that neither overwrites the other.
			BlockPos pos = new BlockPos(form == slab ? 0 : 1, 120, 0);
			w.func_175656_a(pos, form.func_176223_P());
			java.util.List<ItemStack> drops = form.getDrops(w, pos, w.func_180495_p(pos), 0);
			// The double slab drops two stacks of one slab each, not one stack of two.
			assertEquals(form == slab ? 1 : 2, drops.size());
			for (ItemStack drop : drops)
				assertTrue(drop.func_77973_b() == slabItem && drop.func_190916_E() == 1);
		}
	}
}
