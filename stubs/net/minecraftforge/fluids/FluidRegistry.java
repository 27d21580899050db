// Stand-in for Forge's FluidRegistry: the game's two fluids.
package net.minecraftforge.fluids;

public class FluidRegistry {

    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava");
}
