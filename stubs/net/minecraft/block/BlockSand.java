// Stand-in for Minecraft's BlockSand: falling sand in two variants, sand and red sand (meta 0 and 1).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockSand extends BlockFalling {

    public static final PropertyEnum<EnumType> field_176504_a = PropertyEnum.create("variant", EnumType.class);

    public enum EnumType { SAND, RED_SAND }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176504_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta 3 gives red sand here, while Minecraft maps any meta outside 0..1 to sand.
        return func_176223_P().func_177226_a(field_176504_a, EnumType.values()[meta % 2]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176504_a).ordinal();
    }
}
