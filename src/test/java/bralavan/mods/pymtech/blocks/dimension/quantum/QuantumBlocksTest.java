/*
 * Tests the quantum string and anomalistic atom blocks, and the drops of atom and ore blocks.
 * Strings always sit at y 70. click calls the block's func_180639_a directly with the main hand
 * and the up face. anomalistic places the block and then fills its tile entity, so each test
 * builds its world by hand before asserting.
 */
package bralavan.mods.pymtech.blocks.dimension.quantum;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.items.PTItems;
import bralavan.mods.pymtech.tileentities.TileEntityAnomalisticAtomBlock;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

class QuantumBlocksTest extends ModTest {

	private static final Block STRING = PTBlocks.QUANTUM_STRING_BLOCK, ANOMALISTIC = PTBlocks.ANOMALISTIC_ATOM_BLOCK;

	private static int brightness(World w, int x, int z) {
		return w.func_180495_p(new BlockPos(x, 70, z)).func_177229_b(BlockQuantumString.BRIGHTNESS);
	}

	private static void string(World w, int x, int z, int brightness) {
		// Setting the state goes through the world, so neighbouring strings react to it; the
		// neighbour test depends on this.
		w.func_175656_a(new BlockPos(x, 70, z), STRING.func_176223_P().func_177226_a(BlockQuantumString.BRIGHTNESS, brightness));
	}

	private static boolean click(World w, BlockPos pos, EntityPlayerMP player) {
		// Returns whether the block handled the click. The state is read fresh from the world on
		// every call.
		return w.func_180495_p(pos).func_177230_c().func_180639_a(w, pos, w.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
	}

	/** Anomalistic atom block at pos holding one bucket of fluid (none when null). */
	private static void anomalistic(World w, BlockPos pos, Fluid fluid) {
		w.func_175656_a(pos, ANOMALISTIC.func_176223_P());
		// Relies on placing the block having created a TileEntityAnomalisticAtomBlock at pos;
		// otherwise the cast or the call fails.
		if (fluid != null)
			((TileEntityAnomalisticAtomBlock) w.func_175625_s(pos)).setStoredFluid(new FluidStack(fluid, Fluid.BUCKET_VOLUME));
	}

	/** A click lights a dark string fully, the comparator reads it, meta keeps brightness. */
	@Test
	void clickLightsStringAndComparatorReadsBrightness() {
		World w = world(0);
		BlockPos pos = new BlockPos(0, 70, 0);
		string(w, 0, 0, 0);
		assertEquals(0, STRING.func_180641_l(w.func_180495_p(pos), w, pos));
		click(w, pos, server.createPlayer("p", 0, 0.5, 71, 0.5));
		assertEquals(3, brightness(w, 0, 0));
		// The comparator output follows the brightness: 0 while dark and 3 after the click.
		assertEquals(3, STRING.func_180641_l(w.func_180495_p(pos), w, pos));
		// Meta and brightness are the same number for every value from 0 to 3, so nothing is lost
		// in the round trip.
		for (int b = 0; b <= 3; b++) {
			assertEquals(b, STRING.func_176201_c(STRING.func_176203_a(b)));
			assertEquals(b, (int) STRING.func_176203_a(b).func_177229_b(BlockQuantumString.BRIGHTNESS));
		}
	}

	/** Only a neighbour set to 2 lights dark strings (to 3, which passes nothing on); lit ones keep theirs. */
	@Test
	void neighbourAtTwoLightsOnlyDarkStrings() {
		World w = world(0);
		string(w, 0, 0, 0);
		string(w, 2, 0, 1);
		string(w, 1, 1, 0);
		string(w, 1, 2, 0); // two away from the string set to 2
		// Order matters here, because this string is placed last, after its neighbours. Set to 2,
		// it lights (0, 0) and (1, 1) from 0 to 3 and leaves (2, 0) at 1. (1, 1), now at 3, passes
		// nothing on to (1, 2).
		string(w, 1, 0, 2);
		assertEquals(3, brightness(w, 0, 0));
		assertEquals(3, brightness(w, 1, 1));
		assertEquals(1, brightness(w, 2, 0), "a lit string is not reset");
		assertEquals(0, brightness(w, 1, 2), "a neighbour at 3 lights nothing");
	}

	/** Only an empty bucket takes the fluid (block removed); unbreakable while full; no explosion drops. */
	@Test
	void emptyBucketTakesStoredFluidAndRemovesBlock() {
		World w = world(0);
		BlockPos pos = new BlockPos(0, 70, 0);
		anomalistic(w, pos, FluidRegistry.WATER);
		EntityPlayerMP player = server.createPlayer("p", 0, 0.5, 71, 0.5);
		// While the block holds fluid its hardness is -1, and func_149659_a refuses the explosion.
		assertEquals(-1F, ANOMALISTIC.func_176195_g(w.func_180495_p(pos), w, pos));
		assertFalse(ANOMALISTIC.func_149659_a(new Explosion()));
		ItemStack[] inv = player.field_71071_by.mainInventory;
		// Three items are refused: a full water bucket, stone and the empty stack. Each click
		// returns false and leaves both the block and the very same stack in slot 0.
		for (ItemStack refused : new ItemStack[] { new ItemStack(Items.WATER_BUCKET), new ItemStack(Blocks.field_150348_b), ItemStack.field_190927_a }) {
			inv[0] = refused;
			assertFalse(click(w, pos, player));
			assertSame(ANOMALISTIC, w.func_180495_p(pos).func_177230_c());
			assertSame(refused, inv[0]);
		}
		inv[0] = new ItemStack(Items.field_151133_ar);
		assertTrue(click(w, pos, player));
		// Slot 0 now holds a water bucket, and the block has become air.
		assertSame(Items.WATER_BUCKET, inv[0].func_77973_b());
		assertSame(Blocks.field_150350_a, w.func_180495_p(pos).func_177230_c());
		anomalistic(w, pos, null);
		assertEquals(1F, ANOMALISTIC.func_176195_g(w.func_180495_p(pos), w, pos), "normal hardness without fluid");
	}

	/** An empty block refuses; a bucket from a stack goes to the inventory; creative keeps the bucket; lava gives lava. */
	@Test
	void bucketBranches() {
		World w = world(0);
		EntityPlayerMP player = server.createPlayer("p", 0, 0.5, 71, 0.5);
		ItemStack[] inv = player.field_71071_by.mainInventory;
		BlockPos empty = new BlockPos(0, 70, 0), stack = new BlockPos(1, 70, 0), creative = new BlockPos(2, 70, 0);
		anomalistic(w, empty, null);
		// A stack of two is used, so taking one leaves one in slot 0 and the filled bucket has to
		// go somewhere else.
		inv[0] = new ItemStack(Items.field_151133_ar, 2);
		assertFalse(click(w, empty, player));
		assertSame(ANOMALISTIC, w.func_180495_p(empty).func_177230_c());

		anomalistic(w, stack, FluidRegistry.LAVA);
		assertTrue(click(w, stack, player));
		assertEquals(1, inv[0].func_190916_E());
		assertSame(Items.field_151133_ar, inv[0].func_77973_b());
		// Here the lava bucket lands in slot 1, next to the held stack.
		assertSame(Items.LAVA_BUCKET, inv[1].func_77973_b());

		anomalistic(w, creative, FluidRegistry.WATER);
		player.creative = true;
		assertTrue(click(w, creative, player));
		assertSame(Items.field_151133_ar, inv[0].func_77973_b());
		// In creative mode the held item stays as it was and no filled bucket appears in slot 2,
		// yet the block is still removed.
		assertTrue(inv[2].func_190926_b());
		assertSame(Blocks.field_150350_a, w.func_180495_p(creative).func_177230_c());
	}

	/** Atoms drop one of themselves and no xp; ores drop their particle and 5..9 xp. */
	@Test
	void atomsDropThemselvesOresDropParticlesAndXp() {
		World w = world(0);
		BlockPos pos = new BlockPos(0, 70, 0);
		Block[] atoms = { PTBlocks.RED_ATOM_BLOCK, PTBlocks.BLUE_ATOM_BLOCK, PTBlocks.LIME_ATOM_BLOCK, PTBlocks.CYAN_ATOM_BLOCK };
		for (Block atom : atoms) {
			assertDrops(w, pos, atom, Item.func_150898_a(atom));
			assertEquals(0, atom.getExpDrop(w.func_180495_p(pos), w, pos, 0));
		}
		Block[] ores = { PTBlocks.RED_ATOM_ORE, PTBlocks.BLUE_ATOM_ORE, PTBlocks.LIME_ATOM_ORE, PTBlocks.CYAN_ATOM_ORE, PTBlocks.MICROSCOPIC_DIRT_ORE, PTBlocks.MICROSCOPIC_STONE_ORE };
		for (int i = 0; i < ores.length; i++) {
			assertDrops(w, pos, ores[i], i < 4 ? PTItems.QUANTUM_PARTICLE : PTItems.MICROSCOPIC_PARTICLE);
			// The array is indexed by xp from 0 to 9. The range assert runs first, so a value
			// above 9 fails there rather than overflowing the array. Across 200 draws both 5 and 9
			// must appear, so a range cut short at either end fails.
			boolean[] seen = new boolean[10];
			for (int n = 0; n < 200; n++) {
				int xp = ores[i].getExpDrop(w.func_180495_p(pos), w, pos, 0);
				assertTrue(xp >= 5 && xp <= 9, "xp " + xp);
				seen[xp] = true;
			}
			assertTrue(seen[5] && seen[9]);
		}
	}

	private static void assertDrops(World w, BlockPos pos, Block block, Item item) {
		w.func_175656_a(pos, block.func_176223_P());
		// Drops are taken with fortune 0 and must be a single stack holding one item.
		List<ItemStack> drops = block.getDrops(w, pos, w.func_180495_p(pos), 0);
		assertEquals(1, drops.size(), block.getRegistryName().toString());
		assertSame(item, drops.get(0).func_77973_b());
		assertEquals(1, drops.get(0).func_190916_E());
	}
}
