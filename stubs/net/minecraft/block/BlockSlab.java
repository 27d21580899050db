// Stand-in for Minecraft's BlockSlab: a half block whose half (bottom or top) is a state property; the double form has none.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockSlab extends Block {

    public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.create("half", EnumBlockHalf.class);

    public enum EnumBlockHalf { BOTTOM, TOP }

    public BlockSlab(Material material, MapColor mapColor) {
        super(material, mapColor);
    }

    public abstract boolean func_176552_j();

    public abstract IProperty<?> func_176551_l();

    public abstract Comparable<?> func_185674_a(ItemStack stack);

    public abstract String func_150002_b(int meta);

    /** A double slab drops two single slabs. */
    @Override
    public int func_149745_a(Random random) {
        return func_176552_j() ? 2 : 1;
    }

    /** A single slab is solid only on the face of its own half. */
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        if (func_176552_j()) return BlockFaceShape.SOLID;
        EnumFacing solidFace = state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP ? EnumFacing.UP : EnumFacing.DOWN;
        return face == solidFace ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }
}
