/*
 * Places one or two filled dodecahedra per chunk, giving each block its own state drawn from four
 * equally weighted ones. generate chooses a size and centre, and intersects keeps shapes apart.
 * buildSolidDodecahedron tests each offset in a cube of side 2 * size + 1 against PLANES, whose
 * lengths the static block caches in NORM before any generation.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_wastelands;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenSolidDodecahedron {

    private static final Object[] BLOCK_WEIGHTS = {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25
    };

    private static final int MIN_SIZE = 4;
    private static final int MAX_SIZE = 6;
    private static final int SEPARATION = 3;

    private static final double PHI = (1 + Math.sqrt(5)) / 2.0;

    /**
     * Face normals, formed by cyclic permutations of (0, ±1, ±PHI). A point counts as inside when
     * its distance along each normalised row is at most 1, so 1 is the inradius in scaled units.
     */
    private static final double[][] PLANES = {
            {0, 1, PHI}, {0, -1, PHI}, {0, 1, -PHI}, {0, -1, -PHI},
            {1, PHI, 0}, {1, -PHI, 0}, {-1, PHI, 0}, {-1, -PHI, 0},
            {PHI, 0, 1}, {PHI, 0, -1}, {-PHI, 0, 1}, {-PHI, 0, -1}
    };

    private static final double[] NORM = new double[12];

    static {
        for (int i = 0; i < PLANES.length; i++) {
            double[] p = PLANES[i];
            // Every row has the same length, sqrt(1 + PHI²), about 1.902.
            NORM[i] = Math.sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]);
        }
    }

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        if (world == null || world.field_72995_K) return false;

        int baseX = chunkX * 16, baseZ = chunkZ * 16;
        int count = 1 + rand.nextInt(2);
        List<Dodecahedron> placed = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            boolean ok = false;
            for (int attempt = 0; attempt < 5 && !ok; attempt++) {
                int size = MIN_SIZE + rand.nextInt(MAX_SIZE - MIN_SIZE + 1);
                int minX = baseX + size, maxX = baseX + 15 - size;
                int minZ = baseZ + size, maxZ = baseZ + 15 - size;
                // Unlike continue, break abandons the remaining attempts for this shape; with
                // sizes 4 to 6 the range is never empty (size 6 gives offsets 6 to 9).
                if (minX > maxX || minZ > maxZ) break;

                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                int y = 20 + rand.nextInt(220);

                BlockPos center = new BlockPos(x, y, z);
                if (!intersects(center, size, placed)) {
                    buildSolidDodecahedron(world, center, size, rand);
                    placed.add(new Dodecahedron(center, size));
                    ok = true;
                }
            }
        }
        return true;
    }

    /**
     * Fills every block that lies inside all twelve face planes, scaled by size / 1.1.
     */
    private void buildSolidDodecahedron(World world, BlockPos center, int size, Random rand) {
        // Offsets are divided by size / 1.1, so the inradius is size / 1.1 blocks. At size 5,
        // offset (5, 0, 0) scales to x = 1.1, and the largest plane value, from (PHI, 0, ±1), is
        // 1.1 * 1.618 / 1.902, about 0.936, so it is filled. The cube loop limits offsets to ±size
        // on each axis.
        double radius = size / 1.1;

        for (int dx = -size; dx <= size; dx++) {
            for (int dy = -size; dy <= size; dy++) {
                for (int dz = -size; dz <= size; dz++) {
                    double x = dx / radius;
                    double y = dy / radius;
                    double z = dz / radius;
                    boolean inside = true;
                    for (int i = 0; i < PLANES.length; i++) {
                        double d = (PLANES[i][0] * x + PLANES[i][1] * y + PLANES[i][2] * z) / NORM[i];
                        if (d > 1.0) {
                            inside = false;
                            break;
                        }
                    }
                    if (inside) {
                        BlockPos pos = center.func_177982_a(dx, dy, dz);

                        // skip if y < 0 or y >= 256
                        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) continue;

                        // skip if block is not loaded
                        if (!world.func_175668_a(pos, false)) {
                            continue;
                        }

                        // A state is drawn only for written positions, so rand use depends on
                        // height and on the func_175668_a result.
                        world.func_180501_a(pos, selectWeightedState(rand, BLOCK_WEIGHTS), 2 | 16);
                    }
                }
            }
        }
    }

    private boolean intersects(BlockPos c, int size, List<Dodecahedron> list) {
        // Uses MAX_SIZE for every placed shape regardless of its stored size, so the gap is size +
        // 9: 13 blocks for a size-4 candidate, 169 squared.
        double minDist = size + MAX_SIZE + SEPARATION;
        double minSq = minDist * minDist;
        for (Dodecahedron d : list) {
            if (c.func_177951_i(d.center) < minSq) return true;
        }
        return false;
    }

    /**
     * Returns the first state whose cumulative weight exceeds r, drawn from [0, total).
     */
    private IBlockState selectWeightedState(Random rand, Object[] arr) {
        int total = sumWeights(arr);
        int r = rand.nextInt(total), acc = 0;
        for (int i = 0; i < arr.length; i += 2) {
            acc += (int) arr[i + 1];
            if (r < acc) return (IBlockState) arr[i];
        }
        return Blocks.field_150359_w.func_176223_P();
    }

    private int sumWeights(Object[] arr) {
        int sum = 0;
        for (int i = 1; i < arr.length; i += 2) sum += (int) arr[i];
        return sum;
    }

    private static class Dodecahedron {
        final BlockPos center;
        final int size;

        Dodecahedron(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
