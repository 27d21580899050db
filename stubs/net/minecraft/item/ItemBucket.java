// Stand-in for Minecraft's ItemBucket: a bucket holding one fluid, or nothing when empty; it carries the fluid item capability.
package net.minecraft.item;

import net.minecraftforge.fluids.Fluid;

public class ItemBucket extends Item {

    private final Fluid fluid;

    /** A null fluid makes the empty bucket. */
    public ItemBucket(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
