// Stand-in for Minecraft's EntityWolf: a wolf, tamed or not.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityWolf extends EntityCreature {

    private boolean tamed;

    public EntityWolf(World world) {
        super(world);
    }

    public boolean func_70909_n() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }
}
