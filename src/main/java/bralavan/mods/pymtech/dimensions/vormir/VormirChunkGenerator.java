/*
 * Generates a layered terrain. Each column gets Blocks.field_150357_h at y 0, blue sandstone in
 * the middle and blue sand in the top layers, with a surface height of 64 plus rounded Perlin
 * noise. MapGenVormirDungeon runs on each new primer before the terrain loop writes into it. It
 * runs again in the later per-chunk pass, which may also add a water lake. Biome ids are copied
 * from the world's biome provider, and no creatures are listed for spawning.
 */
package bralavan.mods.pymtech.dimensions.vormir;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.vormir.dungeons.MapGenVormirDungeon;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.NoiseGeneratorPerlin;
import net.minecraft.world.gen.feature.WorldGenLakes;

public class VormirChunkGenerator implements IChunkGenerator {

    private static final int BASE_HEIGHT = 64;
    /**
     * Scales the raw noise before rounding; a raw value of 0.5 raises the surface by 2.
     */
    private static final int HEIGHT_VARIATION = 4;
    /**
     * Blocks with y >= height - 4 become sand, and the column loop includes height, so the sand
     * cap is 5 blocks thick.
     */
    private static final int SANDSTONE_DEPTH = 4;
    /**
     * A lake is attempted when decoRand.nextInt(8) == 0, roughly one chunk in eight.
     */
    private static final int LAKE_CHANCE = 8;
    private static final int CHUNK_SIZE = 16;

    private final World world;
    private final Random rand;
    private final NoiseGeneratorPerlin surfaceNoise;
    private final MapGenVormirDungeon structureGen;

    public VormirChunkGenerator(World world, long seed) {
        this.world = world;
        // This Random feeds the noise constructor and is later handed to structureGen in
        // func_185931_b and func_185933_a, so those calls draw from one shared sequence.
        this.rand = new Random(seed);
        this.surfaceNoise = new NoiseGeneratorPerlin(rand, 2);
        this.structureGen = new MapGenVormirDungeon();
    }

    @Override
    public Chunk func_185932_a(int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        structureGen.func_186125_a(world, chunkX, chunkZ, primer);

        for (int x = 0; x < CHUNK_SIZE; x++) {
            for (int z = 0; z < CHUNK_SIZE; z++) {
                int worldX = chunkX * CHUNK_SIZE + x;
                int worldZ = chunkZ * CHUNK_SIZE + z;

                // Coordinates are scaled by 1/16, so worldX 32 samples the noise at 2.0.
                double noise = surfaceNoise.func_151601_a(worldX * 0.0625, worldZ * 0.0625) * HEIGHT_VARIATION;
                // Rounding turns 2.6 into 3 and -2.6 into -3.
                int height = BASE_HEIGHT + (int) Math.round(noise);

                // Inclusive bound: at height 64 the column fills y 0..64, with sandstone at 1..59
                // and sand at 60..64.
                for (int y = 0; y <= height; y++) {
                    if (y == 0) {
                        primer.func_177855_a(x, y, z, Blocks.field_150357_h.func_176223_P());
                    } else if (y < height - SANDSTONE_DEPTH) {
                        primer.func_177855_a(x, y, z, PTBlocks.BLUE_SANDSTONE.func_176223_P());
                    } else {
                        primer.func_177855_a(x, y, z, PTBlocks.BLUE_SAND.func_176223_P());
                    }
                }
            }
        }

        Chunk chunk = new Chunk(world, primer, chunkX, chunkZ);
        // The returned array is indexed with the same i as the chunk's biome byte array, so it
        // must be at least as long as that array.
        Biome[] biomes = world.func_72959_q().func_76933_b(null, chunkX * CHUNK_SIZE, chunkZ * CHUNK_SIZE, CHUNK_SIZE, CHUNK_SIZE);
        byte[] biomeArray = chunk.func_76605_m();
        for (int i = 0; i < biomeArray.length; i++) {
            // Each biome is stored as its numeric id cast to a byte.
            biomeArray[i] = (byte) Biome.func_185362_a(biomes[i]);
        }
        chunk.func_76603_b();
        return chunk;
    }

    @Override
    public void func_185931_b(int chunkX, int chunkZ) {
        // Dungeon population uses the shared rand, while the lake below uses decoRand, which is
        // rebuilt from the seed and chunk coordinates on every call.
        structureGen.func_175794_a(world, rand, new ChunkPos(chunkX, chunkZ));

        BlockPos pos = new BlockPos(chunkX * CHUNK_SIZE, 0, chunkZ * CHUNK_SIZE);
        Random decoRand = new Random(world.func_72905_C());
        // Two seed-derived longs weight the chunk coordinates, so the same chunk in the same world
        // always gives the same lake rolls.
        long xFactor = decoRand.nextLong() >> 3;
        long zFactor = decoRand.nextLong() >> 3;
        // + binds tighter than ^, so this is (chunkX * xFactor + chunkZ * zFactor) ^ seed.
        decoRand.setSeed(chunkX * xFactor + chunkZ * zFactor ^ world.func_72905_C());

        if (decoRand.nextInt(LAKE_CHANCE) == 0) {
            // Offsets 8..23 from the chunk corner cover local 8..15 of this chunk and 0..7 of the
            // next chunk along each axis.
            int x = decoRand.nextInt(CHUNK_SIZE) + 8;
            int z = decoRand.nextInt(CHUNK_SIZE) + 8;
            BlockPos surfacePos = world.func_175672_r(pos.func_177982_a(x, 0, z));
            // The lake origin sits 2 or 3 blocks below the func_175672_r position; y 66 gives 64
            // or 63.
            int yOffset = 2 + decoRand.nextInt(2);
            BlockPos lakePos = new BlockPos(surfacePos.func_177958_n(), surfacePos.func_177956_o() - yOffset, surfacePos.func_177952_p());

            IBlockState surfaceBlock = world.func_180495_p(lakePos.func_177977_b());
            // Only blue sand or blue sandstone under the origin allows a lake; otherwise the roll
            // passes with no lake.
            if (surfaceBlock.func_177230_c() == PTBlocks.BLUE_SAND || surfaceBlock.func_177230_c() == PTBlocks.BLUE_SANDSTONE) {
                new WorldGenLakes(Blocks.field_150355_j).func_180709_b(world, decoRand, lakePos);
            }
        }
    }

    @Override
    public boolean func_185933_a(Chunk chunkIn, int x, int z) {
        // Returns the result of structureGen's func_175794_a for this chunk, drawing from the
        // shared rand.
        return structureGen.func_175794_a(world, rand, new ChunkPos(x, z));
    }

    @Override
    public List func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        // No spawn entries for any creature type or position.
        return Collections.emptyList();
    }

    @Override
    public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) {
        // Only the name VormirDungeon is forwarded to structureGen; any other name gives null.
        return "VormirDungeon".equals(structureName) ? structureGen.func_180706_b(worldIn, position, findUnexplored) : null;
    }

    @Override
    public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) {
        // Reports no structure at any position for any name.
        return false;
    }

    @Override
    public void func_180514_a(Chunk chunkIn, int x, int z) {
        // Same structureGen call as in func_185932_a, but with a null primer.
        structureGen.func_186125_a(world, x, z, null);
    }
}
