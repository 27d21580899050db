/*
 * Places one or two wireframe dodecahedra in a chunk, each made of twelve pentagon outlines with
 * spokes to their face centres plus a solid ball in the middle. Every block gets its own state,
 * drawn from four equally weighted ones. generate picks a size and centre per attempt and rejects
 * centres too close to shapes placed earlier in the same call. It then calls generateDodecahedron,
 * which draws each face through generatePentagonFace and drawSimpleLine before filling the
 * interior. A position written twice keeps the last state drawn, so the interior fill, which runs
 * last, overwrites face blocks inside its ball.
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

public class WorldGenDodecahedronAnomalistic {

    /**
     * Alternating state and int weight; the four weights of 25 sum to 100. Even indices must hold
     * IBlockState and odd ones Integer, or the casts in selectWeightedState fail.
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
     * Returns false when world is null or field_72995_K is set, and otherwise true, even if every
     * attempt was rejected. Each shape gets up to five attempts, and a rejected attempt also
     * redraws the size.
     */
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        if (world == null || world.field_72995_K) return false;

        int worldX = chunkX * 16, worldZ = chunkZ * 16;
        int count = 1 + rand.nextInt(2);
        List<Dodecahedron> dodecs = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            boolean placed = false;
            for (int tries = 0; tries < 5 && !placed; tries++) {
                int size = minSize + rand.nextInt(maxSize - minSize + 1);
                // Keeps the centre at least size blocks inside the chunk: size 6 allows x offsets
                // 6 to 9. Vertices reach round(phi * size) from the centre, which is 10 for size
                // 6, so blocks can still land in neighbouring chunks.
                int minX = worldX + size, maxX = worldX + 15 - size;
                int minZ = worldZ + size, maxZ = worldZ + 15 - size;
                if (minX > maxX || minZ > maxZ) continue; // chunk too small for size

                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                int y = 20 + rand.nextInt(220);

                BlockPos center = new BlockPos(x, y, z);
                if (intersectsExisting(center, size, dodecs)) continue;

                // States are drawn only for positions that pass the func_175668_a check, so how
                // far this advances rand depends on the world, which shifts every later attempt.
                generateDodecahedron(world, center, size, rand);
                dodecs.add(new Dodecahedron(center, size));
                placed = true;
            }
        }

        return true;
    }

    private void generateDodecahedron(World world, BlockPos center, int size, Random rand) {
        // Calculate vertices using the golden ratio
        double phi = (1 + Math.sqrt(5)) / 2;
        double a = 1 / phi;

        // 20 vertices of a dodecahedron
        double[][] vertices = {
                {-1, -1, -1}, {-1, -1, 1}, {-1, 1, -1}, {-1, 1, 1},
                {1, -1, -1}, {1, -1, 1}, {1, 1, -1}, {1, 1, 1},
                {0, -a, -phi}, {0, -a, phi}, {0, a, -phi}, {0, a, phi},
                {-a, -phi, 0}, {-a, phi, 0}, {a, -phi, 0}, {a, phi, 0},
                {-phi, 0, -a}, {phi, 0, -a}, {-phi, 0, a}, {phi, 0, a}
        };

        // Scale vertices and translate them to the center position
        BlockPos[] blockVertices = new BlockPos[20];
        for (int i = 0; i < 20; i++) {
            int x = (int) Math.round(vertices[i][0] * size);
            int y = (int) Math.round(vertices[i][1] * size);
            int z = (int) Math.round(vertices[i][2] * size);
            blockVertices[i] = center.func_177982_a(x, y, z);
        }

        // 12 faces of a dodecahedron, defined by their vertices
        int[][] faces = {
                {0, 8, 4, 14, 12}, {0, 8, 10, 2, 16}, {0, 12, 1, 18, 16},
                {1, 9, 5, 14, 12}, {1, 9, 11, 3, 18}, {2, 10, 6, 15, 13},
                {2, 13, 3, 18, 16}, {3, 11, 7, 15, 13}, {4, 8, 10, 6, 17},
                {4, 14, 5, 19, 17}, {5, 9, 11, 7, 19}, {6, 15, 7, 19, 17}
        };

        // Draw each pentagonal face
        for (int i = 0; i < faces.length; i++) {
            generatePentagonFace(world, blockVertices, faces[i], rand);
        }

        // Fill inside dodecahedron with some blocks
        fillDodecahedronInterior(world, center, size, rand);
    }

    /**
     * The face centre is an int average, truncated toward zero, so x values summing to -7 give -1.
     * The centre block is placed first, then five spokes, then five edges, the last of which wraps
     * from index 4 back to 0.
     */
    private void generatePentagonFace(World world, BlockPos[] vertices, int[] faceVertices, Random rand) {
        // Calculate the center of this pentagon face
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

        // Fill the face center
        if (world.func_175668_a(faceCenter, false)) {
            world.func_180501_a(faceCenter, selectWeightedState(rand, BLOCK_WEIGHTS), 2 | 16);
        }

        // Draw lines from center to each vertex
        for (int vertex : faceVertices) {
            drawSimpleLine(world, faceCenter, vertices[vertex], rand);
        }

        // Draw the outline
        for (int i = 0; i < faceVertices.length; i++) {
            BlockPos start = vertices[faceVertices[i]];
            BlockPos end = vertices[faceVertices[(i + 1) % faceVertices.length]];
            drawSimpleLine(world, start, end, rand);
        }
    }

    /**
     * Fills a ball of radius 0.6 * size, not the dodecahedron itself: at size 5 the radius is 3.0,
     * so offset (3, 0, 0) is filled and (2, 2, 2), about 3.46 away, is not.
     */
    private void fillDodecahedronInterior(World world, BlockPos center, int size, Random rand) {
        // Fill a sphere of blocks within the dodecahedron
        for (int x = -size; x <= size; x++) {
            for (int y = -size; y <= size; y++) {
                for (int z = -size; z <= size; z++) {
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    if (distance <= size * 0.6) { // Fill only part of the dodecahedron
                        BlockPos pos = center.func_177982_a(x, y, z);

                        if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                            world.func_180501_a(pos, selectWeightedState(rand, BLOCK_WEIGHTS), 2 | 16);
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes as many steps as the largest axis delta and places both ends, scaling the other axes
     * with truncating int division: (0,0,0) to (3,1,0) gives (0,0,0), (1,0,0), (2,0,0), (3,1,0).
     * Truncation pulls the shorter axes toward start in either direction, and equal ends place
     * nothing.
     */
    private void drawSimpleLine(World world, BlockPos start, BlockPos end, Random rand) {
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
            if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                world.func_180501_a(pos, selectWeightedState(rand, BLOCK_WEIGHTS), 2 | 16);
            }
        }
    }

    /**
     * Rejects a centre whose squared distance to a placed one is below (size + d.size +
     * separation) squared, e.g. 169 for sizes 4 and 6. Within one chunk the centres differ by at
     * most 7 per horizontal axis, about 9.9 blocks, which is under the smallest gap of 11, so a
     * second shape needs some height difference.
     */
    private boolean intersectsExisting(BlockPos c, int size, List<Dodecahedron> list) {
        for (Dodecahedron d : list) {
            double dist2 = c.func_177951_i(d.center);
            double min = size + d.size + separation;
            if (dist2 < min * min) return true;
        }
        return false;
    }

    /**
     * Walks the weights cumulatively against r in [0, total): r = 60 passes 25 and 50 and stops at
     * 75, returning the third state. Random.nextInt throws unless total is positive.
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
