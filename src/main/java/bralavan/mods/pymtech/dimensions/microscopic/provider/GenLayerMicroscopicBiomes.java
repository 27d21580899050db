/*
 * Base biome layer that fills each cell of a requested area with a biome id drawn by weight from a
 * fixed list, which holds one biome at weight 100, so every cell gets that biome.
 */
package bralavan.mods.pymtech.dimensions.microscopic.provider;

import bralavan.mods.pymtech.dimensions.BiomeInit;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerMicroscopicBiomes extends GenLayer {

    private final Biome[] allowedBiomes = {
            BiomeInit.MICROSCOPIC
    };

    private final int[] biomeWeights = { 100 };

    // Weighted biome selection
    private Biome getWeightedBiome() {
        int totalWeight = 0;

        for (int w : biomeWeights)
            totalWeight += w;

        // Draws r below the weight total and walks the running sum; with weights {60, 40}, r = 70
        // fails at 60 and is picked at 100, giving the second entry.
        int r = this.func_75902_a(totalWeight);
        int acc = 0;

        for (int i = 0; i < allowedBiomes.length; ++i) {
            acc += biomeWeights[i];

            if (r < acc)
                return allowedBiomes[i];
        }

        // fallback
        return allowedBiomes[allowedBiomes.length - 1];
    }

    public GenLayerMicroscopicBiomes(long seed) {
        super(seed);
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height) {
        int[] dest = IntCache.func_76445_a(width * height);

        for (int dz = 0; dz < height; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                // Called with each cell's absolute coordinates just before its draw, so the pick
                // is tied to that position.
                this.func_75903_a(dx + x, dz + z);

                // Row-major layout at index dx + dz*width.
                dest[dx + dz * width] = Biome.func_185362_a(getWeightedBiome());
            }
        }
        return dest;
    }
}
