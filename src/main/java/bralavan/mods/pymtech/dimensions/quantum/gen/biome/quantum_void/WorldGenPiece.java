/*
 * Builds small wireframe clusters of weighted random blocks by joining thirteen fixed offsets
 * around a center with straight lines. The position overload builds one cluster at a given center.
 * The chunk overload picks one or two centers in the chunk, gives each up to ten tries, and skips
 * any center too close to one already accepted in that call. generateDodecahedron draws a line for
 * every pair of offsets, and drawLine samples points along each line and writes a state from
 * selectWeightedState at each sample.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class WorldGenPiece {

    /**
     * Same state and weight pairs as the other shape generators: the total is 101, each atom block
     * has 24/101 and each remaining state 1/101.
     */
    private static final Object[] BLOCK_WEIGHTS = {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 24,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 24,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 24,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 24,
            Blocks.field_150348_b.func_176223_P(), 1, Blocks.field_150351_n.func_176223_P(), 1, Blocks.field_150348_b.func_176203_a(1), 1,
			Blocks.field_150435_aG.func_176223_P(), 1, Blocks.field_150432_aD.func_176223_P(), 1};

    public boolean generate(World world, Random rand, BlockPos center) {
    	int size = 3 + rand.nextInt(3); // 3–5

    	generateDodecahedron(world, center, size, rand);
    	return true;
	}
    
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {

        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;

        int count = 1 + rand.nextInt(2);
        List<BlockPos> centers = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            int attempts = 0;
            // Every path through the body either breaks or increments attempts, so the loop ends
            // after at most ten tries.
            while (attempts < 10) {
                int size = 3 + rand.nextInt(3); // 3–5
                // Size 5 keeps x within worldX+5..worldX+10; size 3 allows worldX+3..worldX+12.
                int minX = worldX + size;
                int maxX = worldX + 15 - size;
                int minZ = worldZ + size;
                int maxZ = worldZ + 15 - size;
                if (minX > maxX || minZ > maxZ) { attempts++; continue; }

                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                int y = 20 + rand.nextInt(220);

                BlockPos center = new BlockPos(x, y, z);
                // Only centers are stored, so the spacing test uses the new size alone.
                if (!intersectsExisting(center, size, centers)) {
                    generateDodecahedron(world, center, size, rand);
                    centers.add(center);
                    break;
                }
                attempts++;
            }
        }
        return true;                                                              
    }

    private void generateDodecahedron(World world, BlockPos center, int size, Random rand) {                                                             
        // Twelve offsets with two ±1 components each, plus the origin, so every line stays within
        // one block of center on each axis. The 78 pairs give lines between √2 and √8 long.
        BlockPos[] verts = {
                new BlockPos( 1,  1,  0), new BlockPos( 1,  0,  1), new BlockPos( 0,  1,  1),
                new BlockPos(-1,  1,  0), new BlockPos(-1,  0, -1), new BlockPos( 0,  1, -1),
                new BlockPos( 1, -1,  0), new BlockPos( 1,  0, -1), new BlockPos( 0, -1, -1),
                new BlockPos(-1, -1,  0), new BlockPos(-1,  0,  1), new BlockPos( 0, -1,  1),
                new BlockPos( 0,  0,  0)
        };

        for (int i = 0; i < verts.length; i++) {
            for (int j = i + 1; j < verts.length; j++) {
                drawLine(world, center.func_177971_a(verts[i]), center.func_177971_a(verts[j]), rand);
            }
        }
    }

    private void drawLine(World world, BlockPos a, BlockPos b, Random rand) {
        // Samples 2.5 points per block of length: a √2 line gives 3 steps, with t = 0, 1/3, 2/3,
        // 1, and a √8 line gives 7. Equal endpoints would give 0 steps and t = 0/0, but no two
        // offsets match.
        int steps = (int)(distance(a, b) * 2.5);
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            // Each axis is interpolated at t and passed through MathHelper.func_76128_c to get an
            // int coordinate.
            int x = MathHelper.func_76128_c(a.func_177958_n() + t * (b.func_177958_n() - a.func_177958_n()));
            int y = MathHelper.func_76128_c(a.func_177956_o() + t * (b.func_177956_o() - a.func_177956_o()));
            int z = MathHelper.func_76128_c(a.func_177952_p() + t * (b.func_177952_p() - a.func_177952_p()));
            BlockPos pos = new BlockPos(x, y, z);
            if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                // Blocks shared by several lines, such as the center, are rewritten by each of
                // those lines, so the state that remains is the one drawn last in pair order.
                world.func_180501_a(pos, selectWeightedState(rand, BLOCK_WEIGHTS), 3);
            }
        }
    }

    private double distance(BlockPos a, BlockPos b) {
        // Straight-line length in blocks, which drawLine turns into a sample count.
        return Math.sqrt(Math.pow(b.func_177958_n() - a.func_177958_n(), 2) +
                Math.pow(b.func_177956_o() - a.func_177956_o(), 2) +
                Math.pow(b.func_177952_p() - a.func_177952_p(), 2));
    }

    private boolean intersectsExisting(BlockPos newCenter, int size, List<BlockPos> existing) {
        for (BlockPos p : existing) {
            double d2 = newCenter.func_177951_i(p);
            // Size 5 requires the value from func_177951_i to reach 64 against every stored
            // center.
            double minD = size + 3;
            if (d2 < minD * minD) return true;
        }
        return false;
    }

    private IBlockState selectWeightedState(Random rand, Object[] arr) {
        int total = sumWeights(arr);
        // r runs 0..100: 0–23 gives red, 24–47 blue, 48–71 cyan, 72–95 lime and 96–100 the five
        // other states.
        int r = rand.nextInt(total);
        int acc = 0;
        for (int i = 0; i < arr.length; i += 2) {
            acc += (int) arr[i + 1];
            if (r < acc) return (IBlockState) arr[i];
        }
        return Blocks.field_150359_w.func_176223_P();
    }

    private int sumWeights(Object[] arr) {
        int sum = 0;
        // Weights sit at odd indices, so the array must alternate state and Integer weight.
        for (int i = 1; i < arr.length; i += 2) sum += (int) arr[i];
        return sum;
    }
}
