// Stand-in for Minecraft's Item: a registry entry; block items are found through the block they place; each stack gets the item's capabilities.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    /** Filled by each ItemBlock as it is made. */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    /** The block's item, or air when it has none. */
    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.AIR : item;
    }

    /** The capabilities of a new stack of this item; null for none. */
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return null;
    }
}
