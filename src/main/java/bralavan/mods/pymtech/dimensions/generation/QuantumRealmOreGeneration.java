/*
 * Scatters coloured atom ore veins into each chunk of the quantum realm. generate proceeds only
 * for PTDimensions.QUANTUM_REALM and turns chunk coordinates into a block origin, so chunk (3, -2)
 * becomes (48, -32). generateOres then places each ORES entry's veins inside the chunk's 16x16
 * column and that entry's height band.
 */
package bralavan.mods.pymtech.dimensions.generation;

import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.PTDimensions;

import net.minecraft.block.state.IBlockState;
import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

public class QuantumRealmOreGeneration implements IWorldGenerator {

    // Helper record for ore generation config
    private static class OreConfig {
        /**
         * Each ore replaces only the Block of matcherBlock, so red atom ore forms in red atom
         * blocks, and likewise for each colour; block state properties are not compared.
         */
        final IBlockState oreState;
        final IBlockState matcherBlock;
        final int veinMin;
        final int veinMax;
        /**
         * With four entries at a count of 3 each, every chunk gets 12 vein placements.
         */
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

    // All quantum realm ore types
    private static final OreConfig[] ORES = {
            new OreConfig(PTBlocks.RED_ATOM_ORE.func_176223_P(), PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 1, 3, 3, 1, 256),
            new OreConfig(PTBlocks.BLUE_ATOM_ORE.func_176223_P(), PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 1, 3, 3, 1, 256),
            new OreConfig(PTBlocks.LIME_ATOM_ORE.func_176223_P(), PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 1, 3, 3, 1, 256),
            new OreConfig(PTBlocks.CYAN_ATOM_ORE.func_176223_P(), PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 1, 3, 3, 1, 256)
        };

    @Override
    public void generate(Random rand, int chunkX, int chunkZ, World world, IChunkGenerator gen, IChunkProvider prov) {
        if(world.field_73011_w.func_186058_p() == PTDimensions.QUANTUM_REALM)
            generateOres(world, rand, chunkX * 16, chunkZ * 16);
    }

    private void generateOres(World world, Random rand, int baseX, int baseZ) {
        for(OreConfig cfg : ORES) {
            // Each vein draws from rand in the order x, y, z, size, and WorldGenMinable then draws
            // more from the same rand. Reordering these draws changes what a given world seed
            // produces.
            for(int i = 0; i < cfg.count; i++) {
                int x = baseX + rand.nextInt(16);
                int y = cfg.minY + rand.nextInt(cfg.maxY - cfg.minY + 1);
                int z = baseZ + rand.nextInt(16);
                // veinSize comes out as 1, 2 or 3 here. If veinMax were below veinMin, the bound
                // would be zero or less and nextInt would throw.
                int veinSize = cfg.veinMin + rand.nextInt(cfg.veinMax - cfg.veinMin + 1);
                new WorldGenMinable(cfg.oreState, veinSize, BlockMatcher.func_177642_a(cfg.matcherBlock.func_177230_c())).func_180709_b(world, rand, new BlockPos(x, y, z));
            }
        }
    }
}
