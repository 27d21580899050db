/*
 * Builds a 2x3x4 ShrunkenStructure whose cells cycle through seven states, one of them null, and
 * wraps it in a ShrunkenStructureAccess at 0, 70, 0. Reads by local position must return each
 * cell's own state, or air.
 */
package bralavan.mods.pymtech.client.render.shrunkenstructure;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.items.ItemShrunkenStructure.BlockData;
import bralavan.mods.pymtech.items.ItemShrunkenStructure.ShrunkenStructure;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

class ShrunkenStructureAccessTest extends ModTest {

	/** Each stored cell reads back at its own x, y, z; empty cells and cells outside the 2x3x4 box read as air. */
	@Test
	void storedBlocksReadBackByLocalPosition() {
		IBlockState air = Blocks.field_150350_a.func_176223_P();
		IBlockState[] kinds = { PTBlocks.RED_ATOM_BLOCK.func_176223_P(), PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), null,
				PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), Blocks.field_150348_b.func_176223_P(),
				PTBlocks.BLUE_SAND.func_176223_P() };
		BlockData[][][] data = new BlockData[2][3][4];
		int i = 0;
		for (int x = 0; x < 2; x++)
			for (int y = 0; y < 3; y++)
				for (int z = 0; z < 4; z++, i++)
					data[x][y][z] = kinds[i % kinds.length] == null ? null : new BlockData(kinds[i % kinds.length]);
		ShrunkenStructureAccess view = new ShrunkenStructureAccess(world(0), new BlockPos(0, 70, 0), new ShrunkenStructure(new BlockPos(2, 3, 4), data));

		i = 0;
		for (int x = 0; x < 2; x++)
			for (int y = 0; y < 3; y++)
				for (int z = 0; z < 4; z++, i++) {
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState expected = kinds[i % kinds.length];
					assertSame(expected == null ? air : expected, view.func_180495_p(pos), pos.toString());
					// func_175623_d must be true exactly for the null cells.
					assertEquals(expected == null, view.func_175623_d(pos), pos.toString());
				}
		// One step past each face on each axis, plus (1, 2, 4), which is just past the last cell
		// on z.
		int[][] outside = { { -1, 0, 0 }, { 0, -1, 0 }, { 0, 0, -1 }, { 2, 0, 0 }, { 0, 3, 0 }, { 0, 0, 4 }, { 1, 2, 4 } };
		for (int[] o : outside) {
			BlockPos pos = new BlockPos(o[0], o[1], o[2]);
			assertSame(air, view.func_180495_p(pos), pos.toString());
			assertTrue(view.func_175623_d(pos));
		}
	}
}
