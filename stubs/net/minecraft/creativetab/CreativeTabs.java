// Stand-in for Minecraft's CreativeTabs: a creative inventory tab with its label and icon (the inventory is not drawn here).
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

    /**
     * The label is ignored and the tab is not registered, unlike Minecraft.
     */
    public CreativeTabs(String label) {
    }

    public abstract ItemStack func_78016_d();
}
