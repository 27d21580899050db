// Stand-in for Minecraft's BiomeProvider: answers biomes by position; the plain default knows none, subclasses say which.
package net.minecraft.world.biome;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider {

    public Biome func_180631_a(BlockPos pos) {
        return func_180300_a(pos, null);
    }

    /**
     * Gives the default for every position, while Minecraft's provider reads its biome map through
     * its cache.
     */
    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) {
        return defaultBiome;
    }

    /** Quarter resolution: cell (x, z) covers blocks 4x..4x+3, 4z..4z+3. */
    public Biome[] func_76937_a(Biome[] biomes, int x, int z, int width, int height) {
        if (biomes == null || biomes.length < width * height) biomes = new Biome[width * height];
        for (int i = 0; i < width * height; i++)
            biomes[i] = func_180631_a(new BlockPos(x + i % width << 2, 0, z + i / width << 2));
        return biomes;
    }

    public Biome[] func_76933_b(Biome[] biomes, int x, int z, int width, int height) {
        return func_76931_a(biomes, x, z, width, height, true);
    }

    /** One biome per block, row by row: index dx + dz * width. */
    public Biome[] func_76931_a(Biome[] biomes, int x, int z, int width, int height, boolean cacheFlag) {
        // cacheFlag is ignored; Minecraft's serves aligned 16x16 requests from its biome cache
        // when it is set.
        if (biomes == null || biomes.length < width * height) biomes = new Biome[width * height];
        for (int i = 0; i < width * height; i++)
            biomes[i] = func_180631_a(new BlockPos(x + i % width, 0, z + i / width));
        return biomes;
    }

    public boolean func_76940_a(int x, int z, int radius, List<Biome> allowed) {
        for (int dx = x - radius; dx <= x + radius; dx += 4)
            for (int dz = z - radius; dz <= z + radius; dz += 4)
                if (!allowed.contains(func_180631_a(new BlockPos(dx, 0, dz)))) return false;
        return true;
    }

    public BlockPos func_180630_a(int x, int z, int range, List<Biome> biomes, Random random) {
        BlockPos found = null;
        int count = 0;
        for (int dx = x - range; dx <= x + range; dx += 4)
            for (int dz = z - range; dz <= z + range; dz += 4)
                if (biomes.contains(func_180631_a(new BlockPos(dx, 0, dz))) && random.nextInt(++count) == 0)
                    found = new BlockPos(dx, 0, dz);
        return found;
    }

    /**
     * Does nothing here, while Minecraft's cleans up its biome cache.
     */
    public void func_76938_b() {
    }

    public List<Biome> func_76932_a() {
        return Collections.emptyList();
    }
}
