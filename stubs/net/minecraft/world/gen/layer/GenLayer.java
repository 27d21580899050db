// Stand-in for Minecraft's GenLayer: one stage of the biome map, with a base seed, a world seed and a per-cell seed.
package net.minecraft.world.gen.layer;

public abstract class GenLayer {

    protected GenLayer field_75909_a;
    private final long baseSeed;
    private long worldGenSeed;
    private long chunkSeed;

    public GenLayer(long seed) {
        this.baseSeed = mix(seed);
    }

    /** Mixes the world seed into this layer and all its parents. */
    public void func_75905_a(long seed) {
        if (field_75909_a != null) field_75909_a.func_75905_a(seed);
        worldGenSeed = mix(seed ^ baseSeed);
    }

    /** Seeds the draws for the cell at (x, z). */
    protected void func_75903_a(long x, long z) {
        chunkSeed = mix(mix(worldGenSeed + x) + z);
    }

    /** The next draw in [0, bound) from the cell seed. */
    protected int func_75902_a(int bound) {
        chunkSeed = mix(chunkSeed);
        return (int) Math.floorMod(chunkSeed >>> 1, (long) bound);
    }

    public abstract int[] func_75904_a(int x, int z, int width, int height);

    /**
     * A different mix from Minecraft's multiply-add one, so the same seed yields other biome maps.
     */
    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xbf58476d1ce4e5b9L + 0x9e3779b97f4a7c15L;
        z = (z ^ (z >>> 27)) * 0x94d049bb133111ebL;
        return z ^ (z >>> 31);
    }
}
