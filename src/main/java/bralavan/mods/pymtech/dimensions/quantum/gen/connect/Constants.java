/*
 * Region cell width and maximum sphere link distance, plus its square for distance comparisons.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.connect;

public class Constants {
    public static final int REGION_BLOCK_SIZE = 10;
    public static final int MAX_LINK_DIST     = 40;
    public static final int MAX_LINK_DIST_SQ  = MAX_LINK_DIST * MAX_LINK_DIST;
}
