// Stand-in for Minecraft's WorldServer: the server's world of one dimension.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {

    public WorldServer(MinecraftServer server, int dimension, long seed) {
        // The server argument is not kept, unlike Minecraft.
        super(dimension, seed, false);
    }

    /** Particles are not drawn here. */
    public void func_180505_a(EnumParticleTypes type, boolean longDistance, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... args) {
    }
}
