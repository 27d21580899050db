// Stand-in for Minecraft's EntityPlayerMP: the server's player; make one with MinecraftServer.createPlayer.
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
    }
}
