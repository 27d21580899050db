package bralavan.mods.pymtech.dimensions.quantum.gen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenOctahedron {

    private final IBlockState sphereBlock = Blocks.field_150359_w.func_176223_P();

    private final int minRadius = 4;
    private final int maxRadius = 7;
    private final int sphereSeparation = 2;

    /**
     * Places two or three octahedra in the chunk, each of radius 4..7. Overlapping candidates are
     * retried up to 10 times and then skipped.
     */
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;
        int sphereCount = 2 + rand.nextInt(2);
        List<Sphere> spheres = new ArrayList<>();
        for (int i = 0; i < sphereCount; i++) {
            boolean placed = false;
            for (int attempt = 0; attempt < 10 && !placed; attempt++) {
                int radius = 4 + rand.nextInt(4);
                // The centre is inset by the radius so the shape stays inside this chunk
                // horizontally. With radius 7, x can only be worldX+7 or worldX+8.
                int minX = worldX + radius;
                int maxX = worldX + 15 - radius;
                int minZ = worldZ + radius;
                int maxZ = worldZ + 15 - radius;
                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // y is 41..198. With radius 7 the shape spans at most 34..205.
                int y = 41 + rand.nextInt(158);
                BlockPos center = new BlockPos(x, y, z);
                if (!intersectsExisting(center, radius, spheres)) {
                    generateOctahedron(world, center, radius);
                    spheres.add(new Sphere(center, radius));
                    placed = true;
                }
            }
        }
        // Returns true even if some octahedra could not be placed.
        return true;
    }


    private void generateOctahedron(World world, BlockPos center, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Blocks within Manhattan distance radius form an octahedron. Radius 4 fills
                    // 129 blocks.
                    if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) <= radius) {
                        BlockPos pos = center.func_177982_a(dx, dy, dz);
                        if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256) {
                            if (world.func_175668_a(pos, false)) {
                                world.func_180501_a(pos, sphereBlock, 18);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean intersectsExisting(BlockPos newCenter, int newRadius, List<Sphere> existingSpheres) {
        for (Sphere sphere : existingSpheres) {
            double distSq = newCenter.func_177951_i(sphere.center);
            // Spacing treats each shape as a sphere of its radius plus a 2-block gap. Radii 4 and
            // 7 need centres 13 apart.
            double minDist = newRadius + sphere.radius + sphereSeparation;
            if (distSq < minDist * minDist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds only the centre and radius, which are used for spacing checks.
     */
    private static class Sphere {
        BlockPos center;
        int radius;

        Sphere(BlockPos center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
