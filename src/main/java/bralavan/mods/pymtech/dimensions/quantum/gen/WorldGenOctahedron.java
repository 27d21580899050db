/*
 * Places two or three solid octahedra of a single block state inside one chunk. For each, generate
 * makes up to 10 random radius and centre draws, skips any that fall within spacing distance of
 * octahedra placed earlier in the same call, and on success fills the shape and records it in the
 * Shape list, which lives only for that call.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenOctahedron {

    private final IBlockState block = Blocks.field_150359_w.func_176223_P();

    private final int minRadius = 4;
    private final int maxRadius = 7;
    private final int separation = 2;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;
        // Two or three octahedra, each with a radius of 4 to 7.
        int count = 2 + rand.nextInt(2);
        List<Shape> shapes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            boolean placed = false;
            for (int attempt = 0; attempt < 10 && !placed; attempt++) {
                int radius = minRadius + rand.nextInt(maxRadius - minRadius + 1);
                int minX = worldX + radius;
                // Radius 7 leaves only two choices per axis, such as x of 7 or 8 past the chunk
                // edge.
                int maxX = worldX + 15 - radius;
                int minZ = worldZ + radius;
                int maxZ = worldZ + 15 - radius;
                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // With dy reaching ±radius, blocks can span y from 34 to 205.
                int y = 41 + rand.nextInt(158);
                BlockPos center = new BlockPos(x, y, z);
                if (!intersectsExisting(center, radius, shapes)) {
                    generateOctahedron(world, center, radius);
                    shapes.add(new Shape(center, radius));
                    placed = true;
                }
            }
        }
        return true;
    }


    private void generateOctahedron(World world, BlockPos center, int radius) {
        // Scans the (2r+1)³ cube and keeps points whose taxicab distance is at most r; r = 4
        // checks 729 positions and keeps 129.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= radius) {
                        BlockPos pos = center.func_177982_a(dx, dy, dz);
                        // Only positions whose func_177956_o value lies in 0 to 255 and that pass
                        // func_175668_a are written, each with the value 18.
                        if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256) {
                            if (world.func_175668_a(pos, false)) {
                                world.func_180501_a(pos, block, 18);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean intersectsExisting(BlockPos newCenter, int newRadius, List<Shape> existing) {
        for (Shape s : existing) {
            double distSq = newCenter.func_177951_i(s.center);
            double minDist = newRadius + s.radius + separation;
            // Two radius-7 octahedra need a distance of 16, so a distSq under 256 rejects the
            // spot.
            if (distSq < minDist * minDist) {
                return true;
            }
        }
        return false;
    }

    private static class Shape {
        BlockPos center;
        int radius;

        Shape(BlockPos center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
