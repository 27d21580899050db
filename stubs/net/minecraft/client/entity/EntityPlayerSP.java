// Stand-in for Minecraft's EntityPlayerSP: the client's player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {

    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    /** Closes the open screen. */
    public void func_71053_j() {
        // Unlike Minecraft, no close-window packet is sent and the open container is not reset.
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
