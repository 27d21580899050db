// Stand-in for Minecraft's EntityLivingBase: a living entity, with its forward movement input.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {

    public float field_191988_bg;

    public EntityLivingBase(World world) {
        super(world);
    }
}
