// Stand-in for Forge's FluidStack: an amount of one fluid, in millibuckets.
package net.minecraftforge.fluids;

public class FluidStack {

    private final Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }

    /**
     * There is no NBT tag here, while Forge's copy also copies the tag.
     */
    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }

    @Override
    public String toString() {
        return amount + "mB " + fluid.getName();
    }
}
