// Stand-in for Forge's FluidBucketWrapper: the fluid item capability of a bucket stack; drained, the bucket becomes the empty bucket.
package net.minecraftforge.fluids.capability.wrappers;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {

    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    /** One bucket of the bucket's fluid, or null for the empty bucket. */
    @Nullable
    public FluidStack getFluid() {
        Fluid fluid = ((ItemBucket) container.func_77973_b()).getFluid();
        return fluid == null ? null : new FluidStack(fluid, Fluid.BUCKET_VOLUME);
    }

    /** Only emptying (null) is called for here: the container becomes the empty bucket. */
    protected void setFluid(@Nullable FluidStack fluid) {
        // The argument is ignored, so any call empties the bucket; Forge fills it with that
        // fluid's bucket when the fluid is not null.
        container = new ItemStack(Items.field_151133_ar);
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        FluidStack fluid = getFluid();
        // A null resource throws here, where Forge returns null; Forge also returns null for a
        // resource under one bucket.
        return fluid == null || resource.getFluid() != fluid.getFluid() ? null : drain(resource.amount, doDrain);
    }

    /** A whole bucket from a single bucket, or nothing. */
    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        FluidStack fluid = getFluid();
        if (fluid == null || container.func_190916_E() != 1 || maxDrain < fluid.amount)
            return null;
        if (doDrain)
            setFluid(null);
        return fluid;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return hasCapability(capability, facing) ? (T) this : null;
    }
}
