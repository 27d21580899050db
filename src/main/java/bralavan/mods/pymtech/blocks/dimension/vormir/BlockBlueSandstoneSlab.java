/*
 * Blue sandstone slab whose behaviour branches on func_176552_j. False here gives a half slab with
 * a half property, and a subclass returning true gets a full block. The constructor, the state
 * container, the metadata methods and the face shape each consult this flag, so it must return a
 * constant for each class. Drops and pick-block always give the single slab item.
 */
package bralavan.mods.pymtech.blocks.dimension.vormir;

import java.util.Random;

import bralavan.mods.pymtech.PymTech;
import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBlueSandstoneSlab extends BlockSlab {

    public BlockBlueSandstoneSlab(String name) {
        super(Material.field_151576_e, MapColor.field_151649_A);
        func_149663_c(name);
        setRegistryName(name);
        func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
        func_149711_c(2.0F); // прочность
        func_149752_b(10.0F); // взрывоустойчивость
        func_149672_a(SoundType.field_185851_d); // звук камня

        field_149783_u = true;
        IBlockState iblockstate = this.field_176227_L.func_177621_b();

        // Only the half slab sets a default half, BOTTOM, because the double variant's state
        // container has no such property.
        if (!this.func_176552_j()) {
            iblockstate = iblockstate.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
        }

        this.func_180632_j(iblockstate);
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return this.func_176552_j() ? BlockFaceShape.SOLID : super.func_193383_a(worldIn, state, pos, face);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Both variants drop the single slab item here, so breaking a double slab gives the single
        // slab item.
        return Item.func_150898_a(PTBlocks.BLUE_SANDSTONE_SLAB);
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        return new ItemStack(PTBlocks.BLUE_SANDSTONE_SLAB, 1);
    }

    public String func_150002_b(int meta) {
        return super.func_149739_a();
    }

    public boolean func_176552_j() {
        return false;
    }

    public IProperty<?> func_176551_l() {
        return field_176554_a;
    }

    public Comparable<?> func_185674_a(ItemStack stack) {
        return BlockSlab.EnumBlockHalf.BOTTOM;
    }

    public IBlockState func_176203_a(int meta) {
        IBlockState iblockstate = this.func_176223_P();

        if (!this.func_176552_j()) {
            // Metadata is the half's ordinal plus one, so with two half values (meta + 1) % 2
            // recovers the ordinal. Ordinal 1 is stored as 2 and read back as (2 + 1) % 2 = 1.
            // Meta 0 also reads as ordinal 1.
            iblockstate = iblockstate.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.values()[(meta + 1) % BlockSlab.EnumBlockHalf.values().length]);
        }

        return iblockstate;
    }

    public int func_176201_c(IBlockState state) {
        return this.func_176552_j() ? 0 : state.func_177229_b(field_176554_a).ordinal() + 1;
    }

    protected BlockStateContainer func_180661_e() {
        return this.func_176552_j() ? super.func_180661_e() : new BlockStateContainer(this, new IProperty[]{field_176554_a});
    }
}
