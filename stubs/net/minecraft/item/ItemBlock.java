// Stand-in for Minecraft's ItemBlock: the item of a block, which Item.func_150898_a finds by the block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {

    public ItemBlock(Block block) {
        BLOCK_TO_ITEM.put(block, this);
    }
}
