// Stand-in for Forge's GameRegistry: keeps the world generators (run by the world at population) and tile entity names.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {

    /** In run order: lighter weights first, equal weights in registration order. */
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<>();
    private static final List<Integer> weights = new ArrayList<>();
    public static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();

    /**
     * A generator registered twice is listed and run twice here; Forge keeps generators in a set,
     * so a repeat is dropped.
     */
    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        int i = 0;
        while (i < weights.size() && weights.get(i) <= weight)
            i++;
        weights.add(i, weight);
        worldGenerators.add(i, generator);
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation key) {
        tileEntities.put(key, type);
    }

    /** Called by the world when it populates a chunk; each generator gets a random seeded from the world seed and the chunk. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider provider) {
        Random rand = new Random(world.func_72905_C());
        long chunkSeed = (chunkX * (rand.nextLong() | 1L) + chunkZ * (rand.nextLong() | 1L)) ^ world.func_72905_C();
        for (IWorldGenerator g : worldGenerators) {
            rand.setSeed(chunkSeed);
            g.generate(rand, chunkX, chunkZ, world, generator, provider);
        }
    }
}
