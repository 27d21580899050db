/*
 * Builds the soul dimension on the test server, populates a row of five chunks and checks them
 * column by column: biome, bedrock and red sand layers, sand and water stripes at y 4, and trees
 * rooted on sand. Tree spots are gathered across chunks to show that each chunk places at most one
 * tree at a spot of its own. Last, the provider's chunk generator is asked whether villagers may
 * spawn.
 */
package bralavan.mods.pymtech.dimensions.soul;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.dimensions.BiomeInit;

import net.minecraft.block.BlockSand;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

public class SoulWorldTest extends ModTest {

    @Test
    void layersStripesTreesAndVillagers() {
        World world = world(PTConfig.SOUL_DIMENSION_ID);
        // The provider's single biome, also where no chunk was made (the base init's default knows none).
        assertSame(BiomeInit.SOUL, world.func_180494_b(new BlockPos(100000, 5, -100000)));
        IBlockState redSand = Blocks.field_150354_m.func_176223_P().func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND);
        // Populates chunks -2 to 2 in row z 1 before any of them is read.
        for (int cx = -2; cx <= 2; cx++)
            world.populateChunk(cx, 1);
        Set<Integer> treeSpots = new HashSet<>();
        int trees = 0;
        for (int cx = -2; cx <= 2; cx++) {
            Chunk chunk = world.func_72964_e(cx, 1);
            assertTrue(chunk.populated);
            for (byte b : chunk.func_76605_m())
                assertEquals(Biome.func_185362_a(BiomeInit.SOUL), b);
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++) {
                    assertSame(Blocks.field_150357_h, chunk.getState(x, 0, z).func_177230_c());
                    // y 1 to 3 is red sand under every column.
                    for (int y = 1; y <= 3; y++)
                        assertSame(redSand, chunk.getState(x, y, z));
                    // Stripes of 3 by world x, on through negative x: -3..-1 water, 0..2 sand, 3..5 water.
                    boolean sand = Math.floorMod(cx * 16 + x, 6) < 3;
                    assertSame(sand ? redSand : Blocks.field_150355_j.func_176223_P(), chunk.getState(x, 4, z), "x " + (cx * 16 + x));
                    if (chunk.getState(x, 5, z).func_177230_c() == Blocks.field_150364_r) {
                        // A tree on red sand: a trunk of 4 or 5 logs under leaves.
                        assertTrue(sand);
                        // Walks up from y 5 past the logs; top is the first non-log, so 9 or 10
                        // means a trunk of 4 or 5 logs.
                        int top = 5;
                        while (chunk.getState(x, top, z).func_177230_c() == Blocks.field_150364_r)
                            top++;
                        assertTrue(top == 9 || top == 10, "trunk top " + top);
                        assertSame(Blocks.field_150362_t, chunk.getState(x, top, z).func_177230_c());
                        trees++;
                        // x * 16 + z names a column from 0 to 255, e.g. x 3 and z 7 give 55.
                        treeSpots.add(x * 16 + z);
                    }
                }
        }
        // At most one tree a chunk, and each chunk draws its own spot (a per-chunk seed).
        assertEquals(trees, treeSpots.size(), "trees sharing a spot");
        // Five chunks must give three to five trees.
        assertTrue(trees >= 3 && trees <= 5, "trees " + trees);
        // Villagers must be among the creatures that may spawn at (-20, 5, 20).
        assertTrue(world.field_73011_w.func_186060_c().func_177458_a(EnumCreatureType.CREATURE, new BlockPos(-20, 5, 20))
                .stream().anyMatch(e -> e.entityClass == EntityVillager.class));
    }
}
