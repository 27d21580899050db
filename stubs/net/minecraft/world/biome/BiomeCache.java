// Stand-in for Minecraft's BiomeCache: keeps each chunk's 16x16 biomes once the provider has worked them out.
package net.minecraft.world.biome;

import java.util.HashMap;
import java.util.Map;

public class BiomeCache {

    private final BiomeProvider provider;
    private final Map<Long, Biome[]> chunks = new HashMap<>();

    public BiomeCache(BiomeProvider provider) {
        this.provider = provider;
    }

    /** The biome at block (x, z), or the default when the provider gave none. */
    public Biome func_180284_a(int x, int z, Biome defaultBiome) {
        Biome biome = func_76839_e(x, z)[(x & 15) + (z & 15) * 16];
        return biome == null ? defaultBiome : biome;
    }

    /** The cached biomes of the chunk holding block (x, z), index dx + dz * 16. */
    public Biome[] func_76839_e(int x, int z) {
        long key = (long) (x >> 4) << 32 | (z >> 4) & 0xffffffffL;
        Biome[] biomes = chunks.get(key);
        if (biomes == null) {
            biomes = provider.func_76931_a(null, x & ~15, z & ~15, 16, 16, false);
            chunks.put(key, biomes);
        }
        return biomes;
    }

    /** Forgets every cached chunk. */
    public void func_76838_a() {
        // Everything goes at once, unlike Minecraft's, which drops only chunks left unused for a
        // while.
        chunks.clear();
    }
}
