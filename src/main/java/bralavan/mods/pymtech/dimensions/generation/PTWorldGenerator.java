/*
 * Adds the Vormir dungeon structure to terrain generation in the Vormir dimension. A static
 * initializer registers the structure start, its pieces and a /locate entry when the class is
 * initialized. The two static event handlers act only in Vormir worlds while
 * PTConfig.GENERATE_VORMIR_DUNGEON is true. Each builds a fresh MapGenVormirDungeon, which gets
 * the chunk primer during ReplaceBiomeBlocks and later the chunk's random and position during
 * PopulateChunkEvent.Pre.
 */
package bralavan.mods.pymtech.dimensions.generation;

import java.util.Random;

import bralavan.mods.lucraftcore.util.commands.CommandLocateExt;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.dimensions.PTDimensions;
import bralavan.mods.pymtech.dimensions.vormir.dungeons.ComponentVormirDungeon;
import bralavan.mods.pymtech.dimensions.vormir.dungeons.MapGenVormirDungeon;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraftforge.event.terraingen.ChunkGeneratorEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "pymtech")
public class PTWorldGenerator implements IWorldGenerator {

    static {
        // Register the dungeon structure with the game so it can be loaded from save files
        MapGenStructureIO.func_143034_b(MapGenVormirDungeon.Start.class, "VormirDungeon");
        // Register the dungeon pieces
        ComponentVormirDungeon.registerScatteredFeaturePieces();
        // Register /locate support
        CommandLocateExt.ENTRIES.put("VormirDungeon", (world, pos) -> new MapGenVormirDungeon().func_180706_b(world, pos, false));
    }

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        if (world.field_73011_w.func_186058_p() == PTDimensions.VORMIR) {
        }
    }

    @SubscribeEvent
    public static void onReplaceBiomesBlocks(ChunkGeneratorEvent.ReplaceBiomeBlocks e) {
        // Each event gets a new generator, so this class keeps no dungeon object between the
        // primer pass and the populate pass.
        if (e.getWorld().field_73011_w.func_186058_p() == PTDimensions.VORMIR && PTConfig.GENERATE_VORMIR_DUNGEON) {
            new MapGenVormirDungeon().func_186125_a(e.getWorld(), e.getX(), e.getZ(), e.getPrimer());
        }
    }

    @SubscribeEvent
    public static void onPopulateChunkPre(PopulateChunkEvent.Pre e) {
        if (e.getWorld().field_73011_w.func_186058_p() == PTDimensions.VORMIR && PTConfig.GENERATE_VORMIR_DUNGEON) {
            // ChunkPos takes the event's chunk coordinates directly, not block coordinates.
            new MapGenVormirDungeon().func_175794_a(e.getWorld(), e.getRand(), new ChunkPos(e.getChunkX(), e.getChunkZ()));
        }
    }

}
