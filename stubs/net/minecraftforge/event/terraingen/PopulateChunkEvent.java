// Stand-in for Forge's PopulateChunkEvent: chunk population events (the host here fires none).
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PopulateChunkEvent extends Event {

    private final World world;
    private final Random rand;
    private final int chunkX;
    private final int chunkZ;

    /**
     * Lacks the chunk generator and village flag that Forge's constructor also takes and exposes.
     */
    public PopulateChunkEvent(World world, Random rand, int chunkX, int chunkZ) {
        this.world = world;
        this.rand = rand;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public World getWorld() {
        return world;
    }

    public Random getRand() {
        return rand;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }

    public static class Pre extends PopulateChunkEvent {

        public Pre(World world, Random rand, int chunkX, int chunkZ) {
            super(world, rand, chunkX, chunkZ);
        }
    }
}
