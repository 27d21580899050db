/*
 * Scatters one or two small dodecahedron-shaped blobs of blocks inside a chunk, most of them one
 * of the four atom blocks. generate draws a size, a column inside the chunk and a height, then
 * asks intersectsExisting whether that spot is too close to blobs already placed in the same call.
 * It passes accepted centers to generateRoundedDodecahedron. That method scans a cube around the
 * center, keeps the offsets that isInsideProperDodecahedron accepts after scaling, and draws a
 * fresh state from selectWeightedState for each block it writes. Placed shapes live only in a
 * local list, so spacing is checked only among shapes from one call.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenDodecahedron {
	
	/**
	 * Alternating state and Integer weight pairs that add up to 101, so each atom block has a
	 * 24/101 chance and each of the five other states 1/101. The array is built once when the
	 * class initializes, so the blocks it reads must exist by then.
	 */
	private static final Object[] BLOCK_WEIGHTS = {PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 24, PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 24,
												   PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 24, PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 24,
												   Blocks.field_150348_b.func_176223_P(), 1, Blocks.field_150351_n.func_176223_P(), 1, Blocks.field_150348_b.func_176203_a(1), 1,
			Blocks.field_150435_aG.func_176223_P(), 1, Blocks.field_150432_aD.func_176223_P(), 1};

    /**
     * The size draw is inclusive, from 4 to 6, and size serves at once as the margin from the
     * chunk edge, the scan radius and a term in the spacing check.
     */
    private final int minSize = 4;
    private final int maxSize = 6;
    private final int separation = 3;


    public boolean generate(World worldIn, Random rand, int chunkX, int chunkZ) {
        // Returns false and places nothing when the world is null or its field_72995_K flag is
        // set; every other path returns true, even when no try finds room.
        if (worldIn == null || worldIn.field_72995_K) return false;

        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;

        // One or two shapes, each given up to five tries; a failed try redraws the size as well as
        // the position.
        int count = 1 + rand.nextInt(2);

        List<Dodecahedron> placedShapes = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            for (int attempts = 0; attempts < 5; attempts++) {
                int size = minSize + rand.nextInt(maxSize - minSize + 1);


                // Keeps the center size blocks away from both chunk edges: with worldX = 0 and
                // size 6, x ranges over 6..9.
                int minX = worldX + size;
                int maxX = worldX + 15 - size;
                int minZ = worldZ + size;
                int maxZ = worldZ + 15 - size;

                if (minX > maxX || minZ > maxZ) continue; // Avoid impossible placement

                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // Center heights run from 20 to 239 inclusive.
                int y = 20 + rand.nextInt(220); // Keep Y range safe

                BlockPos center = new BlockPos(x, y, z);

                if (!intersectsExisting(center, size, placedShapes)) {
                    generateRoundedDodecahedron(worldIn, center, size, rand);
                    placedShapes.add(new Dodecahedron(center, size));
                    break;
                }
            }
        }

        return true;
    }

    /**
     * Face planes sit scale blocks from center: radius 6 gives scale ≈ 6 / 2.80 ≈ 2.14.
     */
    private void generateRoundedDodecahedron(World world, BlockPos center, int radius, Random rand) {
        double phi = (1 + Math.sqrt(5)) / 2;
        // phi·√3 ≈ 2.80, so radius 4 gives scale ≈ 1.43: offset (1,1,1) scales to about 0.70 per
        // axis and is kept, while (2,0,0) scales to 1.40 and is rejected.
        double scale = radius / (phi * Math.sqrt(3)); // Normalize to radius

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double nx = x / scale;
                    double ny = y / scale;
                    double nz = z / scale;

                    if (isInsideProperDodecahedron(nx, ny, nz)) {
                        BlockPos pos = center.func_177982_a(x, y, z);
                        // A block is written only when its height is in 0..255 and
                        // world.func_175668_a(pos, false) returns true; skipped blocks are not
                        // retried.
                        if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                            world.func_180501_a(pos, selectWeightedState(rand, BLOCK_WEIGHTS), 3);
                        }
                    }
                }
            }
        }
    }

    private boolean isInsideProperDodecahedron(double x, double y, double z) {
        double phi = (1 + Math.sqrt(5)) / 2;
        // Each listed normal has length √(1+phi²) ≈ 1.90, so comparing a raw dot product with
        // faceDist asks whether the point lies within distance 1 of the origin along that normal.
        double faceDist = Math.sqrt(1 + phi * phi); // face distance from origin

        // Face normals for standard regular dodecahedron
        double[][] normals = {
                {0, 1, phi}, {0, -1, phi}, {0, 1, -phi}, {0, -1, -phi},
                {1, phi, 0}, {-1, phi, 0}, {1, -phi, 0}, {-1, -phi, 0},
                {phi, 0, 1}, {-phi, 0, 1}, {phi, 0, -1}, {-phi, 0, -1}
        };

        for (double[] n : normals) {
            double dot = (n[0] * x + n[1] * y + n[2] * z);
            // Example: (1.40, 0, 0) dotted with (phi, 0, 1) gives about 2.27, which is above 1.90,
            // so that point is outside.
            if (Math.abs(dot) > faceDist) {
                return false;
            }
        }

        // Apply a little trimming
        return Math.sqrt(x * x + y * y + z * z) <= 1.4;
    }

    private IBlockState selectWeightedState(Random rand, Object[] weightedList) {
        int total = sumWeights(weightedList);
        // The roll runs 0..100: 0–23 gives red, 24–47 blue, 48–71 cyan, 72–95 lime, and 96–100 the
        // other five states in order. A total of zero would make nextInt throw.
        int roll = rand.nextInt(total);
        int sum = 0;

        for (int i = 0; i < weightedList.length; i += 2) {
            sum += (int) weightedList[i + 1];
            if (roll < sum) {
                return (IBlockState) weightedList[i];
            }
        }
        return Blocks.field_150347_e.func_176223_P(); // Fallback
    }

    /**
     * Reads every odd index as an Integer, so the array must strictly alternate state and weight.
     */
    private int sumWeights(Object[] weightedList) {
        int sum = 0;
        for (int i = 1; i < weightedList.length; i += 2) {
            sum += (int) weightedList[i];
        }
        return sum;
    }

    private boolean intersectsExisting(BlockPos pos, int size, List<Dodecahedron> placedShapes) {
        for (Dodecahedron shape : placedShapes) {
            double distSq = pos.func_177951_i(shape.center);
            // Two shapes clash when the value from func_177951_i is below the square of both sizes
            // plus separation; sizes 4 and 6 give 13, a threshold of 169.
            double minDist = size + shape.size + separation;
            if (distSq < minDist * minDist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the center and size of each shape placed during the current generate call, which is
     * all intersectsExisting reads.
     */
    private static class Dodecahedron {
        final BlockPos center;
        final int size;

        Dodecahedron(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
