/*
 * Places two or three balls of one block state inside a chunk. generate picks a radius and a
 * centre, asks intersectsExisting whether the centre sits too close to balls placed earlier in the
 * same call, and only then fills the ball with generateSphere and records it as a Sphere. The
 * record list lasts one call, so balls in neighbouring chunks are not compared.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.lateruse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenSpheres {

    private final IBlockState sphereBlock;
    private final int minRadius = 4;
    private final int maxRadius = 7;
    private final int sphereSeparation = 2; // минимальное расстояние между сферами

    public WorldGenSpheres() {
        this.sphereBlock = PTBlocks.RED_ATOM_BLOCK.func_176223_P();
    }

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;

        // Two or three balls with ten tries each; a ball whose ten centres all clash is skipped,
        // and true is still returned.
        int sphereCount = 2 + rand.nextInt(2);

        List<Sphere> spheres = new ArrayList<>();

        for (int i = 0; i < sphereCount; i++) {
            for (int attempt = 0; attempt < 10; attempt++) {
                int radius = minRadius + rand.nextInt(maxRadius - minRadius + 1);

                // The radius margin on each side keeps the ball in columns worldX..worldX+15;
                // radius 7 leaves only offsets 7 and 8.
                int minX = worldX + radius;
                int maxX = worldX + 15 - radius;
                int minZ = worldZ + radius;
                int maxZ = worldZ + 15 - radius;

                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);

                // Height 41..198 with a radius of at most 7 keeps every block within 34..205.
                int y = 41 + rand.nextInt(158);

                BlockPos center = new BlockPos(x, y, z);

                if (!intersectsExisting(center, radius, spheres)) {
                    generateSphere(world, center, radius);
                    spheres.add(new Sphere(center, radius));
                    break;
                }
            }
        }

        return true;
    }

    private void generateSphere(World world, BlockPos center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Integer offsets within the radius; radius 4 takes those with a squared
                    // distance of at most 16.
                    if (x * x + y * y + z * z <= radius * radius) {
                        BlockPos pos = center.func_177982_a(x, y, z);
                        if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                            // 2 = отправить клиентам, 16 = без обновления наблюдателей
                            world.func_180501_a(pos, sphereBlock, 2 | 16);
                        }
                    }
                }
            }
        }
    }

    private boolean intersectsExisting(BlockPos newCenter, int newRadius, List<Sphere> existingSpheres) {
        for (Sphere sphere : existingSpheres) {
            double distSq = newCenter.func_177951_i(sphere.center);
            // Required spacing is both radii plus sphereSeparation; radii 4 and 7 give 15,
            // compared in squared form as 225.
            double minDist = newRadius + sphere.radius + sphereSeparation;

            if (distSq < minDist * minDist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Centre and radius of a ball placed earlier in the same generate call.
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
