// Stand-in for Minecraft's WorldGenAbstractTree: the base of tree features.
package net.minecraft.world.gen.feature;

public abstract class WorldGenAbstractTree extends WorldGenerator {

    /** notify: whether placed blocks tell their neighbours (the trees here set their own flags). */
    public WorldGenAbstractTree(boolean notify) {
    }
}
