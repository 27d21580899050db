// Stand-in for Minecraft's EntityVillager: a villager, named in spawn lists.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityVillager extends EntityCreature {

    public EntityVillager(World world) {
        super(world);
    }
}
