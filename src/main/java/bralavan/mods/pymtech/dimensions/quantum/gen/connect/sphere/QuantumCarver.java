package bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere;

import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.chunk.ChunkPrimer;

/**
 * Writes spheres and chains into one chunk's primer. Each call writes only the part inside that
 * chunk, so shapes crossing chunks are built piece by piece.
 */
public class QuantumCarver {

    // ─── BLOCK WEIGHTS ────────────────────────────────────────────────────────────

    private static final IBlockState[] ATOM_BLOCKS = {
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(),   // blueAtom
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(),   // cyanAtom
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P()    // limeAtom
    };

    // Equal weights
    private static final int[] ATOM_WEIGHTS = { 30, 30, 30 };

    /**
     * Create a seed based on sphere position to ensure consistency
     */
    private long createSphereBasedSeed(Sphere s) {
        // Use sphere coordinates to create consistent seed
        // Depends only on position, so every chunk a sphere spans picks the same blocks, e.g. (1,
        // 2, 3) gives 31 + 74 + 123 = 228.
        return s.x * 31L + s.y * 37L + s.z * 41L;
    }

    /**
     * Get a weighted random atom block
     */
    private IBlockState getWeightedAtomBlock(Random rand) {
        int total = 0;
        for (int w : ATOM_WEIGHTS) total += w;
        // Total 90: r 0..29 gives blue, 30..59 cyan, 60..89 lime.
        int r = rand.nextInt(total);
        int acc = 0;
        for (int i = 0; i < ATOM_BLOCKS.length; i++) {
            acc += ATOM_WEIGHTS[i];
            if (r < acc) return ATOM_BLOCKS[i];
        }
        // Unreachable while all weights are positive.
        return ATOM_BLOCKS[ATOM_BLOCKS.length - 1];
    }

    /**
     * Returns the paired atom block used for a sphere's interior
     */
    private IBlockState getOppositeAtomBlock(IBlockState currentBlock) {
        // Blue maps to cyan, cyan to blue, lime to cyan. Any other block also maps to cyan.
        if (currentBlock.func_177230_c() == PTBlocks.BLUE_ATOM_BLOCK) {
            return PTBlocks.CYAN_ATOM_BLOCK.func_176223_P();
        } else if (currentBlock.func_177230_c() == PTBlocks.CYAN_ATOM_BLOCK) {
            return PTBlocks.BLUE_ATOM_BLOCK.func_176223_P();
        } else if (currentBlock.func_177230_c() == PTBlocks.LIME_ATOM_BLOCK) {
            return PTBlocks.CYAN_ATOM_BLOCK.func_176223_P();
        }
        // Default fallback
        return PTBlocks.CYAN_ATOM_BLOCK.func_176223_P();
    }

    /**
     * Carves a sphere of blocks into the chunk.
     *
     * @param primer ChunkPrimer to carve into
     * @param chunkX Chunk X
     * @param chunkZ Chunk Z
     * @param s      The Sphere
     */
    public void carveSphere(ChunkPrimer primer, int chunkX, int chunkZ, Sphere s) {
        // A fresh Random per sphere, so the choice does not depend on the order in which chunks
        // are generated.
        Random random = new Random(createSphereBasedSeed(s));

        // Get the primary atom block for this sphere
        IBlockState primaryBlock = getWeightedAtomBlock(random);

        // Determine the secondary atom block for the interior
        IBlockState secondaryBlock = getOppositeAtomBlock(primaryBlock);

        int R = s.radius;
        int sqR = R * R;

        for (int dx = -R; dx <= R; dx++) {
            for (int dy = -R; dy <= R; dy++) {
                for (int dz = -R; dz <= R; dz++) {
                    if (dx * dx + dy * dy + dz * dz <= sqR) {
                        int wx = s.x + dx;
                        int wy = s.y + dy;
                        int wz = s.z + dz;

                        // only carve this chunk's piece
                        if ((wx >> 4) == chunkX && (wz >> 4) == chunkZ && wy >= 0 && wy < 256) {
                            // & 15 and >> 4 both floor for negative coordinates, e.g. wx -1 lies
                            // in chunk -1 at local 15.
                            int lx = wx & 15;
                            int lz = wz & 15;

                            // Center block is AIR
                            if (dx == 0 && dy == 0 && dz == 0) {
                                primer.func_177855_a(lx, wy, lz, Blocks.field_150350_a.func_176223_P());
                            }
                            // Blocks within radius R-1 form the interior
                            else if (dx*dx + dy*dy + dz*dz <= (R-1)*(R-1)) {
                                primer.func_177855_a(lx, wy, lz, secondaryBlock);
                            }
                            // Outer shell is regular atom block
                            else {
                                // The shell is the points with (R-1)² < d² ≤ R², e.g. R 3 gives 4
                                // < d² ≤ 9.
                                primer.func_177855_a(lx, wy, lz, primaryBlock);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Carves a chain of red atom blocks between two connected spheres
     *
     * @param primer ChunkPrimer to carve into
     * @param chunkX Chunk X
     * @param chunkZ Chunk Z
     * @param a First sphere
     * @param b Second sphere
     */
    public void carveChain(ChunkPrimer primer, int chunkX, int chunkZ, Sphere a, Sphere b) {
        // Calculate the direction vector between the spheres
        int dx = b.x - a.x;
        int dy = b.y - a.y;
        int dz = b.z - a.z;

        // Number of steps needed to traverse the chain
        int steps = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));

        // Calculate the increment for each step
        double incX = (double)dx / steps;
        // Steps equals the largest axis delta, so each step moves at most one block per axis and
        // leaves no gaps, e.g. a delta of (10, 4, -2) gives 10 steps of 1, 0.4 and -0.2.
        double incY = (double)dy / steps;
        double incZ = (double)dz / steps;

        // Start from sphere A and move to sphere B
        double x = a.x;
        double y = a.y;
        double z = a.z;

        // Carve the chain blocks
        for (int i = 0; i <= steps; i++) {
            // Floored rather than cast, so negative fractions round down, consistent with >> 4.
            int wx = MathHelper.func_76128_c(x);
            int wy = MathHelper.func_76128_c(y);
            int wz = MathHelper.func_76128_c(z);

            // Only carve this chunk's portion of the chain
            if ((wx >> 4) == chunkX && (wz >> 4) == chunkZ && wy >= 0 && wy < 256) {
                int lx = wx & 15;
                int lz = wz & 15;

                // Place red atom block for the chain
                primer.func_177855_a(lx, wy, lz, PTBlocks.RED_ATOM_BLOCK.func_176223_P());
            }

            // Move to next position
            x += incX;
            y += incY;
            z += incZ;
        }
    }
}
