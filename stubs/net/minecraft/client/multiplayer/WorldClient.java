// Stand-in for Minecraft's WorldClient: the client's view of the world; on one machine it reads the server world the player stands in.
package net.minecraft.client.multiplayer;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/**
 * Unlike Minecraft's, this does not extend World.
 */
public class WorldClient {

    /** The server world seen. */
    public final World world;

    public WorldClient(World world) {
        this.world = world;
    }

    public Biome func_180494_b(BlockPos pos) {
        return world.func_180494_b(pos);
    }
}
