// Stand-in for Minecraft's ItemStack: an item, a count and a meta, with the capabilities its item gives it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private final int meta;
    private final ICapabilityProvider capabilities;

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
        this.capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    /** Air for an empty stack. */
    public Item func_77973_b() {
        return func_190926_b() ? Items.AIR : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public boolean func_190926_b() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** Takes up to amount items off this stack and returns them as a new stack. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, func_190916_E());
        ItemStack split = new ItemStack(item, taken, meta);
        count -= taken;
        return split;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count, meta);
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return hasCapability(capability, facing) ? capabilities.getCapability(capability, facing) : null;
    }

    @Override
    public String toString() {
        // Minecraft prints the item's unlocalized name and damage here; this stub prints the
        // registry name and meta.
        return func_190916_E() + "x" + func_77973_b().getRegistryName() + "@" + meta;
    }
}
