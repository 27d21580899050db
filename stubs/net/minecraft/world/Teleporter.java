// Stand-in for Minecraft's Teleporter: places an entity arriving in a world; no portals exist here, so it stays where it is.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Teleporter {

    public Teleporter(WorldServer world) {
    }

    /** Called by Entity.changeDimension once the entity is in the target world. */
    public void func_180266_a(Entity entity, float yaw) {
        // Has no dimension 1 case, unlike Minecraft, which builds a platform there.
        if (!func_180620_b(entity, yaw)) {
            func_85188_a(entity);
            func_180620_b(entity, yaw);
        }
    }

    public boolean func_180620_b(Entity entity, float yaw) {
        return true;
    }

    public boolean func_85188_a(Entity entity) {
        return true;
    }
}
