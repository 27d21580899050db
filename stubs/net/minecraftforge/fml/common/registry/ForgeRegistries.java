// Stand-in for Forge's ForgeRegistries: the block, item, biome and sound registries.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ForgeRegistries {

    public static final IForgeRegistry<Block> BLOCKS = new Registry<>(null);
    public static final IForgeRegistry<Item> ITEMS = new Registry<>(null);
    public static final IForgeRegistry<Biome> BIOMES = new Registry<>(Biome::registerBiome);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>(null);

    static {
        // Reading these loads the game's own blocks and items, which register themselves here.
        Object[] vanilla = { Blocks.field_150350_a, Items.field_151133_ar };
    }

    private static class Registry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {

        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        private final Consumer<V> onAdd;

        Registry(Consumer<V> onAdd) {
            this.onAdd = onAdd;
        }

        @Override
        public void register(V value) {
            if (value.getRegistryName() == null)
                throw new IllegalArgumentException("Can't register an entry without a registry name: " + value);
            // A second entry under the same name silently replaces the first here; Forge throws
            // unless overrides are allowed.
            entries.put(value.getRegistryName(), value);
            if (onAdd != null) onAdd.accept(value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        @Override
        public List<V> getValues() {
            return new ArrayList<>(entries.values());
        }
    }
}
