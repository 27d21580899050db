package bralavan.mods.pymtech.dimensions.soul;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.soul.deco.SoulBiomeDecorator;

import net.minecraft.block.BlockSand;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

/**
 * Chunk generator for the soul dimension: a flat layer of red sand with alternating stripes of sand and water on top.
 */
public class SoulChunkGenerator implements IChunkGenerator {
    /**
     * The world that owns this chunk generator and uses it for generation.
     */
    private World world;

    /**
     * Random source used while populating chunks.
     */
    private Random rand;

    /**
     * rand is reseeded before each use in population.
     */
    public SoulChunkGenerator(World worldIn, long seed) {
        this.world = worldIn;
        this.rand = new Random(seed);
    }

    /**
     * Generate the chunk at (x, z)
     */
    public Chunk func_185932_a(int chunkX, int chunkZ) {
        ChunkPrimer chunkprimer = new ChunkPrimer();

        // Bedrock on 0
        // Red sand from 1 to 3
        // Red sand and water alternating in stripes of 3 on 4
        for(int x = 0; x < 16; x++) {
            for(int z = 0; z < 16; z++) {
                chunkprimer.func_177855_a(x, 0, z, Blocks.field_150357_h.func_176223_P());
                for(int i = 1; i <= 3; i++)
                    chunkprimer.func_177855_a(x, i, z, Blocks.field_150354_m.func_176223_P().func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND));


                int level = 4;
                // Uses the world X coordinate so stripes continue across chunk borders.
                int worldX = chunkX*16+x;

                // floorMod keeps the 3-sand/3-water period for negative worldX, where % would give
                // a negative remainder. For example, worldX = -1 gives 5 (water) and worldX = -4
                // gives 2 (sand).
                if(Math.floorMod(worldX, 6) < 3)
                    chunkprimer.func_177855_a(x, level, z, Blocks.field_150354_m.func_176223_P().func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND));
                else
                    chunkprimer.func_177855_a(x, level, z, Blocks.field_150355_j.func_176223_P());
            }
        }


        Chunk chunk = new Chunk(this.world, chunkprimer, chunkX, chunkZ);

        // The whole chunk is the soul biome. The byte cast keeps only the low 8 bits, so the id
        // must lie in 0..255.
        Arrays.fill(chunk.func_76605_m(), (byte) Biome.func_185362_a(BiomeInit.SOUL));

        // Runs after all blocks are placed so sky light reflects the final terrain.
        chunk.func_76603_b();
        return chunk;
    }

    /**
     * Populates the chunk with biome decorations.
     */
    public void func_185931_b(int chunkX, int chunkZ) {
        BlockPos blockpos = new BlockPos(chunkX * 16, 0, chunkZ * 16);

        this.rand.setSeed(world.func_72905_C());
        // Dividing by 2 and multiplying by 2 before adding 1 makes the factor odd.
        long xFactor = this.rand.nextLong() / 2L * 2L + 1L;
        long zFactor = this.rand.nextLong() / 2L * 2L + 1L;
        this.rand.setSeed(chunkX * xFactor + chunkZ * zFactor ^ world.func_72905_C());
        // Decoration uses the biome at the chunk's minimum corner.
        this.world.func_180494_b(blockpos).func_180624_a(this.world, this.rand, blockpos);
        new SoulBiomeDecorator().decorate(world, rand, blockpos);
    }

    public boolean func_185933_a(Chunk chunkIn, int x, int z) {
        return false;
    }

    /**
     * Spawn lists come from the biome at pos, which is always the soul biome here.
     */
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return this.world.func_180494_b(pos).func_76747_a(creatureType);
    }

    /**
     * Locates the closest structure of a specific type. This dimension has no structures, so it always returns null.
     */
    public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) {
        return null;
    }

    public void func_180514_a(Chunk chunkIn, int x, int z) {
    }

    @Override
    public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) {
        return false;
    }
}
