// Stand-in for Minecraft's Chunk: a generated 16x256x16 column of block states with its biome bytes and height map.
package net.minecraft.world.chunk;

import java.util.Arrays;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class Chunk {

    public final int x;
    public final int z;
    /** Set by the world once the chunk has been populated. */
    public boolean populated;
    private final IBlockState[] states;
    private final byte[] biomes = new byte[256];
    private final int[] heightMap = new int[256];

    public Chunk(World world, ChunkPrimer primer, int x, int z) {
        this.x = x;
        this.z = z;
        this.states = primer.states;
        Arrays.fill(biomes, (byte) -1);
    }

    public byte[] func_76605_m() {
        return biomes;
    }

    /** Computes the height map: for each column, one above its top non-air block. */
    public void func_76603_b() {
        // Any non-air block counts as the top, while Minecraft's height map stops at blocks that
        // block light.
        for (int i = 0; i < 16; i++) {
            for (int k = 0; k < 16; k++) {
                int y = 256;
                while (y > 0 && isAir(getState(i, y - 1, k)))
                    y--;
                heightMap[k << 4 | i] = y;
            }
        }
    }

    public int getHeight(int x, int z) {
        return heightMap[z << 4 | x];
    }

    public IBlockState getState(int x, int y, int z) {
        IBlockState state = states[ChunkPrimer.index(x, y, z)];
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /** Sets a state (chunk-local x and z) and keeps the height map; returns the old state. */
    public IBlockState setState(int x, int y, int z, IBlockState state) {
        // The old state comes back even when nothing changes, and no light is updated; Minecraft's
        // returns null for an unchanged state.
        IBlockState old = getState(x, y, z);
        states[ChunkPrimer.index(x, y, z)] = state;
        int h = heightMap[z << 4 | x];
        if (!isAir(state) && y >= h) {
            heightMap[z << 4 | x] = y + 1;
        } else if (isAir(state) && y == h - 1) {
            while (h > 0 && isAir(getState(x, h - 1, z)))
                h--;
            heightMap[z << 4 | x] = h;
        }
        return old;
    }

    private static boolean isAir(IBlockState state) {
        return state.func_185904_a() == Material.field_151579_a;
    }
}
