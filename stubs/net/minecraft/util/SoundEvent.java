// Stand-in for Minecraft's SoundEvent: a named sound, a registry entry (sound is not played here).
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {

    /** The sound's name is also its registry name. */
    public SoundEvent(ResourceLocation name) {
        setRegistryName(name);
    }
}
