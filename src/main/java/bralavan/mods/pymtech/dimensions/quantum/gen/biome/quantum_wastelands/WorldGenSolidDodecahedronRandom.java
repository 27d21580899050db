package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_wastelands;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Places one or two solid dodecahedra per call inside one chunk, each filled with a single block
 * state picked by weight.
 */
public class WorldGenSolidDodecahedronRandom {

    // ─── Block-weighting ──────────────────────────────────────────────────────────
    private static final Object[] BLOCK_WEIGHTS = new Object[]{
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25,
    };

    private static final int MIN_SIZE    = 4;
    private static final int MAX_SIZE    = 6;
    private static final int SEPARATION  = 3;   // minimum gap between shapes

    // ─── Regular Dodecahedron Geometry ────────────────────────────────────────────
    private static final double PHI = (1 + Math.sqrt(5)) / 2.0;
    /**
     * Twelve face normals of a regular dodecahedron. Together with NORM, the test keeps points
     * within unit distance of every face, so the shape has inradius 1 before scaling.
     */
    private static final double[][] PLANES = {
            // ±(0, ±1, ±φ)
            {0, 1, PHI}, {0,-1, PHI}, {0, 1,-PHI}, {0,-1,-PHI},
            // ±(±1, ±φ, 0)
            {1, PHI, 0}, {1,-PHI, 0}, {-1, PHI, 0}, {-1,-PHI, 0},
            // ±(±φ, 0, ±1)
            {PHI, 0, 1}, {PHI, 0,-1}, {-PHI, 0, 1}, {-PHI, 0,-1}
    };

    /**
     * Every row has one 0, one ±1 and one ±φ, so each entry is sqrt(1 + φ²) ≈ 1.902.
     */
    private static final double[] NORM = new double[12];
    static {
        for (int i = 0; i < PLANES.length; i++) {
            double[] p = PLANES[i];
            NORM[i] = Math.sqrt(p[0]*p[0] + p[1]*p[1] + p[2]*p[2]);
        }
    }

    /**
     * Attempts to generate up to a few non-overlapping solid dodecahedrons inside the chunk.
     * Returns false for a null or client-side world, true otherwise.
     */
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        if (world == null || world.field_72995_K) return false;

        final int originX = chunkX * 16;
        final int originZ = chunkZ * 16;

        // numObjects is 1 or 2.
        int numObjects = 1 + rand.nextInt(2); // 1–2
        List<Dodecahedron> placed = new ArrayList<>(numObjects);

        for (int i = 0; i < numObjects; i++) {
            // attempt up to 5 times to place each
            for (int attempt = 0; attempt < 5; attempt++) {
                // size is 4..6.
                int size = MIN_SIZE + rand.nextInt(MAX_SIZE - MIN_SIZE + 1);

                // Bound x/z so the shape fits inside the chunk horizontally
                int minX = originX + size,        maxX = originX + 15 - size;
                int minZ = originZ + size,        maxZ = originZ + 15 - size;
                // min > max only when 2 * size > 15, i.e. size 8 or more. With MAX_SIZE 6 this
                // never triggers.
                if (minX > maxX || minZ > maxZ) {
                    break; // chunk too small for this size
                }
                // The centre is kept at least size from each chunk edge, e.g. size 6 gives offsets
                // 6..9. The ±size scan box therefore stays inside this chunk's 16 columns.
                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // y between 20 and 239
                int y = 20 + rand.nextInt(220);

                BlockPos center = new BlockPos(x, y, z);
                // A collision uses up one of five attempts. After five failures this object is
                // skipped.
                if (intersects(center, size, placed)) continue;

                buildSolidDodecahedron(world, center, size, selectWeightedState(rand, BLOCK_WEIGHTS));
                // Only shapes from this call are recorded, so collisions with shapes from
                // neighbouring chunks are not checked.
                placed.add(new Dodecahedron(center, size));
                break;
            }
        }

        // True even when nothing was placed.
        return true;
    }

    // ─── Solid builder ───────────────────────────────────────────────────────────
    /**
     * Builds a solid dodecahedron:
     *  - Any block strictly inside or exactly on the 12 faces is painted with blockState.
     */
    private void buildSolidDodecahedron(World world, BlockPos center, int radius, IBlockState blockState) {
        // Scale so that the face planes sit r blocks from the centre, e.g. radius 6 gives r ≈
        // 5.45.
        final double r = radius / 1.1;
        // Scan a cube bounding box of size radius and test inclusion in all 12 half-spaces
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    double x = dx / r;
                    double y = dy / r;
                    double z = dz / r;

                    // Inside test: for each of the 12 face planes, require signed distance <= 1
                    boolean inside = true;
                    for (int i = 0; i < PLANES.length; i++) {
                        double[] n = PLANES[i];
                        double dot = n[0]*x + n[1]*y + n[2]*z;
                        // (dot / NORM[i]) <= 1  ->  dot <= NORM[i]
                        if (dot / NORM[i] > 1.0) { inside = false; break; }
                    }
                    if (!inside) continue;

                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    // World height bounds & loaded checks
                    if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) continue;
                    if (!world.func_175668_a(pos, false)) continue;

                    world.func_180501_a(pos, blockState, 2 | 16);
                }
            }
        }
    }

    // ─── Collision test (vs. already placed dodecahedrons) ───────────────────────
    private boolean intersects(BlockPos center, int size, List<Dodecahedron> placed) {
        // The other shape is assumed to be MAX_SIZE, whatever its stored size, e.g. size 5 gives 5
        // + 6 + 3 = 14, squared 196.
        final double minDist = (size + MAX_SIZE + SEPARATION);
        final double minDistSqr = minDist * minDist;
        for (Dodecahedron d : placed) {
            if (center.func_177951_i(d.center) < minDistSqr) return true;
        }
        return false;
    }

    // ─── Helper: weighted block select ───────────────────────────────────────────
    private IBlockState selectWeightedState(Random rand, Object[] arr) {
        int total = 0;
        for (int i = 1; i < arr.length; i += 2) total += (Integer) arr[i];
        int r = rand.nextInt(total);
        int acc = 0;
        for (int i = 0; i < arr.length; i += 2) {
            acc += (Integer) arr[i + 1];
            if (r < acc) return (IBlockState) arr[i];
        }
        // Unreachable while every weight is positive, because r < total.
        return Blocks.field_150359_w.func_176223_P();
    }

    // ─── Small internal class ────────────────────────────────────────────────────
    private static class Dodecahedron {
        final BlockPos center;
        final int size;
        Dodecahedron(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
