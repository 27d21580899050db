/*
 * Produces the microscopic dimension as blank chunks, each dressed with at most one atom
 * structure. func_185932_a builds a chunk from an empty ChunkPrimer and copies biome IDs from the
 * world's biome provider into it. func_185931_b then checks the biome near the chunk's middle. If
 * that biome is BiomeInit.MICROSCOPIC, it runs one of four generators, picked by a weighted roll
 * from a chunk-seeded Random.
 */
package bralavan.mods.pymtech.dimensions.microscopic;

import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtom;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtomAndesite;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtomOres;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtomRandomOrbit;

import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

public class MicroscopicChunkGenerator implements IChunkGenerator {

    private final World world;

    public MicroscopicChunkGenerator(World world, long seed) {
        this.world = world;
    }

    @Override
    public Chunk func_185932_a(int chunkX, int chunkZ) {
        // Create a new empty chunk and set the correct biomes
        Chunk chunk = new Chunk(world, new ChunkPrimer(), chunkX, chunkZ);
        // The grid starts at the chunk's block origin and spans 16 by 16, and the loop below
        // expects at least as many entries as the chunk's biome array holds.
        Biome[] biomes = world.func_72959_q().func_76933_b(null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeArray = chunk.func_76605_m();
        for(int i = 0; i < biomeArray.length; i++) {
            biomeArray[i] = (byte) Biome.func_185362_a(biomes[i]);
        }
        chunk.func_76603_b();
        return chunk;
    }

    @Override
    public void func_185931_b(int chunkX, int chunkZ) {
        // For chunk (2, -1) the probe is block (42, 64, -6).
        BlockPos center = new BlockPos(chunkX * 16 + 10, 64, chunkZ * 16 + 10);
        if(world.func_180494_b(center) == BiomeInit.MICROSCOPIC) {
            BlockFalling.field_149832_M = true;
            // The int chunk coordinates are multiplied by long constants, so the sum is computed
            // in long arithmetic. A chunk therefore gets the same roll and structure whenever it
            // is populated.
            Random random = new Random(world.func_72905_C() + chunkX * 341873128712L + chunkZ * 132897987541L);
            // The weights sum to 100, so roll 0-48 picks WorldGenAtom, 49-73 the random orbit,
            // 74-98 andesite and 99 the ores. Traced for roll 60: acc reaches 49 and fails, then
            // reaches 74 and passes, so index 1 runs.
            int[] weights = {49, 25, 25, 1};
            Runnable[] gens = {
                () -> new WorldGenAtom().generate(world, random, chunkX, chunkZ),
                () -> new WorldGenAtomRandomOrbit().generate(world, random, chunkX, chunkZ),
                () -> new WorldGenAtomAndesite().generate(world, random, chunkX, chunkZ),
                () -> new WorldGenAtomOres().generate(world, random, chunkX, chunkZ)
            };
            int total = 0;
            for(int w : weights) total += w;
            int roll = random.nextInt(total);
            int acc = 0;
            for(int i = 0; i < weights.length; i++) {
                acc += weights[i];
                // The strict comparison makes each slice exactly its weight wide. Because roll is
                // always below total, exactly one generator runs.
                if(roll < acc) {
                    gens[i].run();
                    break;
                }
            }
            // The static flag set above is true only while the chosen generator runs.
            BlockFalling.field_149832_M = false;
        }
    }

    @Override
    public boolean func_185933_a(Chunk chunkIn, int x, int z) {
        return false;
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) {
        // Uses the same func_180494_b biome lookup as the populate check.
        return world.func_180494_b(pos).func_76747_a(type);
    }

    @Override
    public void func_180514_a(Chunk chunkIn, int x, int z) { }

    @Override
    public BlockPos func_180513_a(World worldIn, String name, BlockPos pos, boolean findUnexplored) {
        return null;
    }

    @Override
    public boolean func_193414_a(World worldIn, String name, BlockPos pos) {
        return false;
    }

}
