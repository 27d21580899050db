// Stand-in for Forge's FluidUtil: reads the fluid in a bucket stack and finds the bucket that holds a fluid.
package net.minecraftforge.fluids;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class FluidUtil {

    /** One bucket of the stack's fluid, or null for an empty bucket or any other item. */
    public static FluidStack getFluidContained(ItemStack stack) {
        Item item = stack.func_77973_b();
        if (!(item instanceof ItemBucket) || ((ItemBucket) item).getFluid() == null) return null;
        return new FluidStack(((ItemBucket) item).getFluid(), Fluid.BUCKET_VOLUME);
    }

    /** The registered bucket holding the fluid, or the empty stack when it has none. */
    public static ItemStack getFilledBucket(FluidStack fluid) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof ItemBucket && ((ItemBucket) item).getFluid() == fluid.getFluid()) return new ItemStack(item);
        }
        return ItemStack.field_190927_a;
    }
}
