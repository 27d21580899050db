// Stand-in for Minecraft's EntityLiving: a living entity with a mind of its own (spawn list entries are of this kind).
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {

    public EntityLiving(World world) {
        super(world);
    }
}
