/*
 * Checks the Microscopic dimension from several sides. It covers empty starting chunks with their
 * biome and spawns, which of four atom generators population picks for a roll, how far an atom may
 * reach, the size of biome query results, where ores may go, and the spacing between atoms.
 * recorder gives a World that only logs what a generator places, so a build can be compared block
 * by block with the real world.
 */
package bralavan.mods.pymtech.dimensions.microscopic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtom;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtomAndesite;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtomOres;
import bralavan.mods.pymtech.dimensions.microscopic.gen.WorldGenAtomRandomOrbit;
import bralavan.mods.pymtech.dimensions.microscopic.provider.MicroscopicBiomeProvider;
import bralavan.mods.pymtech.entities.EntityTardigrade;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** The atom generators keep a static spacing rule, so every test here works in its own far-apart chunks. */
public class MicroscopicTest extends ModTest {

    private static final int MICROSCOPIC = PTConfig.MICROSCOPIC_DIMENSION_ID;

    /**
     * Lets the four generators' generate methods sit in one array as method references.
     */
    interface AtomGen {
        boolean generate(World world, Random rand, int chunkX, int chunkZ);
    }

    /** A world that only records the blocks set into it, moved dz blocks on z. */
    private static World recorder(Map<BlockPos, IBlockState> placed, int dz) {
        return new World(MICROSCOPIC, 12345L, false) {
            @Override
            public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
                // The recorded key is the position moved by dz on z; every other World call keeps
                // the base class behaviour.
                placed.put(pos.func_177982_a(0, 0, dz), state);
                return true;
            }
        };
    }

    @Test
    void chunksAreEmptyWithMicroscopicBiomeAndTardigradeSpawns() {
        World world = world(MICROSCOPIC);
        // A lone chunk, not populated: no block in any column.
        for (byte b : world.func_72964_e(-700, 700).func_76605_m())
            assertEquals(Biome.func_185362_a(BiomeInit.MICROSCOPIC), b);
        // Chunk -700, 700 starts at block x -11200, z 11200, so i & 15 and i >> 4 walk its 256
        // columns.
        for (int i = 0; i < 256; i++)
            assertEquals(0, world.func_189649_b(-11200 + (i & 15), 11200 + (i >> 4)));
        assertTrue(world.field_73011_w.func_186060_c().func_177458_a(EnumCreatureType.CREATURE, new BlockPos(-11200, 64, 11200))
                .stream().anyMatch(e -> e.entityClass == EntityTardigrade.class));
    }

    @Test
    void populatedChunkGetsTheAtomItsWeightedRollPicks() {
        // Rolls 0-48 atom, 49-73 random orbit, 74-98 andesite, 99 ores: each branch at an edge of its range.
        int[] rolls = {48, 49, 98, 99};
        AtomGen[] gens = {new WorldGenAtom()::generate, new WorldGenAtomRandomOrbit()::generate,
                new WorldGenAtomAndesite()::generate, new WorldGenAtomOres()::generate};
        World world = world(MICROSCOPIC);
        for (int i = 0; i < rolls.length; i++) {
            // Each roll restarts from chunk 1000, 1000 and steps 8 chunks on x, so the first chunk
            // tried is 1008. It stops when the first nextInt(100) of that chunk's random equals
            // the wanted roll.
            int cx = 1000, cz = 1000;
            Random rand;
            do {
                cx += 8;
                // The random is built the way the test expects population to build its own, so the
                // roll found here is the one population sees. After the roll, rand is left where
                // population's generator would start.
                rand = new Random(world.func_72905_C() + cx * 341873128712L + cz * 132897987541L);
            } while (rand.nextInt(100) != rolls[i]);
            // In the check below, d % 4 - 1 and d / 4 - 1 cover chunk offsets -1 to 2 on both
            // axes. Only offsets 0 and 1 on both axes may be generated: d = 5 is (0, 0) and must
            // be true, while d = 15 is (2, 2) and must be false.
            world.populateChunk(cx, cz);
            // The atom stays in the chunk and its +x, +z and +x+z neighbours: a block beyond them would generate another chunk.
            for (int d = 0; d < 16; d++)
                assertEquals(d % 4 > 0 && d % 4 < 3 && d / 4 > 0 && d / 4 < 3, world.isChunkGenerated(cx - 1 + d % 4, cz - 1 + d / 4),
                        "roll " + rolls[i] + ", chunk " + (d % 4 - 1) + ", " + (d / 4 - 1));
            // The same generator, given the random as the roll left it, builds the same atom 64 chunks
            // away (the spacing rule forbids the same chunk twice).
            Map<BlockPos, IBlockState> expected = new HashMap<>();
            // 64 chunks on is 1024 blocks, so dz = -1024 lays the recorded build over the real
            // chunk's positions.
            assertTrue(gens[i].generate(recorder(expected, -1024), rand, cx, cz + 64));
            for (Map.Entry<BlockPos, IBlockState> e : expected.entrySet())
                assertSame(e.getValue(), world.func_180495_p(e.getKey()), "roll " + rolls[i] + " at " + e.getKey());
        }
    }

    @Test
    void largestOresAtomStaysInTheFourChunksItsPopulationMayWrite() {
        Map<BlockPos, IBlockState> placed = new HashMap<>();
        // Seed 5 draws radius 11. Chunk (-3000, 3000) may write x -48000..-47969 and z 48000..48031.
        assertTrue(new WorldGenAtomOres().generate(recorder(placed, 0), new Random(5), -3000, 3000));
        for (BlockPos p : placed.keySet()) {
            // >> binds looser than +, so this is (x + 48000) >> 5. That is 0 only for x in -48000
            // to -47969; a block further west gives -1.
            assertEquals(0, p.func_177958_n() + 48000 >> 5, "x of " + p);
            assertEquals(0, p.func_177952_p() - 48000 >> 5, "z of " + p);
        }
    }

    @Test
    void biomeQueriesSmallerThanTheLayersPooledArraysReadOnlyTheirArea() {
        MicroscopicBiomeProvider provider = new MicroscopicBiomeProvider(12345L);
        // 10 by 10 is 100 entries, where the layers hand back arrays of at least 256 ids.
        for (Biome[] biomes : new Biome[][] {provider.func_76937_a(null, 3, -7, 10, 10), provider.func_76933_b(null, 3, -7, 10, 10)}) {
            // The result must be exactly 100 long, sized to the query rather than to the larger
            // array the layers return.
            assertEquals(100, biomes.length);
            for (Biome b : biomes)
                assertSame(BiomeInit.MICROSCOPIC, b);
        }
        // Cells 1..3 on both axes: 9 ids, all Microscopic.
        assertTrue(provider.func_76940_a(10, 10, 5, provider.func_76932_a()));
    }

    @Test
    void oresReplaceOnlyDirtAndStoneOnlyInTheMicroscopicDimension() {
        // The same checks run in the Microscopic dimension and in dimension 0, where no ore may
        // appear.
        for (int dimension : new int[] {MICROSCOPIC, 0}) {
            World world = world(dimension);
            int cx = 300, cz = -300;
            // Dirt and stone in a checkerboard filling the chunk above y 0; cell i is x = i & 15, z = i >> 4 & 15, y = i >> 8.
            for (int i = 256; i < 65536; i++)
                world.func_180501_a(new BlockPos(cx * 16 + (i & 15), i >> 8, cz * 16 + (i >> 4 & 15)),
                        ((i ^ i >> 4 ^ i >> 8) & 1) == 0 ? Blocks.field_150346_d.func_176223_P() : Blocks.field_150348_b.func_176223_P(), 2);
            // Runs every registered world generator on that chunk, with null for the last two
            // arguments.
            GameRegistry.generateWorld(cx, cz, world, null, null);
            int dirtOres = 0, stoneOres = 0;
            for (int i = 256; i < 65536; i++) {
                Block block = world.func_180495_p(new BlockPos(cx * 16 + (i & 15), i >> 8, cz * 16 + (i >> 4 & 15))).func_177230_c();
                boolean dirtCell = ((i ^ i >> 4 ^ i >> 8) & 1) == 0;
                if (block == PTBlocks.MICROSCOPIC_DIRT_ORE || block == PTBlocks.MICROSCOPIC_STONE_ORE) {
                    // An ore must match the block it replaced: dirt ore only on dirt cells, and
                    // stone ore only on stone cells.
                    assertEquals(dirtCell, block == PTBlocks.MICROSCOPIC_DIRT_ORE, "ore over the wrong block");
                    if (dirtCell) dirtOres++; else stoneOres++;
                } else
                    assertSame(dirtCell ? Blocks.field_150346_d : Blocks.field_150348_b, block);
            }
            // Both kinds of ore must appear in the Microscopic dimension, and neither may appear
            // in dimension 0.
            assertEquals(dimension == MICROSCOPIC, dirtOres > 0, "dirt ores in " + dimension);
            assertEquals(dimension == MICROSCOPIC, stoneOres > 0, "stone ores in " + dimension);
        }
    }

    @Test
    void atomSpacingRefusesChunksWithinThreeOnBothAxesOfTheLastAtom() {
        Map<BlockPos, IBlockState> placed = new HashMap<>();
        World world = recorder(placed, 0);
        Random rand = new Random(7);
        int x = -4000, z = -4000;
        // Seed 7 feeds the shared random, and this first atom sets the reference point.
        assertTrue(new WorldGenAtom().generate(world, rand, x, z));
        assertFalse(placed.isEmpty());
        placed.clear();
        // Shared by every instance: refused, and nothing is built.
        assertFalse(new WorldGenAtom().generate(world, rand, x + 3, z - 3));
        assertTrue(placed.isEmpty());
        // The refusal did not move the reference point (x + 6 is 3 from x + 3).
        assertTrue(new WorldGenAtom().generate(world, rand, x + 6, z));
        // Close on x, but 4 away on z.
        assertTrue(new WorldGenAtom().generate(world, rand, x + 7, z + 4));
        // placed has not been cleared since the refusal, so it holds the two accepted builds.
        assertFalse(placed.isEmpty());
    }
}
