// Stand-in for Minecraft's Material: whether a block's stuff is solid and whether placing replaces it.
package net.minecraft.block.material;

public class Material {

    public static final Material field_151579_a = new Material(false, true); // air
    public static final Material field_151576_e = new Material(true, false); // rock
    public static final Material field_151577_b = new Material(true, false); // ground
    public static final Material field_151595_p = new Material(true, false); // sand
    public static final Material WATER = new Material(false, true);
    public static final Material LAVA = new Material(false, true);

    private final boolean solid;
    private final boolean replaceable;

    /**
     * Minecraft's Material takes a MapColor and has more traits, and only solid and replaceable
     * exist here.
     */
    public Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean isReplaceable() {
        return replaceable;
    }
}
