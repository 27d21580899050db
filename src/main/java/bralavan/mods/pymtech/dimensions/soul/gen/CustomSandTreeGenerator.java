/*
 * Grows a small tree only on red sand. It checks the height bounds, the block under the position
 * and six positions upward with func_175623_d. It then stacks a trunk of four or five log states
 * and caps it with a diamond-shaped layer of leaf states, placed only where func_175623_d holds.
 * It returns false without changing anything if any check fails.
 */
package bralavan.mods.pymtech.dimensions.soul.gen;

import java.util.Random;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockSand;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;

public class CustomSandTreeGenerator extends WorldGenAbstractTree {

	public CustomSandTreeGenerator() {
		super(false);
	}

	@Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
		// y must be at least 1, and y+5 must stay below func_72800_K, which matches the six
		// positions y..y+5 checked below.
		if (position.func_177956_o() >= 1 && position.func_177956_o() + 5 < worldIn.func_72800_K()) {

			IBlockState state = worldIn.func_180495_p(position.func_177977_b());
			// Only grows on red sand
			if (state.func_177230_c() != Blocks.field_150354_m
					|| state.func_177229_b(BlockSand.field_176504_a) != BlockSand.EnumType.RED_SAND) {
				return false;
			} else {
				for (int i = 0; i <= 5; ++i) {
					if (!worldIn.func_175623_d(position.func_177981_b(i))) {
						return false;
					}
				}

				// Create the trunk
				int treeHeight = 4 + rand.nextInt(2);
				IBlockState log = Blocks.field_150364_r.func_176223_P();
				IBlockState leaf = Blocks.field_150362_t.func_176223_P().func_177226_a(BlockLeaves.field_176237_a, false);

				for(int i = 0; i < treeHeight; i++) {
					worldIn.func_180501_a(position.func_177981_b(i), log, 2);
				}
				
				for(int x = -2; x <= 2; x++) {
					for(int z = -2; z <= 2; z++) {
						// With x and z in -2..2 this drops only the four corners, where the sum is
						// 4, and leaves 21 positions; (2,1) is kept and (2,2) is not.
						if(Math.abs(x) + Math.abs(z) <= 3) {
							BlockPos at = position.func_177982_a(x, treeHeight, z);
							if(worldIn.func_175623_d(at)) {
								worldIn.func_180501_a(at, leaf, 2);
							}
						}
					}
				}
				
				return true;
			}
		} else {
			return false;
		}
	}

}
