/*
 * A creature with no behaviour beyond EntityCreature's; the constructor taking World is the form
 * the entity registry creates it with.
 */
package bralavan.mods.pymtech.entities;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

/**
 * A plain creature of the Microscopic dimension's spawn lists.
 */
public class EntityTardigrade extends EntityCreature {

    public EntityTardigrade(World world) {
        super(world);
    }

}
