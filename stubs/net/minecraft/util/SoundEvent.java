// Stand-in for Minecraft's SoundEvent: a named sound, a registry entry (sound is not played here).
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * The constructor discards the name, whereas Minecraft's SoundEvent keeps it and returns it from
 * getSoundName.
 */
public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {

    /** The name is what the game plays; naming the registry entry is the registering code's part. */
    public SoundEvent(ResourceLocation name) {
    }
}
