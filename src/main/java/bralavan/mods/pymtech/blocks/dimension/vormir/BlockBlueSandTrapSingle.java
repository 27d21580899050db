/*
 * Blue-sand trap block that turns into blue sand on the server when an entity steps on it, with no
 * spreading to nearby traps. Breaking it gives back the trap block itself, and it reports the same
 * blue map colour and dust value as the other blue-sand blocks.
 */
package bralavan.mods.pymtech.blocks.dimension.vormir;

import java.util.ArrayList;
import java.util.List;

import bralavan.mods.pymtech.PymTech;
import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockBlueSandTrapSingle extends Block {

    public BlockBlueSandTrapSingle(String name) {
        super(Material.field_151595_p);
        func_149711_c(0.5F);
        func_149663_c(name);
        setRegistryName(name);
        func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
    }

    @SideOnly(Side.CLIENT)
    public int getDustColor(IBlockState state)
    {
        return 86374;
    }

    @Override
    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return MapColor.field_151649_A;
    }

    /**
     * Always returns a fresh one-element list holding this block's item, whatever the fortune, so
     * a broken trap can be placed again rather than dropping sand.
     */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        List<ItemStack> drops = new ArrayList<>();
        drops.add(new ItemStack(this));
        return drops;
    }

    // When entity walks on this block, convert to sand
    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
        // The swap runs only when field_72995_K is false; flag 3 updates neighbours and sends the
        // change to clients.
        if (!worldIn.field_72995_K) {
            worldIn.func_180501_a(pos, PTBlocks.BLUE_SAND.func_176223_P(), 3);
        }
        super.func_176199_a(worldIn, pos, entityIn);
    }
}
