// Stand-in for Forge's IFluidHandlerItem: the fluid handler of one container stack; draining may change the container.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {

    /** The container as it is now, after any drain. */
    ItemStack getContainer();
}
