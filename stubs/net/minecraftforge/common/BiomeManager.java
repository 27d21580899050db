// Stand-in for Forge's BiomeManager: the biomes the world spawn may be searched in.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.Biome;

public class BiomeManager {

    public enum BiomeType {
        COOL
    }

    public static final List<Biome> spawnBiomes = new ArrayList<>();

    public static void addSpawnBiome(Biome biome) {
        // Adds a biome again even if it is already listed, where Forge skips a biome it already
        // has.
        spawnBiomes.add(biome);
    }
}
