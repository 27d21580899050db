/*
 * Places Vormir dungeons and answers locate queries. func_75047_a accepts only the one chunk that
 * dungeonChunk picks for a chunk's square, and func_75049_b then makes a Start holding one room
 * piece. dungeonChunk reseeds the shared field_75038_b on every call, so its pick depends only on
 * the seed and the square, never on what used the generator before.
 */
package bralavan.mods.pymtech.dimensions.vormir.dungeons;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenStructure;
import net.minecraft.world.gen.structure.StructureStart;

/**
 * Vormir dungeons: one in every REGION x REGION chunk square, in a chunk of that square picked
 * from the world seed and the square's coordinates, so a seed always gives the same places. The
 * nearest is searched square by square and answered as the middle of its chunk, which is over the
 * pit.
 */
public class MapGenVormirDungeon extends MapGenStructure {

    /**
     * 16 chunks, so each square is 256 blocks on a side.
     */
    private static final int REGION = 16;

    @Override
    public String func_143025_a() {
        return "VormirDungeon";
    }

    @Override
    protected boolean func_75047_a(int chunkX, int chunkZ) {
        // floorDiv keeps negative chunks in the right square: chunk -1 goes to square -1, which
        // covers chunks -16 to -1, where plain division would give 0.
        ChunkPos chunk = dungeonChunk(Math.floorDiv(chunkX, REGION), Math.floorDiv(chunkZ, REGION));
        return chunkX == chunk.field_77276_a && chunkZ == chunk.field_77275_b;
    }

    /**
     * Every square holds a dungeon, so rings of squares around pos's square are searched until a
     * ring lies farther off than the nearest found: a square r rings out is at least r - 1 squares'
     * width away.
     */
    @Override
    public BlockPos func_180706_b(World world, BlockPos pos, boolean findUnexplored) {
        // dungeonChunk reads the seed from field_75039_c, so it must be set here before any square
        // is picked, even if nothing has been generated yet.
        field_75039_c = world;
        // Block to chunk by shifting out 4 bits, then chunk to square; e.g. x -1 is chunk -1 and
        // square -1.
        int regionX = Math.floorDiv(pos.func_177958_n() >> 4, REGION);
        int regionZ = Math.floorDiv(pos.func_177952_p() >> 4, REGION);
        BlockPos nearest = null;
        // Worked case: with the best answer 600 blocks away, ring 3 is still searched, since 2 x
        // 256 = 512 <= 600, and the loop stops at ring 4, since 768 > 600.
        for (int r = 0; nearest == null || (r - 1) * REGION * 16 <= Math.sqrt(nearest.func_177951_i(pos)); r++) {
            for (int x = regionX - r; x <= regionX + r; x++) {
                for (int z = regionZ - r; z <= regionZ + r; z++) {
                    // Only squares exactly r away by the larger of the two axis distances are
                    // checked; the inner squares were done in earlier rings.
                    if (Math.max(Math.abs(x - regionX), Math.abs(z - regionZ)) != r)
                        continue;
                    ChunkPos chunk = dungeonChunk(x, z);
                    // The chunk middle is taken at a fixed y of 64, and that y enters the
                    // distance.
                    BlockPos middle = new BlockPos((chunk.field_77276_a << 4) + 8, 64, (chunk.field_77275_b << 4) + 8);
                    // A strict less-than keeps the first square found when two are equally near.
                    if (nearest == null || middle.func_177951_i(pos) < nearest.func_177951_i(pos))
                        nearest = middle;
                }
            }
        }
        return nearest;
    }

    private ChunkPos dungeonChunk(int regionX, int regionZ) {
        field_75038_b.setSeed(field_75039_c.func_72905_C() + regionX * 341873128712L + regionZ * 132897987541L);
        // Each axis adds an offset of 0 to 15 chunks; e.g. square -1, 2 gives a chunk x in -16 to
        // -1 and a chunk z in 32 to 47.
        return new ChunkPos(regionX * REGION + field_75038_b.nextInt(REGION), regionZ * REGION + field_75038_b.nextInt(REGION));
    }

    @Override
    protected StructureStart func_75049_b(int chunkX, int chunkZ) {
        return new Start(chunkX, chunkZ);
    }

    public static class Start extends StructureStart {

        /**
         * The no-argument constructor is used when saved starts are loaded.
         */
        public Start() {
        }

        public Start(int chunkX, int chunkZ) {
            // The 9 x 10 piece sits inside its chunk, with the pit's middle at chunk block 8, 8.
            field_75075_a.add(new ComponentVormirDungeon((chunkX << 4) + 4, (chunkZ << 4) + 4));
            func_75076_c();
        }
    }
}
