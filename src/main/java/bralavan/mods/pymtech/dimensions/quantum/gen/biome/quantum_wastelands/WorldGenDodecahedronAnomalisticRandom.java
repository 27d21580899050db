/*
 * Places one or two wireframe dodecahedra per chunk, each drawn entirely in one state chosen with
 * equal weights from four after its centre passes the spacing check. generate chooses sizes and
 * centres, and generateDodecahedron scales the vertex table and draws twelve faces via
 * generatePentagonFace and drawSimpleLine. fillDodecahedronInterior then adds a central ball.
 * Since one state covers a whole shape, overlapping writes within it change nothing, and rand is
 * consumed the same way whatever the world holds. Every write is gated only by func_175668_a(pos,
 * false).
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

public class WorldGenDodecahedronAnomalisticRandom {

    /**
     * Pairs of state and weight; odd entries must be Integer and even entries IBlockState for the
     * casts below.
     */
    private static final Object[] BLOCK_WEIGHTS = {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25
    };

    private final int minSize = 4;
    private final int maxSize = 6;
    private final int separation = 3;

    /**
     * Returns true for any non-null world without field_72995_K set, whether or not anything was
     * placed. count is 1 or 2, and each shape gets at most five attempts.
     */
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        if (world == null || world.field_72995_K) return false;

        int worldX = chunkX * 16, worldZ = chunkZ * 16;
        int count = 1 + rand.nextInt(2);
        List<Dodecahedron> placed = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            boolean success = false;
            for (int attempt = 0; attempt < 5 && !success; attempt++) {
                int size = minSize + rand.nextInt(maxSize - minSize + 1);
                // For sizes 4 to 6 the centre range is never empty (size 4 gives offsets 4 to 11),
                // so the continue below only takes effect for sizes above 7.
                int minX = worldX + size, maxX = worldX + 15 - size;
                int minZ = worldZ + size, maxZ = worldZ + 15 - size;
                if (minX > maxX || minZ > maxZ) continue;

                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                int y = 20 + rand.nextInt(220);

                BlockPos center = new BlockPos(x, y, z);
                if (intersectsExisting(center, size, placed)) continue;

                // get one blockstate for the entire dodecahedron
                generateDodecahedron(world, center, size, selectWeightedState(rand, BLOCK_WEIGHTS));
                // Shapes are recorded only after they are drawn, and the list lives for this call
                // only, so shapes from other chunks are never compared.
                placed.add(new Dodecahedron(center, size));
                success = true;
            }
        }
        return true;
    }

    private void generateDodecahedron(World world, BlockPos center, int size, IBlockState block) {
        double phi = (1 + Math.sqrt(5)) / 2.0;
        // The 20 vertices are the cube corners (±1, ±1, ±1) and cyclic permutations of (0, ±a,
        // ±phi), all sqrt(3) from the origin because a² + phi² = 3.
        double a = 1.0 / phi;

        double[][] vertices = {
                {-1, -1, -1}, {-1, -1, 1}, {-1, 1, -1}, {-1, 1, 1},
                {1, -1, -1}, {1, -1, 1}, {1, 1, -1}, {1, 1, 1},
                {0, -a, -phi}, {0, -a, phi}, {0, a, -phi}, {0, a, phi},
                {-a, -phi, 0}, {-a, phi, 0}, {a, -phi, 0}, {a, phi, 0},
                {-phi, 0, -a}, {phi, 0, -a}, {-phi, 0, a}, {phi, 0, a}
        };

        BlockPos[] blockVertices = new BlockPos[20];
        for (int i = 0; i < 20; i++) {
            // Each axis is rounded after scaling: at size 4, (0, -a, -phi) lands at offset (0, -2,
            // -6).
            int x = (int) Math.round(vertices[i][0] * size);
            int y = (int) Math.round(vertices[i][1] * size);
            int z = (int) Math.round(vertices[i][2] * size);
            blockVertices[i] = center.func_177982_a(x, y, z);
        }

        int[][] faces = {
                {0, 8, 4, 14, 12}, {0, 8, 10, 2, 16}, {0, 12, 1, 18, 16},
                {1, 9, 5, 14, 12}, {1, 9, 11, 3, 18}, {2, 10, 6, 15, 13},
                {2, 13, 3, 18, 16}, {3, 11, 7, 15, 13}, {4, 8, 10, 6, 17},
                {4, 14, 5, 19, 17}, {5, 9, 11, 7, 19}, {6, 15, 7, 19, 17}
        };

        for (int[] face : faces) {
            generatePentagonFace(world, blockVertices, face, block);
        }

        fillDodecahedronInterior(world, center, size, block);
    }

    /**
     * Places the truncated int average of the five vertices, draws a spoke to each vertex, then
     * the outline, where (i + 1) % length closes it by joining index 4 to index 0.
     */
    private void generatePentagonFace(World world, BlockPos[] vertices, int[] faceVertices, IBlockState block) {
        int centerX = 0, centerY = 0, centerZ = 0;
        for (int vertex : faceVertices) {
            centerX += vertices[vertex].func_177958_n();
            centerY += vertices[vertex].func_177956_o();
            centerZ += vertices[vertex].func_177952_p();
        }
        centerX /= faceVertices.length;
        centerY /= faceVertices.length;
        centerZ /= faceVertices.length;

        BlockPos faceCenter = new BlockPos(centerX, centerY, centerZ);

        if (world.func_175668_a(faceCenter, false)) {
            world.func_180501_a(faceCenter, block, 2 | 16);
        }

        for (int vertex : faceVertices) {
            drawSimpleLine(world, faceCenter, vertices[vertex], block);
        }

        for (int i = 0; i < faceVertices.length; i++) {
            BlockPos start = vertices[faceVertices[i]];
            BlockPos end = vertices[faceVertices[(i + 1) % faceVertices.length]];
            drawSimpleLine(world, start, end, block);
        }
    }

    /**
     * Sets every offset within 0.6 * size of the centre, a ball inside the faces: size 6 gives
     * radius 3.6, so (2, 2, 2) at about 3.46 is set and (3, 2, 0) at about 3.61 is not.
     */
    private void fillDodecahedronInterior(World world, BlockPos center, int size, IBlockState block) {
        for (int x = -size; x <= size; x++) {
            for (int y = -size; y <= size; y++) {
                for (int z = -size; z <= size; z++) {
                    double dist = Math.sqrt(x * x + y * y + z * z);
                    if (dist <= size * 0.6) {
                        BlockPos p = center.func_177982_a(x, y, z);
                        if (world.func_175668_a(p, false)) {
                            world.func_180501_a(p, block, 2 | 16);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each step advances one block along the axis with the largest delta, while the other axes use
     * truncating int division, so (0,0,0) to (0,-1,3) gives y values 0, 0, 0, -1 as z runs from 0
     * to 3.
     */
    private void drawSimpleLine(World world, BlockPos start, BlockPos end, IBlockState block) {
        int dx = Math.abs(end.func_177958_n() - start.func_177958_n());
        int dy = Math.abs(end.func_177956_o() - start.func_177956_o());
        int dz = Math.abs(end.func_177952_p() - start.func_177952_p());
        int steps = Math.max(dx, Math.max(dy, dz));
        if (steps == 0) return;

        for (int i = 0; i <= steps; i++) {
            int x = start.func_177958_n() + (end.func_177958_n() - start.func_177958_n()) * i / steps;
            int y = start.func_177956_o() + (end.func_177956_o() - start.func_177956_o()) * i / steps;
            int z = start.func_177952_p() + (end.func_177952_p() - start.func_177952_p()) * i / steps;
            BlockPos pos = new BlockPos(x, y, z);
            if (world.func_175668_a(pos, false)) {
                world.func_180501_a(pos, block, 2 | 16);
            }
        }
    }

    /**
     * The required gap is size + d.size + separation, compared squared: two size-5 shapes need 13
     * blocks, which is 169 in squared distance.
     */
    private boolean intersectsExisting(BlockPos c, int size, List<Dodecahedron> list) {
        for (Dodecahedron d : list) {
            double distSq = c.func_177951_i(d.center);
            double minSep = size + d.size + separation;
            if (distSq < minSep * minSep) return true;
        }
        return false;
    }

    /**
     * Totals the odd-index weights, then returns the first state whose running sum exceeds r: r =
     * 24 gives the first state and r = 25 the second.
     */
    private IBlockState selectWeightedState(Random rand, Object[] arr) {
        int total = 0;
        for (int i = 1; i < arr.length; i += 2) {
            total += (int) arr[i];
        }
        int r = rand.nextInt(total), acc = 0;
        for (int i = 0; i < arr.length; i += 2) {
            acc += (int) arr[i + 1];
            if (r < acc) {
                return (IBlockState) arr[i];
            }
        }
        return Blocks.field_150359_w.func_176223_P();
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
