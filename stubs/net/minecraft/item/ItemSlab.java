// Stand-in for Minecraft's ItemSlab: the single slab's item, which in the game turns a slab placed on a slab into the double slab; the stand-in host places no items.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;

public class ItemSlab extends ItemBlock {

    public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
        super(block);
    }
}
