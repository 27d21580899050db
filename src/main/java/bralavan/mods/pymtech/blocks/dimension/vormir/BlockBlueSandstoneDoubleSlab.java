/*
 * Full-height variant of the blue sandstone slab: func_176552_j returns true, which turns off the
 * parent's half-property logic.
 */
package bralavan.mods.pymtech.blocks.dimension.vormir;

public class BlockBlueSandstoneDoubleSlab extends BlockBlueSandstoneSlab {
    public BlockBlueSandstoneDoubleSlab(String name) {
        super(name);
    }

    public boolean func_176552_j() {
        return true;
    }
}
