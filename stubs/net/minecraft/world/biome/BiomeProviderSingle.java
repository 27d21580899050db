// Stand-in for Minecraft's BiomeProviderSingle: one biome everywhere.
package net.minecraft.world.biome;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class BiomeProviderSingle extends BiomeProvider {

    private final Biome biome;

    public BiomeProviderSingle(Biome biome) {
        this.biome = biome;
    }

    @Override
    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) {
        return biome;
    }

    @Override
    public List<Biome> func_76932_a() {
        return Collections.singletonList(biome);
    }
}
