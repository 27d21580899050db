// Stand-in for Forge's EntityRegistry: the mod's entity classes by name; the stand-in host spawns none by name.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {

    /**
     * Does nothing here; Forge registers the entity for spawning and tracking.
     */
    public static void registerModEntity(ResourceLocation name, Class<? extends Entity> type, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
    }
}
