// Stand-in for Forge's BlockFluidBase: the block of a modded fluid, which names its fluid.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockFluidBase extends Block {

    private final Fluid fluid;

    public BlockFluidBase(Fluid fluid, Material material) {
        super(material);
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
