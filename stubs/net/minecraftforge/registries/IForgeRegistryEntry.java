// Stand-in for Forge's IForgeRegistryEntry: a thing with a registry name, and Impl that keeps it.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {

        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            // A second call overwrites the name here; Forge throws IllegalStateException once a
            // registry name is set.
            this.registryName = name;
            return (T) this;
        }

        /** A name without a domain gets the active mod's id, which here is always "pymtech". */
        public final T setRegistryName(String name) {
            return setRegistryName(name.indexOf(':') < 0 ? new ResourceLocation("pymtech", name) : new ResourceLocation(name));
        }

        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
