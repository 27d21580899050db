/*
 * Builds small wireframe clusters of blocks in which every placed block is drawn on its own from a
 * weighted table that mixes the four atom blocks with vanilla and material ore blocks. The chunk
 * entry point picks one or two centers inside a 16×16 chunk and rejects a center that lies too
 * close to one already accepted in the same call. Each accepted center goes to
 * generateDodecahedron, which joins every pair of 13 fixed offsets through drawLine. drawLine
 * steps along each segment and places a fresh weighted draw at each step. The static table is the
 * only state shared between calls.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.lucraftcore.materials.Material;
import bralavan.mods.lucraftcore.materials.blocks.BlockLCMaterial;
import bralavan.mods.lucraftcore.materials.blocks.MaterialsBlocks;
import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * The table holds 24 state/weight pairs whose weights sum to 519, so a red atom block comes up
 * with chance 100/519, about 19%. It is built when the class loads, so every block it reads must
 * already exist by then.
 */
public class WorldGenPieceOre {

    // Format: state, weight, state, weight, ...
    private static final Object[] BLOCK_WEIGHTS = new Object[] {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 100,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 100,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 100,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 100,
            Blocks.field_150348_b.func_176223_P(), 30,
            Blocks.field_150365_q.func_176223_P(), 8,
            Blocks.field_150369_x.func_176223_P(), 8,
            Blocks.field_150450_ax.func_176223_P(), 8,
            Blocks.field_150366_p.func_176223_P(), 12,
            Blocks.field_150352_o.func_176223_P(), 8,
            Blocks.field_150482_ag.func_176223_P(), 7,
            Blocks.field_150412_bA.func_176223_P(), 6,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.COPPER)).func_176223_P(), 5,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.LEAD)).func_176223_P(), 5,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.SILVER)).func_176223_P(), 4,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.NICKEL)).func_176223_P(), 4,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.TIN)).func_176223_P(), 3,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.URANIUM)).func_176223_P(), 3,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.OSMIUM)).func_176223_P(), 2,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.URU)).func_176223_P(), 2,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.VIBRANIUM)).func_176223_P(), 1,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.IRIDIUM)).func_176223_P(), 1,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.TITANIUM)).func_176223_P(), 1,
            ((BlockLCMaterial) MaterialsBlocks.ORES.get(Material.PALLADIUM)).func_176223_P(), 1
    };

    /**
     * Places one cluster with no spacing check; the cluster reaches at most one block from
     * centerPos on each axis. Always returns true.
     */
    public boolean generate(World world, Random rand, BlockPos centerPos) {
        int radius = 3 + rand.nextInt(3);
        generateDodecahedron(world, centerPos, radius, rand);
        return true;
    }

    /**
     * Returns true even when a cluster is dropped because all 10 of its tries were rejected.
     */
    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        // Chunk corner
        int baseX = chunkX * 16;
        int baseZ = chunkZ * 16;

        // 1-2 dodecahedrons per chunk
        int count = 1 + rand.nextInt(2);
        // Holds only the centers accepted in this call, so clusters from neighbouring chunks or
        // earlier calls are never checked against.
        List<BlockPos> centers = new ArrayList<>();
        
        for (int i = 0; i < count; i++) {
            int attempts = 0;
            // The first cluster is always accepted on its first try because centers is still
            // empty; only a second cluster can be rejected.
            while (attempts < 10) {
                int radius = 3 + rand.nextInt(3); // 3-5
                // Position within valid range
                int minX = baseX + radius;
                // Keeps the center radius blocks inside both chunk edges: chunkX 2 with radius 5
                // gives x from 37 to 42.
                int maxX = baseX + 15 - radius;
                int minZ = baseZ + radius;
                int maxZ = baseZ + 15 - radius;
                
                if (minX > maxX || minZ > maxZ) {
                    // Range is empty
                    attempts++;
                    continue;
                }
                
                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // Offsets reach at most one block, so blocks land between y 19 and 240, inside the
                // height check in drawLine.
                int y = 20 + rand.nextInt(220); // Random height between 20 and 239

                BlockPos pos = new BlockPos(x, y, z);
                
                // A rejected position counts one try, and the loop draws a new radius and
                // position.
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
     * Joins all 78 pairs of the 13 offsets, including the center (0,0,0). Where lines cross, the
     * later draw overwrites the block placed earlier.
     */
    private void generateDodecahedron(World world, BlockPos center, int radius, Random rand) {
        BlockPos[] vertices = new BlockPos[] {
                new BlockPos(1, 1, 0), new BlockPos(1, 0, 1), new BlockPos(0, 1, 1),
                new BlockPos(-1, 1, 0), new BlockPos(-1, 0, -1), new BlockPos(0, 1, -1),
                new BlockPos(1, -1, 0), new BlockPos(1, 0, -1), new BlockPos(0, -1, -1),
                new BlockPos(-1, -1, 0), new BlockPos(-1, 0, 1), new BlockPos(0, -1, 1),
                new BlockPos(0, 0, 0)
        };

        // Connect all vertices
        for (int i = 0; i < vertices.length; i++) {
            // Starting j at i+1 draws each unordered pair once.
            for (int j = i + 1; j < vertices.length; j++) {
                drawLine(world, center.func_177971_a(vertices[i]), center.func_177971_a(vertices[j]), rand);
            }
        }
    }

    private void drawLine(World world, BlockPos start, BlockPos end, Random rand) {
        // Any two of these offsets lie at least √2 apart, so steps is at least 3 and progress
        // never divides by zero. For example, (1,1,0) to (1,0,1) gives √2·2.5 ≈ 3.54, so 3 steps
        // and samples at 0, 1/3, 2/3 and 1.
        int steps = (int) (distance(start, end) * 2.5);
        
        for (int i = 0; i <= steps; i++) {
            // i runs up to steps inclusive, so both endpoints are sampled.
            double progress = (double) i / steps;
            int x = MathHelper.func_76128_c(start.func_177958_n() + progress * (end.func_177958_n() - start.func_177958_n()));
            int y = MathHelper.func_76128_c(start.func_177956_o() + progress * (end.func_177956_o() - start.func_177956_o()));
            int z = MathHelper.func_76128_c(start.func_177952_p() + progress * (end.func_177952_p() - start.func_177952_p()));
            
            BlockPos pos = new BlockPos(x, y, z);
            // A position outside y 0–255 or failing func_175668_a is skipped silently, which can
            // leave gaps in a line.
            if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                // Draws a new state for every block, so a single line mixes states.
                world.func_180501_a(pos, selectWeightedState(rand, BLOCK_WEIGHTS), 3);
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
     * Compares squared distances, and the threshold uses only the new cluster's radius plus 3.
     * With radius 4 the threshold is 7, so an existing center 6 blocks away (36 < 49) rejects the
     * position.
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
     * Walks the running weight sum and returns the first state whose sum exceeds pick. Here pick
     * 0–99 gives the red atom block and 100–199 the blue one.
     */
    private IBlockState selectWeightedState(Random rand, Object[] weights) {
        int total = sumWeights(weights);
        // nextInt throws when total is zero or negative, so the table needs a positive total.
        int pick = rand.nextInt(total);
        int running = 0;
        for (int i = 0; i < weights.length; i += 2) {
            running += (int) weights[i + 1];
            if (pick < running) {
                return (IBlockState) weights[i];
            }
        }
        // The final running sum equals total and pick is below total, so the loop returns before
        // reaching this line.
        return Blocks.field_150359_w.func_176223_P();
    }

    /**
     * Sums the odd slots, casting each one to int, so a weight that is not an Integer throws. The
     * sum is recomputed on every draw.
     */
    private int sumWeights(Object[] weights) {
        int total = 0;
        for (int i = 1; i < weights.length; i += 2) {
            total += (int) weights[i];
        }
        return total;
    }
}
