/*
 * Blue sandstone stairs built on a caller-supplied base state, which the stair logic borrows. They
 * are placed in the mod's block tab and report the same blue map colour as the other blue
 * sandstone blocks.
 */
package bralavan.mods.pymtech.blocks.dimension.vormir;

import bralavan.mods.pymtech.PymTech;

import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockBlueSandstoneStairs extends BlockStairs {

    public BlockBlueSandstoneStairs(String name, IBlockState state) {
        super(state);
        func_149663_c(name);
        this.setRegistryName(name);
        this.func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
    }

    /**
     * Возвращает синий цвет для карты.
     */
    @Override
    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return MapColor.field_151649_A;
    }

}
