/*
 * Supplies biomes for the microscopic dimension from two layer chains built off the world seed:
 * genBiomes, a weighted base layer zoomed five times, and biomeIndexLayer, a Voronoi zoom on top
 * of it used for block-level lookups. Single-position queries go through a BiomeCache, and exact
 * chunk-aligned 16x16 requests can be served from it; other requests read the layers directly. The
 * range searches convert block coordinates to the coarser genBiomes grid by shifting right by two.
 * An id that resolves to no biome is replaced by the microscopic biome or treated as a non-match.
 */
package bralavan.mods.pymtech.dimensions.microscopic.provider;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.dimensions.BiomeInit;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;
import net.minecraft.world.gen.layer.IntCache;

public class MicroscopicBiomeProvider extends BiomeProvider {

    private final GenLayer genBiomes;
    private final GenLayer biomeIndexLayer;
    private final BiomeCache biomeCache;

    private final List<Biome> allowedBiomes = Arrays.asList(
            BiomeInit.MICROSCOPIC
    );

    public MicroscopicBiomeProvider(long seed) {
        // The cache is built before the layers and is handed this provider.
        this.biomeCache = new BiomeCache(this);

        GenLayer[] layers = initializeAllBiomeGenerators(seed);
        this.genBiomes = layers[0];
        this.biomeIndexLayer = layers[1];
    }

    public MicroscopicBiomeProvider(World world) {
        this(world.func_72905_C());
    }

    public static GenLayer[] initializeAllBiomeGenerators(long seed) {
        // The base layer's own seed is constant; world variation comes from the seed applied
        // below.
        GenLayer biomes = new GenLayerMicroscopicBiomes(1L);

        // Zoom layers
        biomes = new GenLayerZoom(1000L, biomes);
        biomes = new GenLayerZoom(1001L, biomes);
        biomes = new GenLayerZoom(1002L, biomes);
        biomes = new GenLayerZoom(1003L, biomes);
        biomes = new GenLayerZoom(1004L, biomes);

        // The Voronoi layer wraps the zoomed chain, so biomeIndexLayer reads through genBiomes.
        GenLayer index = new GenLayerVoronoiZoom(10L, biomes);

        // Applies the world seed to both returned layers.
        biomes.func_75905_a(seed);
        index.func_75905_a(seed);

        return new GenLayer[]{biomes, index};
    }

    @Override
    public Biome func_180631_a(BlockPos pos) {
        return func_180300_a(pos, BiomeInit.MICROSCOPIC);
    }

    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) {
        Biome b = this.biomeCache.func_180284_a(
                pos.func_177958_n(), pos.func_177952_p(),
                defaultBiome
        );
        // A null from the cache falls back to the given default.
        return b == null ? defaultBiome : b;
    }

    public Biome[] func_76937_a(Biome[] array, int x, int z, int width, int height) {
        IntCache.func_76446_a();

        if (array == null || array.length < width * height)
            array = new Biome[width * height];

        // Reads the zoomed base chain rather than the Voronoi layer, so entries are on its coarser
        // grid.
        int[] ids = this.genBiomes.func_75904_a(x, z, width, height);

        // The pooled id array may be longer than width*height, so only the requested area is read.
        for (int i = 0; i < width * height; ++i) {
            Biome b = Biome.func_150568_d(ids[i]);
            array[i] = (b != null) ? b : BiomeInit.MICROSCOPIC;
        }

        return array;
    }

    @Override
    public Biome[] func_76933_b(Biome[] array, int x, int z, int width, int height) {
        return func_76931_a(array, x, z, width, height, true);
    }

    public Biome[] func_76931_a(Biome[] array, int x, int z, int width, int height, boolean cacheFlag) {
        IntCache.func_76446_a();

        if (array == null || array.length < width * height)
            array = new Biome[width * height];

        // Use cache for exact 16x16 chunk requests
        if (cacheFlag && width == 16 && height == 16 && (x & 15) == 0 && (z & 15) == 0) {
            Biome[] cached = this.biomeCache.func_76839_e(x, z);
            // Copies into the caller's array rather than handing out the cache's own array.
            System.arraycopy(cached, 0, array, 0, width * height);
            return array;
        }

        int[] ids = this.biomeIndexLayer.func_75904_a(x, z, width, height);

        for (int i = 0; i < width * height; ++i) {
            Biome b = Biome.func_150568_d(ids[i]);
            array[i] = (b != null) ? b : BiomeInit.MICROSCOPIC;
        }

        return array;
    }

    public boolean func_76940_a(int x, int z, int radius, List<Biome> allowed) {
        IntCache.func_76446_a();

        // The >> 2 shift floors to the quarter-scale grid, also for negatives: x=10 with radius 6
        // gives minX 1 and maxX 4, so w=4, and x=-1 maps to -1.
        int minX = (x - radius) >> 2;
        int minZ = (z - radius) >> 2;
        int maxX = (x + radius) >> 2;
        int maxZ = (z + radius) >> 2;

        int w = maxX - minX + 1;
        int h = maxZ - minZ + 1;

        int[] ids = this.genBiomes.func_75904_a(minX, minZ, w, h);

        for (int i = 0; i < w * h; ++i) {
            Biome b = Biome.func_150568_d(ids[i]);
            // Fails on the first unknown or disallowed cell, so the result is true only if every
            // cell matches.
            if (b == null || !allowed.contains(b))
                return false;
        }

        return true;
    }

    public BlockPos func_180630_a(int x, int z, int range, List<Biome> biomes, Random rand) {
        IntCache.func_76446_a();

        int minX = (x - range) >> 2;
        int minZ = (z - range) >> 2;
        int maxX = (x + range) >> 2;
        int maxZ = (z + range) >> 2;

        int w = maxX - minX + 1;
        int h = maxZ - minZ + 1;

        int[] ids = this.genBiomes.func_75904_a(minX, minZ, w, h);

        BlockPos result = null;
        int count = 0;

        for (int i = 0; i < w * h; ++i) {
            // + binds tighter than <<, so this is (minX + column) * 4; minX 1, w 4 and i 2 give
            // 12.
            int blockX = minX + (i % w) << 2;
            int blockZ = minZ + (i / w) << 2;

            Biome b = Biome.func_150568_d(ids[i]);
            if (b != null && biomes.contains(b)) {
                // The first match is always taken, and a later match replaces it when
                // rand.nextInt(count + 1) is 0; count grows only when the result is set.
                if (result == null || rand.nextInt(count + 1) == 0) {
                    // Height is always 0, so only x and z carry meaning; the method returns null
                    // if no cell matches.
                    result = new BlockPos(blockX, 0, blockZ);
                    count++;
                }
            }
        }

        return result;
    }

    public void func_76938_b() {
        this.biomeCache.func_76838_a();
    }

    public List<Biome> func_76932_a() {
        // Returns the shared fixed-size list itself.
        return allowedBiomes;
    }
}
