// Stand-in for Minecraft's MapGenStructure: lays out structure starts around chunks by a rule seeded per chunk, builds them chunk by chunk.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;

public abstract class MapGenStructure {

    /** Chunks around the asked one whose starts are laid out. */
    protected int field_75037_d = 8;
    /** Seeded for each chunk before func_75047_a and func_75049_b run. */
    protected Random field_75038_b = new Random();
    protected World field_75039_c;
    /** Starts by chunk, key (chunkX << 32) | chunkZ. */
    private final Map<Long, StructureStart> starts = new HashMap<>();

    public abstract String func_143025_a();

    protected abstract boolean func_75047_a(int chunkX, int chunkZ);

    protected abstract StructureStart func_75049_b(int chunkX, int chunkZ);

    /** Lays out the starts within range of the chunk; the primer is not touched. */
    public void func_186125_a(World world, int chunkX, int chunkZ, ChunkPrimer primer) {
        field_75039_c = world;
        for (int x = chunkX - field_75037_d; x <= chunkX + field_75037_d; x++)
            for (int z = chunkZ - field_75037_d; z <= chunkZ + field_75037_d; z++)
                startAt(x, z);
    }

    /** Builds the parts of the starts that fall in the chunk; returns whether any start reached it. */
    public boolean func_175794_a(World world, Random rand, ChunkPos pos) {
        func_186125_a(world, pos.field_77276_a, pos.field_77275_b, null);
        int x = pos.field_77276_a << 4;
        int z = pos.field_77275_b << 4;
        StructureBoundingBox box = new StructureBoundingBox(x, 0, z, x + 15, 255, z + 15);
        boolean built = false;
        for (StructureStart start : starts.values()) {
            if (start.func_75069_d() && start.field_75074_b.func_78884_a(box)) {
                // Minecraft's also marks this chunk in the start as post-processed.
                start.func_75068_a(world, rand, box);
                built = true;
            }
        }
        return built;
    }

    /** The position of the nearest structure, by the generator's own placement rule, or null. */
    public abstract BlockPos func_180706_b(World world, BlockPos pos, boolean findUnexplored);

    private StructureStart startAt(int x, int z) {
        long key = (long) x << 32 | z & 0xffffffffL;
        StructureStart start = starts.get(key);
        if (start == null) {
            long seed = field_75039_c.func_72905_C();
            field_75038_b.setSeed(seed);
            long a = field_75038_b.nextLong();
            long b = field_75038_b.nextLong();
            field_75038_b.setSeed(x * a ^ z * b ^ seed);
            // Minecraft's takes one draw from the random before this test, so its rolls land
            // elsewhere.
            if (func_75047_a(x, z)) {
                start = func_75049_b(x, z);
                // Starts live only in this map; Minecraft's also keeps them in the world's saved
                // structure data.
                starts.put(key, start);
            }
        }
        return start;
    }
}
