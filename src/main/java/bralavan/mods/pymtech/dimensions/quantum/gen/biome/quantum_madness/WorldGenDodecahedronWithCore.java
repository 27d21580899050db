/*
 * Draws one or two dodecahedron wireframes in a chunk, each around a single core block. For each
 * shape, generate picks a radius and a center, and retries when the center is too close to a shape
 * already placed in the same call. It then picks the core and frame block states by weight, sets
 * the core block, and draws the edges through generateDodecahedron and drawLine. The placed list
 * is local to one call, so spacing only holds between shapes made by that call.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class WorldGenDodecahedronWithCore {

    // Blokgewichten voor kern
    private static final Object[] CORE_WEIGHTS = {
            PTBlocks.QUANTUM_STRING_BLOCK.func_176223_P(), 99,
            PTBlocks.ANOMALISTIC_CUBE.func_176223_P(), 1
    };

    // Blokgewichten voor dodecaëderrand
    private static final Object[] FRAME_WEIGHTS = {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25
    };

    // Parameters
    private final int minRadius = 4;
    private final int maxRadius = 6;
    private final int separation = 2;

    /**
     * Returns false only when the guard on the first line trips; otherwise it returns true even if
     * every try for every shape was rejected.
     */
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        if (world == null || world.field_72995_K)
            return false;

        int startX = chunkX * 16;
        int startZ = chunkZ * 16;
        int count = 1 + rand.nextInt(2);
        List<ShapePos> placed = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            int tries = 0;
            // Each shape gets at most ten tries; a shape whose tries are all rejected is skipped.
            while (tries++ < 10) {
                // r is 4, 5 or 6.
                int r = minRadius + rand.nextInt(maxRadius - minRadius + 1);
                // Keeps the center at least r blocks inside the chunk on x and z; with r = 6 the
                // offset is 6 to 9. A maxRadius above 7 would make the nextInt bound zero or
                // negative and throw.
                int x = startX + r + rand.nextInt(16 - 2 * r);
                int z = startZ + r + rand.nextInt(16 - 2 * r);
                // y ranges from 20 to 239.
                int y = 20 + rand.nextInt(220);
                BlockPos center = new BlockPos(x, y, z);
                if (intersects(center, r, placed))
                    continue;

                IBlockState coreBlock = selectWeightedState(rand, CORE_WEIGHTS);
                IBlockState frameBlock = selectWeightedState(rand, FRAME_WEIGHTS);

                // kern
                if (world.func_175668_a(center, false))
                    world.func_180501_a(center, coreBlock, 18);

                // teken dodecaëder frame
                generateDodecahedron(world, center, r, frameBlock);

                placed.add(new ShapePos(center, r));
                break;
            }
        }
        return true;
    }

    /** Teken de dodecaëder rand met frameState */
    private void generateDodecahedron(World world, BlockPos center, int r, IBlockState frame) {
        double phi = (1 + Math.sqrt(5)) / 2;
        double[][] raw = new double[][] {
                {-1, -1, -1}, {-1, -1, 1}, {-1, 1, -1}, {-1, 1, 1},
                {1, -1, -1}, {1, -1, 1}, {1, 1, -1}, {1, 1, 1},
                {0, -1 / phi, -phi}, {0, -1 / phi, phi}, {0, 1 / phi, -phi}, {0, 1 / phi, phi},
                {-1 / phi, -phi, 0}, {-1 / phi, phi, 0}, {1 / phi, -phi, 0}, {1 / phi, phi, 0},
                {-phi, 0, -1 / phi}, {phi, 0, -1 / phi}, {-phi, 0, 1 / phi}, {phi, 0, 1 / phi}
        };

        BlockPos[] verts = new BlockPos[raw.length];
        for (int i = 0; i < raw.length; i++) {
            double[] v = raw[i];
            // Coordinates are floored after scaling, so vertices move by up to a block; with r = 6
            // the phi components reach about 9.7 blocks from the center.
            int vx = center.func_177958_n() + MathHelper.func_76128_c(v[0] * r);
            int vy = center.func_177956_o() + MathHelper.func_76128_c(v[1] * r);
            int vz = center.func_177952_p() + MathHelper.func_76128_c(v[2] * r);
            verts[i] = new BlockPos(vx, vy, vz);
        }

        // The cube-corner vertex layout has edge length 2/phi, scaled by r; for r = 5 that is
        // about 6.18.
        double edgeLen = 2 * r / phi;
        double edgeSq = edgeLen * edgeLen;
        double tol = 1.2;
        for (int i = 0; i < verts.length; i++) {
            for (int j = i + 1; j < verts.length; j++) {
                double d2 = verts[i].func_177951_i(verts[j]);
                // Accepts distances between edgeLen/1.2 and edgeLen*1.2, which absorbs the
                // flooring error. The next-nearest vertex pairs are phi times an edge apart (about
                // 1.62), so they stay out and only the 30 edges are drawn.
                if (d2 >= edgeSq / (tol * tol) && d2 <= edgeSq * (tol * tol)) {
                    drawLine(world, verts[i], verts[j], frame);
                }
            }
        }
    }

    /** Eenvoudig lijnpad tekenen */
    private void drawLine(World world, BlockPos a, BlockPos b, IBlockState frame) {
        // About three samples per block of length, so the floored points leave no gaps along the
        // line.
        int steps = MathHelper.func_76143_f(Math.sqrt(a.func_177951_i(b)) * 3);
        for (int s = 0; s <= steps; s++) {
            double t = (double) s / steps;
            int x = MathHelper.func_76128_c(a.func_177958_n() + t * (b.func_177958_n() - a.func_177958_n()));
            int y = MathHelper.func_76128_c(a.func_177956_o() + t * (b.func_177956_o() - a.func_177956_o()));
            int z = MathHelper.func_76128_c(a.func_177952_p() + t * (b.func_177952_p() - a.func_177952_p()));
            BlockPos pos = new BlockPos(x, y, z);
            if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256)
                continue;
            if (world.func_175668_a(pos, false))
                world.func_180501_a(pos, frame, 18);
        }
    }

    /** Controleer overlap op basis van de afstand tussen middelpunten */
    private boolean intersects(BlockPos c, int r, List<ShapePos> list) {
        for (ShapePos p : list) {
            // Compares squared distances; radii 4 and 6 need centers at least 12 blocks apart (d2
            // >= 144), though vertices reach past r.
            if (c.func_177951_i(p.center) < ((r + p.radius + separation) * (r + p.radius + separation)))
                return true;
        }
        return false;
    }

    /** Selecteer blok op basis van gewichten */
    private IBlockState selectWeightedState(Random rand, Object[] arr) {
        // The array must alternate states at even indices and integer weights at odd ones, and the
        // total must be positive for nextInt.
        int total = 0;
        for (int i = 1; i < arr.length; i += 2)
            total += (Integer) arr[i];
        int r = rand.nextInt(total);
        int acc = 0;
        for (int i = 0; i < arr.length; i += 2) {
            acc += (Integer) arr[i + 1];
            if (r < acc)
                return (IBlockState) arr[i];
        }
        // Not reached with positive weights, since the last acc equals total, which is greater
        // than r.
        return PTBlocks.LIME_ATOM_BLOCK.func_176223_P();
    }

    /**
     * Holds the center and radius of a placed shape for the overlap check.
     */
    private static class ShapePos {

        final BlockPos center;
        final int radius;

        ShapePos(BlockPos c, int r) {
            center = c;
            radius = r;
        }
    }
}
