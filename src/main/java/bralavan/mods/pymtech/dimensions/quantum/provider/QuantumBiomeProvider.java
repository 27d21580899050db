/*
 * Supplies biomes for the quantum dimension from a GenLayer stack. initializeAllBiomeGenerators
 * wraps GenLayerQuantumBiomes in five GenLayerZoom layers and then a GenLayerVoronoiZoom, and
 * seeds both outer layers. The constructor keeps the zoomed layer as genBiomes and the Voronoi
 * layer as biomeIndexLayer. The array-filling methods reset IntCache before querying a layer and
 * map each id to a Biome, using QUANTUM_ENERGY_FIELDS for unknown ids. The area searches read
 * genBiomes at quarter-block scale, and single lookups and chunk-aligned 16x16 requests go through
 * biomeCache.
 */
package bralavan.mods.pymtech.dimensions.quantum.provider;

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

public class QuantumBiomeProvider extends BiomeProvider {

    private final GenLayer genBiomes;
    private final GenLayer biomeIndexLayer;
    private final BiomeCache biomeCache;
    private final List<Biome> allowedBiomes = Arrays.asList(BiomeInit.QUANTUM_ENERGY_FIELDS, BiomeInit.QUANTUM_WASTELANDS, BiomeInit.QUANTUM_VOID, BiomeInit.QUANTUM_MADNESS);

    public QuantumBiomeProvider(long seed) {
        this.biomeCache = new BiomeCache(this);
        // Index 0 is the zoomed layer and index 1 is the Voronoi layer wrapped around it, matching
        // the array built below.
        GenLayer[] genLayers = initializeAllBiomeGenerators(seed);
        this.genBiomes = genLayers[0];
        this.biomeIndexLayer = genLayers[1];
    }

    public QuantumBiomeProvider(World world) {
        this(world.func_72905_C());
    }

    /**
     * Each zoom wraps the previous layer, so the order of these lines sets the stack order. Only
     * the outermost zoom and the Voronoi layer get func_75905_a with the seed.
     */
    public static GenLayer[] initializeAllBiomeGenerators(long seed) {
        GenLayer biomes = new GenLayerQuantumBiomes(1);
        biomes = new GenLayerZoom(1000, biomes);
        biomes = new GenLayerZoom(1001, biomes);
        biomes = new GenLayerZoom(1002, biomes);
        biomes = new GenLayerZoom(1003, biomes);
        biomes = new GenLayerZoom(1004, biomes);
        GenLayer genlayervoronoizoom = new GenLayerVoronoiZoom(10, biomes);
        biomes.func_75905_a(seed);
        genlayervoronoizoom.func_75905_a(seed);
        return new GenLayer[]{biomes, genlayervoronoizoom};
    }

    @Override
    public Biome func_180631_a(BlockPos pos) {
        return func_180300_a(pos, BiomeInit.QUANTUM_ENERGY_FIELDS);
    }

    public Biome func_180300_a(BlockPos pos, Biome biome) {
        Biome cachedBiome = this.biomeCache.func_180284_a(pos.func_177958_n(), pos.func_177952_p(), biome);
        // A null from the cache falls back to the passed biome, so callers never get null.
        return cachedBiome == null ? biome : cachedBiome;
    }

    /**
     * Reads genBiomes, the layer below the Voronoi step, while func_76931_a reads biomeIndexLayer.
     * A passed array that is large enough is reused, and entries past width * height are left as
     * they were.
     */
    public Biome[] func_76937_a(Biome[] newBiomes, int x, int z, int width, int height) {
        IntCache.func_76446_a();

        if (newBiomes == null || newBiomes.length < width * height) {
            newBiomes = new Biome[width * height];
        }

        int[] ids = this.genBiomes.func_75904_a(x, z, width, height);

        // IntCache may hand out a larger array than requested, so only the requested area is read
        for (int i = 0; i < width * height; ++i) {
            Biome biome = Biome.func_150568_d(ids[i]);

            if (biome == null)
                biome = BiomeInit.QUANTUM_ENERGY_FIELDS;

            newBiomes[i] = biome;
        }

        return newBiomes;
    }

    @Override
    public Biome[] func_76933_b(Biome[] listToReuse, int x, int z, int width, int height) {
        return this.func_76931_a(listToReuse, x, z, width, height, true);
    }

    public Biome[] func_76931_a(Biome[] listToReuse, int x, int z, int width, int length, boolean cacheFlag) {
        IntCache.func_76446_a();

        if (listToReuse == null || listToReuse.length < width * length) {
            listToReuse = new Biome[width * length];
        }

        // The cache path is taken only for a chunk-aligned 16x16 request. For example, x = 32
        // gives 32 & 15 = 0 and uses the cache, while x = 40 gives 8 and queries the layer.
        if (cacheFlag && width == 16 && length == 16 && (x & 15) == 0 && (z & 15) == 0) {
            Biome[] cached = this.biomeCache.func_76839_e(x, z);
            System.arraycopy(cached, 0, listToReuse, 0, width * length);
            return listToReuse;
        } else {
            int[] ids = this.biomeIndexLayer.func_75904_a(x, z, width, length);

            for (int i = 0; i < width * length; ++i) {
                Biome biome = Biome.func_150568_d(ids[i]);

                if (biome == null)
                    biome = BiomeInit.QUANTUM_ENERGY_FIELDS;

                listToReuse[i] = biome;
            }

            return listToReuse;
        }
    }

    /**
     * Block coordinates are shifted right by 2 after the add or subtract. For example, x = 100 and
     * radius = 10 give minX = 90 >> 2 = 22 and maxX = 110 >> 2 = 27, so w = 6. An unknown id fails
     * the check here instead of falling back.
     */
    public boolean func_76940_a(int x, int z, int radius, List<Biome> allowed) {
        IntCache.func_76446_a();
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int maxX = x + radius >> 2;
        int maxZ = z + radius >> 2;
        int w = maxX - minX + 1;
        int h = maxZ - minZ + 1;
        int[] ids = this.genBiomes.func_75904_a(minX, minZ, w, h);

        for (int i = 0; i < w * h; ++i) {
            Biome biome = Biome.func_150568_d(ids[i]);

            if (biome == null || !allowed.contains(biome)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Picks one matching cell at random in a single pass. The first match is always taken, and the
     * n-th match replaces the choice when nextInt(n) is 0, so each match is equally likely. Cell i
     * maps to column i % w and row i / w, shifted back to block scale with y = 0. It returns null
     * when nothing matches.
     */
    public BlockPos func_180630_a(int x, int z, int range, List<Biome> biomes, Random random) {
        IntCache.func_76446_a();
        int minX = x - range >> 2;
        int minZ = z - range >> 2;
        int maxX = x + range >> 2;
        int maxZ = z + range >> 2;
        int w = maxX - minX + 1;
        int h = maxZ - minZ + 1;
        int[] ids = this.genBiomes.func_75904_a(minX, minZ, w, h);
        BlockPos blockpos = null;
        int count = 0;

        for (int i = 0; i < w * h; ++i) {
            int posX = minX + i % w << 2;
            int posZ = minZ + i / w << 2;
            Biome biome = Biome.func_150568_d(ids[i]);

            if (biome != null && biomes.contains(biome) && (count++ == 0 || random.nextInt(count) == 0)) {
                blockpos = new BlockPos(posX, 0, posZ);
            }
        }

        return blockpos;
    }

    public void func_76938_b() {
        this.biomeCache.func_76838_a();
    }

    /**
     * Returns the same fixed-size list of four quantum biomes on every call.
     */
    public List<Biome> func_76932_a() {
        return this.allowedBiomes;
    }
}
