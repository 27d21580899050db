// Stand-in for Forge's Fluid: a named fluid; a bucket holds BUCKET_VOLUME millibuckets of it.
package net.minecraftforge.fluids;

public class Fluid {

    public static final int BUCKET_VOLUME = 1000;

    private final String name;

    /**
     * Forge's constructor also takes the still and flowing texture locations.
     */
    public Fluid(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
