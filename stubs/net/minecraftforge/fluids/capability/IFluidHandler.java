// Stand-in for Forge's IFluidHandler: something fluid can be drained from.
package net.minecraftforge.fluids.capability;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

/**
 * Lacks Forge's fill and getTankProperties.
 */
public interface IFluidHandler {

    /** Drains that fluid, up to its amount; null when none is drained. doDrain false only tells what would be. */
    @Nullable
    FluidStack drain(FluidStack resource, boolean doDrain);

    /** Drains any fluid, up to maxDrain; null when none is drained. doDrain false only tells what would be. */
    @Nullable
    FluidStack drain(int maxDrain, boolean doDrain);
}
