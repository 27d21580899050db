/*
 * Tries to place one tree per entry in treeGenerators each time decorate is called. It picks a
 * random column near chunkPos and finds its height. It runs the generator one block above the
 * ground only when that ground block is red sand. Any Throwable from a generator is printed and
 * swallowed, so one failed tree does not stop the loop.
 */
package bralavan.mods.pymtech.dimensions.soul.deco;

import java.util.Random;

import bralavan.mods.pymtech.dimensions.soul.gen.CustomSandTreeGenerator;

import net.minecraft.block.BlockSand;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;

public class SoulBiomeDecorator {

	private final WorldGenAbstractTree[] treeGenerators = new WorldGenAbstractTree[] {
		new CustomSandTreeGenerator()
	};

	public void decorate(World world, Random rand, BlockPos chunkPos) {
		for (int tree = 0; tree < treeGenerators.length; tree++) {
			// x and z fall in 12..23, so after the minus 8 below the column lies 4..15 blocks from
			// chunkPos; a roll of 0 gives +4.
			int x = rand.nextInt(12) + 12;
			int z = rand.nextInt(12) + 12;
			int posX = chunkPos.func_177958_n() - 8 + x;
			int posZ = chunkPos.func_177952_p() - 8 + z;
			int posY = world.func_189649_b(posX, posZ);
			BlockPos groundPos = new BlockPos(posX, posY - 1, posZ);

			if (world.func_180495_p(groundPos).func_177230_c() == Blocks.field_150354_m
					&& world.func_180495_p(groundPos).func_177229_b(BlockSand.field_176504_a) == BlockSand.EnumType.RED_SAND) {
				BlockPos saplingPos = groundPos.func_177984_a();
				try {
					treeGenerators[tree].func_180709_b(world, rand, saplingPos);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}
}
