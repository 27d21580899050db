/*
 * Places one or two stepped pyramids of a single block state inside one chunk, each built from
 * diamond layers that shrink by one per level. generate draws a size and centre up to 10 times per
 * pyramid, rejects centres too close to earlier pyramids of the same call, then fills the layers
 * and records a Shape for later spacing checks.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenTetrahedron {

    private final IBlockState block = Blocks.field_150359_w.func_176223_P();

    private final int minSize = 4;
    private final int maxSize = 6;
    private final int separation = 2;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;
        int count = 1 + rand.nextInt(2);
        List<Shape> shapes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            boolean placed = false;
            for (int tries = 0; tries < 10 && !placed; tries++) {
                // Size is 4, 5 or 6, so the nextInt bounds below stay positive: size 6 leaves 4
                // choices per axis.
                int size = minSize + rand.nextInt(maxSize - minSize + 1);
                int minX = worldX + size;
                int maxX = worldX + 15 - size;
                int minZ = worldZ + size;
                int maxZ = worldZ + 15 - size;
                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // The centre marks the base layer, between 41 and 198; the apex sits size blocks
                // higher.
                int y = 41 + rand.nextInt(158);
                BlockPos center = new BlockPos(x, y, z);
                if (!intersectsExisting(center, size, shapes)) {
                    generateTetrahedron(world, center, size);
                    shapes.add(new Shape(center, size));
                    placed = true;
                }
            }
        }
        return true;
    }

    // Fill layer by layer: for each y layer, fill a diamond of radius (size - y)
    private void generateTetrahedron(World world, BlockPos center, int size) {
        for (int y = 0; y <= size; y++) {
            // Layer y from bottom (y=0) to top (y=size)
            int layerSize = size - y; // half-width of the diamond at this height
            // A diamond of half-width k holds 2k²+2k+1 blocks, so size 4 fills 41+25+13+5+1 = 85
            // in all.
            for (int x = -layerSize; x <= layerSize; x++) {
                for (int z = -layerSize; z <= layerSize; z++) {
                    // Diamond condition: sum of absolute coords <= layerSize
                    if (Math.abs(x) + Math.abs(z) <= layerSize) {
                        // The layer index is added upward from the centre, so layer 0 lies level
                        // with it.
                        BlockPos pos = center.func_177982_a(x, y, z);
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

    private boolean intersectsExisting(BlockPos newCenter, int newSize, List<Shape> existing) {
        for (Shape s : existing) {
            double distSq = newCenter.func_177951_i(s.center);
            double minDist = newSize + s.size + separation;
            // Sizes 6 and 4 with separation 2 need a distance of 12; a distSq under 144 rejects
            // the spot.
            if (distSq < minDist * minDist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps each placed pyramid's centre and size for intersectsExisting.
     */
    private static class Shape {
        BlockPos center;
        int size;

        Shape(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
