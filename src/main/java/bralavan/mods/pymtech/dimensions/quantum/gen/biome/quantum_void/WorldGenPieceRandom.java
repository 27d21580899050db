/*
 * Builds the same wireframe clusters as the ore variant, but each cluster is one state chosen once
 * from four atom blocks of equal weight. The chunk entry point places one or two clusters per
 * chunk with up to 10 tries each and skips a center too close to one accepted earlier in the same
 * call. generateDodecahedron picks the state first, then joins every pair of 13 fixed offsets
 * through drawLine. The static table is the only shared state.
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

/**
 * The four weights of 25 sum to 100, giving each atom block a 1 in 4 chance per cluster. The table
 * reads PTBlocks when the class loads.
 */
public class WorldGenPieceRandom {

    // Format: state, weight, state, weight, ...
    private static final Object[] BLOCK_WEIGHTS = new Object[] {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25
    };

    /**
     * Places one cluster at centerPos without any spacing check. It consumes one random draw for
     * radius and one for the state, and always returns true.
     */
    public boolean generate(World world, Random rand, BlockPos centerPos) {
        int radius = 3 + rand.nextInt(3);
        generateDodecahedron(world, centerPos, radius, rand);
        return true;
    }

    /**
     * Returns true even when a cluster is dropped after 10 rejected tries.
     */
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        // Chunk corner
        int baseX = chunkX * 16;
        int baseZ = chunkZ * 16;

        // 1-2 dodecahedrons per chunk
        int count = 1 + rand.nextInt(2);
        // Only centers from this call are compared, not clusters in other chunks.
        List<BlockPos> centers = new ArrayList<>();
        
        for (int i = 0; i < count; i++) {
            int attempts = 0;
            // The first cluster always succeeds on its first try, since centers starts empty.
            while (attempts < 10) {
                int radius = 3 + rand.nextInt(3); // 3-5
                // Position within valid range
                int minX = baseX + radius;
                // Radius 3 gives x from baseX+3 to baseX+12, which is 10 possible columns.
                int maxX = baseX + 15 - radius;
                int minZ = baseZ + radius;
                int maxZ = baseZ + 15 - radius;
                
                if (minX > maxX || minZ > maxZ) {
                    attempts++;
                    continue;
                }
                
                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // With offsets of at most one block, the cluster stays between y 19 and 240.
                int y = 20 + rand.nextInt(220); // Random height between 20 and 239

                BlockPos pos = new BlockPos(x, y, z);
                
                // On rejection the loop retries with a fresh radius and position.
                if (!intersectsExisting(pos, radius, centers)) {
                    generateDodecahedron(world, pos, radius, rand);
                    centers.add(pos);
                    break; // Placed successfully
                }
                attempts++;
            }
        }
        return true;
    }

    /**
     * The state is chosen before any line is drawn, so all 78 lines share it and overlapping lines
     * rewrite the same state.
     */
    private void generateDodecahedron(World world, BlockPos center, int radius, Random rand) {
        // Select ONE random block for this entire dodecahedron
        IBlockState chosenBlock = selectWeightedState(rand, BLOCK_WEIGHTS);

        BlockPos[] vertices = new BlockPos[] {
                new BlockPos(1, 1, 0), new BlockPos(1, 0, 1), new BlockPos(0, 1, 1),
                new BlockPos(-1, 1, 0), new BlockPos(-1, 0, -1), new BlockPos(0, 1, -1),
                new BlockPos(1, -1, 0), new BlockPos(1, 0, -1), new BlockPos(0, -1, -1),
                new BlockPos(-1, -1, 0), new BlockPos(-1, 0, 1), new BlockPos(0, -1, 1),
                new BlockPos(0, 0, 0)
        };

        // Connect all vertices
        for (int i = 0; i < vertices.length; i++) {
            for (int j = i + 1; j < vertices.length; j++) {
                // j > i draws each pair of offsets exactly once.
                drawLine(world, center.func_177971_a(vertices[i]), center.func_177971_a(vertices[j]), chosenBlock);
            }
        }
    }

    private void drawLine(World world, BlockPos start, BlockPos end, IBlockState block) {
        // Any two offsets lie at least √2 apart, so steps is at least 3. For example, (1,0,1) to
        // (1,0,-1) is 2 apart, giving 5 steps and 6 samples.
        int steps = (int) (distance(start, end) * 2.5);
        
        for (int i = 0; i <= steps; i++) {
            double progress = (double) i / steps;
            int x = MathHelper.func_76128_c(start.func_177958_n() + progress * (end.func_177958_n() - start.func_177958_n()));
            int y = MathHelper.func_76128_c(start.func_177956_o() + progress * (end.func_177956_o() - start.func_177956_o()));
            int z = MathHelper.func_76128_c(start.func_177952_p() + progress * (end.func_177952_p() - start.func_177952_p()));
            
            BlockPos pos = new BlockPos(x, y, z);
            // Positions outside y 0–255 or failing func_175668_a are skipped, which can leave a
            // line with gaps.
            if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                world.func_180501_a(pos, block, 3);
            }
        }
    }

    private double distance(BlockPos a, BlockPos b) {
        return Math.sqrt(
                Math.pow(b.func_177958_n() - a.func_177958_n(), 2) + 
                Math.pow(b.func_177956_o() - a.func_177956_o(), 2) + 
                Math.pow(b.func_177952_p() - a.func_177952_p(), 2)
        );
    }

    /**
     * Uses squared distance against the new cluster's radius plus 3. Radius 3 gives 6, so an
     * existing center 5 blocks away (25 < 36) rejects the position.
     */
    private boolean intersectsExisting(BlockPos newPos, int radius, List<BlockPos> existing) {
        for (BlockPos pos : existing) {
            double distSq = newPos.func_177951_i(pos);
            double minDist = (radius + 3);
            if (distSq < minDist * minDist) return true;
        }
        return false;
    }

    /**
     * Walks the running weight sum: pick 0–24 gives red, 25–49 blue, 50–74 cyan and 75–99 lime.
     */
    private IBlockState selectWeightedState(Random rand, Object[] weights) {
        int total = sumWeights(weights);
        // nextInt throws if the weights sum to zero or less.
        int pick = rand.nextInt(total);
        int running = 0;
        for (int i = 0; i < weights.length; i += 2) {
            running += (int) weights[i + 1];
            if (pick < running) {
                return (IBlockState) weights[i];
            }
        }
        // Not reached, because the final running sum equals total and pick is always below it.
        return Blocks.field_150359_w.func_176223_P();
    }

    /**
     * Adds the odd slots, casting each to int. It is recomputed on every call.
     */
    private int sumWeights(Object[] weights) {
        int total = 0;
        for (int i = 1; i < weights.length; i += 2) {
            total += (int) weights[i];
        }
        return total;
    }
}
