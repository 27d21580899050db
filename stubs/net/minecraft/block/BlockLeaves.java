// Stand-in for Minecraft's BlockLeaves: leaves with the check-decay flag (decay does not run here).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;

/**
 * Minecraft's BlockLeaves is abstract, but this one can be made directly.
 */
public class BlockLeaves extends Block {

    public static final PropertyBool field_176237_a = PropertyBool.create("check_decay");

    public BlockLeaves() {
        super(Material.field_151577_b);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176237_a);
    }
}
