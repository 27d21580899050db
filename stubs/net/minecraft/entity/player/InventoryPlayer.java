// Stand-in for Minecraft's InventoryPlayer: the player's 36 main slots, the selected one, and the off-hand slot.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    public final ItemStack[] mainInventory = new ItemStack[36];
    public final ItemStack[] offHandInventory = {ItemStack.field_190927_a};
    public int currentItem;

    public InventoryPlayer() {
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike Minecraft, this stub never merges into a matching stack and never shrinks the
        // given stack.
        for (int i = 0; i < mainInventory.length; i++) {
            if (mainInventory[i].func_190926_b()) {
                mainInventory[i] = stack;
                return true;
            }
        }
        return false;
    }

    public void func_70296_d() {
    }
}
