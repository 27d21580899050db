// Stand-in for Forge's FluidUtil: reads the fluid in a container stack through its fluid handler and finds the bucket that holds a fluid.
package net.minecraftforge.fluids;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class FluidUtil {

    /** What one container of the stack holds, or null when it holds nothing or has no fluid handler. */
    public static FluidStack getFluidContained(ItemStack stack) {
        IFluidHandlerItem handler = getFluidHandler(stack.func_77946_l().func_77979_a(1));
        return handler == null ? null : handler.drain(Integer.MAX_VALUE, false);
    }

    /** The stack's fluid item capability, or null when it has none. */
    public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        return stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
    }

    /** The registered bucket holding the fluid, or the empty stack when it has none. */
    public static ItemStack getFilledBucket(FluidStack fluid) {
        // Forge gives the vanilla bucket for water, lava and milk and a universal bucket for other
        // fluids when that is enabled; here only a registered ItemBucket whose fluid is the same
        // counts.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof ItemBucket && ((ItemBucket) item).getFluid() == fluid.getFluid()) return new ItemStack(item);
        }
        return ItemStack.field_190927_a;
    }
}
