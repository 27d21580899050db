// Stand-in for Minecraft's BlockStairs: stairs made of the model state's material (their shape is not modelled here).
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class BlockStairs extends Block {

    protected BlockStairs(IBlockState modelState) {
        // Unlike Minecraft's stairs, these have no facing, half or shape properties.
        super(modelState.func_185904_a());
    }
}
