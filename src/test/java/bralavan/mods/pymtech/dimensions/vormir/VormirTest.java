/*
 * Exercises the Vormir dimension: its terrain and lakes, the dungeon found through the locate
 * command, the seeded rule that places dungeons, and the death trigger that turns to sand and
 * drops a soul stone. Helpers read a block, find the dungeon's ground from its traps, list dropped
 * soul stones and post a death event straight to the Forge bus without killing the entity. The
 * dungeon's chunk must be populated before ground() is called, because the traps exist only after
 * population.
 */
package bralavan.mods.pymtech.dimensions.vormir;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import bralavan.mods.lucraftcore.util.commands.CommandLocateExt;
import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.vormir.dungeons.MapGenVormirDungeon;
import bralavan.mods.pymtech.items.PTItems;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class VormirTest extends ModTest {

    private static final int VORMIR = PTConfig.VORMIR_DIMENSION_ID;

    private static Block at(World world, int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    /** The ground G under the located dungeon's room, after populating its chunk (traps at G + 1). */
    private static int ground(World world, BlockPos located) {
        // Scans down from the top for the first trap; reaching y 0 fails the test, and the block
        // below the trap is the ground.
        int y = 255;
        while (at(world, located.func_177958_n(), y, located.func_177952_p()) != PTBlocks.BLUE_SAND_TRAP)
            assertTrue(--y > 0, "no trap under " + located);
        return y - 1;
    }

    private static List<EntityItem> soulStones(World world) {
        // Picks the item entities loaded in the world whose stack holds the soul stone.
        return world.field_72996_f.stream().filter(e -> e instanceof EntityItem).map(e -> (EntityItem) e)
                .filter(e -> e.getItem().func_77973_b() == PTItems.SOUL_STONE).collect(Collectors.toList());
    }

    private static void die(EntityLivingBase entity, DamageSource source) {
        // Posts the death event on the bus directly, so handlers see a death whatever the entity's
        // health is.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, source));
    }

    @Test
    void terrainLakesAndDungeonFoundByName() {
        World world = world(VORMIR);
        // A lone, unpopulated chunk: bedrock, blue sandstone, five layers of blue sand on top near y 64.
        Chunk chunk = world.func_72964_e(40, -40);
        int low = 255, high = 0;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                // Height minus 1 is the top solid block; block 640 is chunk 40's first column and
                // -640 is chunk -40's.
                int h = world.func_189649_b(640 + x, -640 + z) - 1;
                low = Math.min(low, h);
                high = Math.max(high, h);
                assertTrue(h >= 60 && h <= 68, "height " + h);
                assertSame(Blocks.field_150357_h, chunk.getState(x, 0, z).func_177230_c());
                // The top five blocks, h - 4 to h, are blue sand and everything from y 1 below
                // them is sandstone; h 64 gives sandstone up to 59 and sand from 60 to 64.
                for (int y = 1; y <= h; y++)
                    assertSame(y < h - 4 ? PTBlocks.BLUE_SANDSTONE : PTBlocks.BLUE_SAND, chunk.getState(x, y, z).func_177230_c());
            }
        // A spread of heights shows the terrain is not flat.
        assertTrue(low < high, "flat terrain");

        BlockPos from = new BlockPos(0, 64, 0);
        // The locate command's entry and the generator's own search must give the same position.
        BlockPos located = CommandLocateExt.ENTRIES.get("VormirDungeon").apply(world, from);
        VormirChunkGenerator generator = (VormirChunkGenerator) world.field_73011_w.func_186060_c();
        assertEquals(located, generator.func_180513_a(world, "VormirDungeon", from, false));
        // An unknown structure name gives null.
        assertNull(generator.func_180513_a(world, "Stronghold", from, false));
        int lx = located.func_177958_n(), lz = located.func_177952_p();
        int waterChunks = 0;
        // Populates the 3 x 3 chunks around the dungeon's chunk and counts those with at least one
        // water block; break stops at the first one found.
        for (int cx = (lx >> 4) - 1; cx <= (lx >> 4) + 1; cx++)
            for (int cz = (lz >> 4) - 1; cz <= (lz >> 4) + 1; cz++) {
                Chunk c = world.populateChunk(cx, cz);
                for (int i = 0; i < 65536; i++)
                    if (c.getState(i & 15, i >> 8, i >> 4 & 15).func_177230_c() == Blocks.field_150355_j) {
                        waterChunks++;
                        break;
                    }
            }
        assertTrue(waterChunks > 0 && waterChunks < 9, "chunks with lakes: " + waterChunks);
        // The dungeon stands there: 3x3 traps over a 30-deep pit, the trigger at its bottom.
        int g = ground(world, located);
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++) {
                assertSame(PTBlocks.BLUE_SAND_TRAP, at(world, lx + dx, g + 1, lz + dz));
                // Air from g - 29 to g makes the pit 30 blocks deep under each trap.
                for (int y = g - 29; y <= g; y++)
                    assertSame(Blocks.field_150350_a, at(world, lx + dx, y, lz + dz));
            }
        assertSame(PTBlocks.DEATH_TRIGGER_BLOCK, at(world, lx, g - 30, lz));
    }

    /** One dungeon chunk per 16 x 16 chunk square, by the seed; the search answers the nearest, in whichever square. */
    @Test
    void dungeonRuleGivesOneSeededChunkPerRegionAndTheSearchFindsTheNearest() {
        // Exposes the dungeon placement rule: setting the world field is all the chunk check
        // needs, and chunks() lists the accepting chunks of a 16 x 16 chunk region.
        class Rule extends MapGenVormirDungeon {
            Rule(World world) {
                field_75039_c = world;
            }

            List<Long> chunks(int regionX, int regionZ) {
                List<Long> found = new ArrayList<>();
                for (int x = regionX * 16; x < regionX * 16 + 16; x++)
                    for (int z = regionZ * 16; z < regionZ * 16 + 16; z++)
                        if (func_75047_a(x, z))
                            found.add((long) x << 32 | z & 0xffffffffL);
                return found;
            }
        }
        Rule rule = new Rule(world(VORMIR));
        // Expects the test world's seed to be 12345, since its chunks must equal this server's.
        Rule sameSeed = new Rule(new MinecraftServer(12345L).func_71218_a(VORMIR));
        Rule otherSeed = new Rule(new MinecraftServer(54321L).func_71218_a(VORMIR));
        boolean moved = false;
        // In the four regions around the origin there is exactly one chunk each, the same seed
        // repeats it, and another seed moves at least one of them.
        for (int rx = -1; rx <= 0; rx++)
            for (int rz = -1; rz <= 0; rz++) {
                assertEquals(1, rule.chunks(rx, rz).size());
                assertEquals(rule.chunks(rx, rz), sameSeed.chunks(rx, rz));
                moved |= !rule.chunks(rx, rz).equals(otherSeed.chunks(rx, rz));
            }
        assertTrue(moved);
        for (BlockPos from : new BlockPos[] { new BlockPos(0, 64, 0), new BlockPos(-200, 64, 250), new BlockPos(3000, 64, -4000) }) {
            // Regions are 256 blocks wide; floorDiv puts -200 in region -1 and -4000 in region
            // -16.
            int rx = Math.floorDiv(from.func_177958_n(), 256), rz = Math.floorDiv(from.func_177952_p(), 256);
            BlockPos nearest = null;
            // The expected answer is the nearest dungeon chunk centre, at y 64, among the 5 x 5
            // regions around the start.
            for (int x = rx - 2; x <= rx + 2; x++)
                for (int z = rz - 2; z <= rz + 2; z++) {
                    long chunk = rule.chunks(x, z).get(0);
                    // The arithmetic shift restores x with its sign and the int cast keeps z; << 4
                    // turns a chunk into its first block.
                    BlockPos middle = new BlockPos(((int) (chunk >> 32) << 4) + 8, 64, ((int) chunk << 4) + 8);
                    if (nearest == null || middle.func_177951_i(from) < nearest.func_177951_i(from))
                        nearest = middle;
                }
            assertEquals(nearest, rule.func_180706_b(world(VORMIR), from, false), from.toString());
        }
    }

    @Test
    void fallDeathIntoThePitTurnsTheTriggerToSandAndDropsTheSoulStone() {
        World world = world(VORMIR);
        BlockPos located = CommandLocateExt.ENTRIES.get("VormirDungeon").apply(world, new BlockPos(0, 64, 0));
        int lx = located.func_177958_n(), lz = located.func_177952_p();
        // Populating builds the traps and the pit that ground() needs.
        world.populateChunk(lx >> 4, lz >> 4);
        int g = ground(world, located);
        // Spawns the player just above the traps so it falls through them.
        EntityPlayerMP player = server.createPlayer("victim", VORMIR, lx + 0.5, g + 2, lz + 0.5);
        // Ticks at most 100 times, stopping once the player has landed more than 20 blocks below
        // the ground.
        for (int t = 0; t < 100 && !(player.field_70122_E && player.field_70163_u < g - 20); t++)
            tick(1);
        assertTrue(player.field_70163_u < g - 20, "still at " + player.field_70163_u);
        die(player, DamageSource.FALL);
        // The trigger at the pit's bottom has turned to blue sand.
        assertSame(PTBlocks.BLUE_SAND, at(world, lx, g - 30, lz));
        List<EntityItem> stones = soulStones(world);
        assertEquals(1, stones.size());
        // On the surface above the trigger: the first air over it (the fallen traps lie at the pit's bottom).
        int surface = g - 29;
        while (at(world, lx, surface, lz) != Blocks.field_150350_a)
            surface++;
        assertEquals(new BlockPos(lx, surface, lz), stones.get(0).func_180425_c());
    }

    @Test
    void onlyFallDeathsOfPlayersAndTamedWolvesWithinReachTurnOneTrigger() {
        World world = world(0);
        // Two triggers three blocks apart on the flat overworld, far from spawn.
        world.func_175656_a(new BlockPos(2000, 10, 2000), PTBlocks.DEATH_TRIGGER_BLOCK.func_176223_P());
        world.func_175656_a(new BlockPos(2003, 10, 2000), PTBlocks.DEATH_TRIGGER_BLOCK.func_176223_P());
        EntityWolf wolf = new EntityWolf(world);
        wolf.func_70107_b(2001.5, 15, 2000.5);
        EntityVillager villager = new EntityVillager(world);
        villager.func_70107_b(2001.5, 15, 2000.5);
        // None of these turns a trigger: an untamed wolf, a villager, and a player killed by
        // something other than a fall.
        die(wolf, DamageSource.FALL);
        die(villager, DamageSource.FALL);
        die(server.createPlayer("near", 0, 2001.5, 15, 2000.5), DamageSource.GENERIC);
        // 41 blocks from the nearer trigger: out of reach.
        die(server.createPlayer("far", 0, 2044.5, 15, 2000.5), DamageSource.FALL);
        assertSame(PTBlocks.DEATH_TRIGGER_BLOCK, at(world, 2000, 10, 2000));
        assertSame(PTBlocks.DEATH_TRIGGER_BLOCK, at(world, 2003, 10, 2000));
        assertTrue(soulStones(world).isEmpty());

        // 40 blocks from the trigger at x 2003: just within reach.
        die(server.createPlayer("edge", 0, 2043.5, 15, 2000.5), DamageSource.FALL);
        assertSame(PTBlocks.DEATH_TRIGGER_BLOCK, at(world, 2000, 10, 2000));
        // Only the nearer trigger, at x 2003, turns.
        assertSame(PTBlocks.BLUE_SAND, at(world, 2003, 10, 2000));
        wolf.setTamed(true);
        die(wolf, DamageSource.FALL);
        // With 2003 already sand, the tamed wolf's fall death turns the remaining trigger at 2000.
        assertSame(PTBlocks.BLUE_SAND, at(world, 2000, 10, 2000));
        List<EntityItem> stones = soulStones(world);
        assertEquals(2, stones.size());
        // Each dropped on the flat world's surface (y 64) above its turned block.
        for (int i = 0; i < 2; i++) {
            // Stones are listed in drop order, so the first belongs to the trigger at 2003.
            assertEquals((i == 0 ? 2003 : 2000) + 0.5, stones.get(i).field_70165_t);
            assertEquals(64.0, stones.get(i).field_70163_u);
        }
    }
}
