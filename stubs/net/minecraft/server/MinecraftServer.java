// Stand-in for Minecraft's MinecraftServer: one world per registered dimension, made on first ask, entities by id, a task queue and the tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class MinecraftServer implements IThreadListener {

    private final long seed;
    private final Map<Integer, WorldServer> worlds = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** The new server becomes FMLCommonHandler.instance().getMinecraftServerInstance(). */
    public MinecraftServer(long seed) {
        this.seed = seed;
        FMLCommonHandler.instance().server = this;
    }

    /** The world of a registered dimension, made on first ask; null for an unregistered id. */
    public WorldServer func_71218_a(int dimension) {
        WorldServer world = worlds.get(dimension);
        if (world == null && DimensionManager.getProviderType(dimension) != null) {
            world = new WorldServer(this, dimension, seed);
            worlds.put(dimension, world);
        }
        return world;
    }

    /** The entity with that id in any world made so far, or null. */
    @Nullable
    public Entity func_175576_a(UUID uuid) {
        for (WorldServer world : worlds.values()) {
            for (Entity entity : world.field_72996_f) {
                if (entity.func_110124_au().equals(uuid))
                    return entity;
            }
        }
        return null;
    }

    /** Runs at the start of the next tick. */
    @Override
    public void func_152344_a(Runnable task) {
        // Minecraft runs a task at once when it is called on the server thread; this stub always
        // queues it until the next tick() call.
        tasks.add(task);
    }

    /** Runs the queued tasks, then ticks every world made so far once. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null)
            task.run();
        for (WorldServer world : new ArrayList<>(worlds.values()))
            world.func_72835_b();
    }

    /** Spawns a server player in that dimension's world at x, y, z. */
    public EntityPlayerMP createPlayer(String name, int dimension, double x, double y, double z) {
        WorldServer world = func_71218_a(dimension);
        EntityPlayerMP player = new EntityPlayerMP(this, world, name);
        player.func_70012_b(x, y, z, 0.0F, 0.0F);
        world.func_72838_d(player);
        return player;
    }
}
