/*
 * Keeps at most one FluidStack for an anomalistic atom block, with null meaning empty. Callers
 * change it through setStoredFluid and then call sync so that the change reaches the world.
 */
package bralavan.mods.pymtech.tileentities;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidStack;

/**
 * Holds the one fluid stack of an anomalistic atom block.
 */
public class TileEntityAnomalisticAtomBlock extends TileEntity {

    private FluidStack storedFluid;

    public void setStoredFluid(FluidStack fluid) {
        this.storedFluid = fluid;
    }

    public FluidStack getStoredFluid() {
        return storedFluid;
    }

    public boolean hasStoredFluid() {
        return storedFluid != null;
    }

    /**
     * Marks the tile changed and tells the world its block changed, so watchers see the new fluid.
     */
    public void sync() {
        func_70296_d();
        // The same state is passed as both the old and the new state, since only the tile's data
        // changed.
        IBlockState state = func_145831_w().func_180495_p(func_174877_v());
        func_145831_w().func_184138_a(func_174877_v(), state, state, 3);
    }

}
