// Stand-in for Minecraft's WorldProviderSurface: the overworld (dimension 0), flat: bedrock, stone to y 59, dirt to y 63.
package net.minecraft.world;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldProviderSurface extends WorldProvider {

    private static final Biome PLAINS = new Biome(new Biome.BiomeProperties("Plains"));

    @Override
    protected void func_76572_b() {
        // Only plains, where Minecraft's surface takes its biomes from the world type.
        this.field_76578_c = new BiomeProviderSingle(PLAINS);
    }

    @Override
    public DimensionType func_186058_p() {
        return DimensionType.OVERWORLD;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        return new Flat(field_76579_a);
    }

    private static class Flat implements IChunkGenerator {

        private final World world;

        Flat(World world) {
            this.world = world;
        }

        @Override
        public Chunk func_185932_a(int x, int z) {
            ChunkPrimer primer = new ChunkPrimer();
            for (int i = 0; i < 16; i++) {
                for (int k = 0; k < 16; k++) {
                    primer.func_177855_a(i, 0, k, Blocks.field_150357_h.func_176223_P());
                    for (int y = 1; y < 64; y++)
                        primer.func_177855_a(i, y, k, (y < 60 ? Blocks.field_150348_b : Blocks.field_150346_d).func_176223_P());
                }
            }
            Chunk chunk = new Chunk(world, primer, x, z);
            chunk.func_76603_b();
            return chunk;
        }

        /**
         * Places nothing, where Minecraft's generators add ores, trees and lakes here.
         */
        @Override
        public void func_185931_b(int x, int z) {
        }

        @Override
        public boolean func_185933_a(Chunk chunk, int x, int z) {
            return false;
        }

        /**
         * No creatures, where Minecraft returns the biome's spawn list.
         */
        @Override
        public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) {
            return Collections.emptyList();
        }

        @Override
        public BlockPos func_180513_a(World world, String name, BlockPos pos, boolean findUnexplored) {
            return null;
        }

        @Override
        public boolean func_193414_a(World world, String name, BlockPos pos) {
            return false;
        }

        @Override
        public void func_180514_a(Chunk chunk, int x, int z) {
        }
    }
}
