// Stand-in for Forge's CapabilityFluidHandler: the key of the fluid-container item capability (bucket stacks have it).
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {

    /**
     * Forge leaves this null until capability injection at startup; here it exists from class
     * load.
     */
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = new Capability<>();
}
