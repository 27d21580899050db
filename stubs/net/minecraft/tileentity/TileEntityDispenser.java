// Stand-in for Minecraft's TileEntityDispenser: the dispenser's nine slots.
package net.minecraft.tileentity;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class TileEntityDispenser extends TileEntity {

    private final ItemStack[] slots = new ItemStack[9];

    public TileEntityDispenser() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int slot) {
        return slots[slot];
    }

    /** Puts the stack into the first empty slot and returns that slot, or -1 when none is empty. */
    public int func_146019_a(ItemStack stack) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].func_190926_b()) {
                slots[i] = stack;
                return i;
            }
        }
        return -1;
    }
}
