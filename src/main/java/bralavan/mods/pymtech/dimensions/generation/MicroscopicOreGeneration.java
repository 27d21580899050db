/*
 * Scatters small ore veins into each chunk of the microscopic dimension. generate runs only when
 * the world's dimension is PTDimensions.MICROSCOPIC, and it passes the chunk's block origin to
 * generateOres. generateOres walks the static ORES table and places count veins for each entry, at
 * random spots in the chunk's 16x16 column and the entry's height band.
 */
package bralavan.mods.pymtech.dimensions.generation;

import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.PTDimensions;

import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

public class MicroscopicOreGeneration implements IWorldGenerator {

    // Helper record for ore generation config
    private static class OreConfig {
        /**
         * oreState is what gets placed, while only the Block of matcherBlock is handed to
         * BlockMatcher, so matcherBlock's state properties do not narrow which blocks are
         * replaced.
         */
        final IBlockState oreState;
        final IBlockState matcherBlock;
        /**
         * Both veinMin..veinMax and minY..maxY are inclusive ranges. Each max must be at least its
         * min, otherwise nextInt gets a bound of zero or less and throws.
         */
        final int veinMin;
        final int veinMax;
        final int count;
        final int minY;
        final int maxY;

        OreConfig(IBlockState oreState, IBlockState matcherBlock, int veinMin, int veinMax, int count, int minY, int maxY) {
            this.oreState = oreState;
            this.matcherBlock = matcherBlock;
            this.veinMin = veinMin;
            this.veinMax = veinMax;
            this.count = count;
            this.minY = minY;
            this.maxY = maxY;
        }
    }

    // All microscopic ore types
    private static final OreConfig[] ORES = {
            new OreConfig(PTBlocks.MICROSCOPIC_DIRT_ORE.func_176223_P(), Blocks.field_150346_d.func_176223_P(), 1, 3, 3, 1, 256),
            new OreConfig(PTBlocks.MICROSCOPIC_STONE_ORE.func_176223_P(), Blocks.field_150348_b.func_176223_P(), 1, 3, 3, 1, 256)
        };

    @Override
    public void generate(Random rand, int chunkX, int chunkZ, World world, IChunkGenerator gen, IChunkProvider prov) {
        if(world.field_73011_w.func_186058_p() == PTDimensions.MICROSCOPIC)
            generateOres(world, rand, chunkX * 16, chunkZ * 16);
    }

    private void generateOres(World world, Random rand, int baseX, int baseZ) {
        for(OreConfig cfg : ORES) {
            for(int i = 0; i < cfg.count; i++) {
                int x = baseX + rand.nextInt(16);
                // For minY 1 and maxY 256 this is 1 + nextInt(256), which gives heights 1 to 256.
                int y = cfg.minY + rand.nextInt(cfg.maxY - cfg.minY + 1);
                int z = baseZ + rand.nextInt(16);
                int veinSize = cfg.veinMin + rand.nextInt(cfg.veinMax - cfg.veinMin + 1);
                new WorldGenMinable(cfg.oreState, veinSize, BlockMatcher.func_177642_a(cfg.matcherBlock.func_177230_c())).func_180709_b(world, rand, new BlockPos(x, y, z));
            }
        }
    }
}
