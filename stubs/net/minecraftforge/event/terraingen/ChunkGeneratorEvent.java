// Stand-in for Forge's ChunkGeneratorEvent: chunk generation events (the host here fires none); ReplaceBiomeBlocks carries the chunk's primer.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ChunkGeneratorEvent extends Event {

    /**
     * Lacks Forge's generator, biome array and event result, so a handler cannot deny the default
     * block replacement here.
     */
    public static class ReplaceBiomeBlocks extends ChunkGeneratorEvent {

        private final World world;
        private final int x;
        private final int z;
        private final ChunkPrimer primer;

        public ReplaceBiomeBlocks(World world, int x, int z, ChunkPrimer primer) {
            this.world = world;
            this.x = x;
            this.z = z;
            this.primer = primer;
        }

        public World getWorld() {
            return world;
        }

        public int getX() {
            return x;
        }

        public int getZ() {
            return z;
        }

        public ChunkPrimer getPrimer() {
            return primer;
        }
    }
}
