/*
 * Places one or two stepped hexagonal pyramids of a single block state inside one chunk. generate
 * draws a radius and centre for each, rejects spots too close to pyramids already placed in the
 * same call, then builds the shape; generateHexPyramid stacks shrinking layers and drawHexLayer
 * fills each layer with the columns isInHexagon accepts.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenHexagonalPyramid {

    private final IBlockState block = Blocks.field_150359_w.func_176223_P();

    private final int minRadius = 3;
    private final int maxRadius = 5;
    private final int separation = 2;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;
        int count = 1 + rand.nextInt(2);
        List<Shape> shapes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            boolean placed = false;
            // There are up to 10 draws per pyramid; if every one collides, that pyramid is
            // skipped, so fewer than count may appear.
            for (int tries = 0; tries < 10 && !placed; tries++) {
                int radius = minRadius + rand.nextInt(maxRadius - minRadius + 1);
                int height = radius; // pyramid height equal to radius
                // Keeping the centre radius blocks inside the chunk keeps every layer within it;
                // radius 5 in chunk 2 allows x from 37 to 42.
                int minX = worldX + radius;
                int maxX = worldX + 15 - radius;
                int minZ = worldZ + radius;
                int maxZ = worldZ + 15 - radius;
                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // The base layer sits between 41 and 198 inclusive.
                int y = 41 + rand.nextInt(158);
                BlockPos center = new BlockPos(x, y, z);
                if (!intersectsExisting(center, radius, shapes)) {
                    generateHexPyramid(world, center, radius, height);
                    shapes.add(new Shape(center, radius));
                    placed = true;
                }
            }
        }
        // Reports true even when nothing was placed.
        return true;
    }

    private void generateHexPyramid(World world, BlockPos center, int radius, int height) {
        // Build from the base up, each layer one block narrower
        for (int y = 0; y <= height; y++) {
            // Since height equals radius, layerRadius runs from radius down to 0, so the top layer
            // is the single apex block.
            int layerRadius = radius - y;
            BlockPos layerCenter = center.func_177981_b(y);
            drawHexLayer(world, layerCenter, layerRadius);
        }
    }

    private void drawHexLayer(World world, BlockPos center, int r) {
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                if (isInHexagon(x, z, r)) {
                    BlockPos pos = center.func_177982_a(x, 0, z);
                    if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256) {
                        if (world.func_175668_a(pos, false)) {
                            world.func_180501_a(pos, block, 18);
                        }
                    }
                }
            }
        }
    }

    private boolean isInHexagon(int x, int z, int r) {
        // A zero-radius layer is just the apex block
        if (r == 0) {
            return x == 0 && z == 0;
        }
        // Cube coordinates for hexagon boundary, scaled so the corners lie r from the centre
        double q = (x - z / Math.sqrt(3)) / r;
        double s = (2 * z / Math.sqrt(3)) / r;
        double t = -q - s;
        return Math.max(Math.abs(q), Math.max(Math.abs(s), Math.abs(t))) <= 1.0;
    }

    private boolean intersectsExisting(BlockPos newCenter, int newRadius, List<Shape> existing) {
        for (Shape s : existing) {
            double distSq = newCenter.func_177951_i(s.center);
            double minDist = newRadius + s.size + separation;
            // Squared values are compared; radii 3 and 5 plus separation 2 need a distance of 10,
            // so a distSq below 100 rejects the spot.
            if (distSq < minDist * minDist) {
                return true;
            }
        }
        return false;
    }

    private static class Shape {
        BlockPos center;
        int size;

        Shape(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
