// Stand-in for Minecraft's MapColor: the colour a block shows on maps (maps are not drawn here).
package net.minecraft.block.material;

public class MapColor {

    /**
     * These carry no colour value or index, unlike Minecraft's.
     */
    public static final MapColor NONE = new MapColor();
    public static final MapColor field_151649_A = new MapColor(); // blue
}
