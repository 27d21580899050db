// Stand-in for Minecraft's IBehaviorDispenseItem: what a dispenser does with one item.
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IBehaviorDispenseItem {

    /** Dispenses from the stack and returns what stays in the dispenser's slot. */
    ItemStack func_82482_a(IBlockSource source, ItemStack stack);
}
