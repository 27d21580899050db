package bralavan.mods.pymtech.blocks.dimension.vormir;

import bralavan.mods.pymtech.PymTech;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Falls under gravity like vanilla sand. Both trap blocks turn into this block when they are
 * triggered.
 */
public class BlockBlueSand extends BlockFalling {

    public BlockBlueSand(String name) {
        func_149663_c(name); // unlocalized name
        setRegistryName(name);
        func_149711_c(0.5F); // hardness
        func_149672_a(SoundType.field_185855_h); // sound type (sand default)
        func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
    }

    /**
     * Color of the dust particles shown while this block falls.
     */
    @SideOnly(Side.CLIENT)
    public int func_189876_x(IBlockState state)
    {
        // Kept equal to the dust colour value in the trap blocks, so a converted trap looks the
        // same as before.
        return 86374;
    }
    /**
     * Возвращает синий цвет для карты.
     */
    @Override
    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return MapColor.field_151649_A;
    }
}
