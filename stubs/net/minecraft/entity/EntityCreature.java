// Stand-in for Minecraft's EntityCreature: a plain walking creature.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityCreature extends EntityLiving {

    public EntityCreature(World world) {
        super(world);
    }
}
