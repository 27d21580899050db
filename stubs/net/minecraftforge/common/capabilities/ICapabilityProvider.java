// Stand-in for Forge's ICapabilityProvider: what answers a stack's capabilities (an item makes one for each stack).
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public interface ICapabilityProvider {

    boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing);

    /** The capability's object, or null when there is none. */
    @Nullable
    <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing);
}
