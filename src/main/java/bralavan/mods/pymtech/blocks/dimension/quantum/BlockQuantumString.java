/*
 * Defines a block with a brightness property from 0 to 3, kept in metadata and read by
 * comparators, with a TileEntityQuantumString attached to every state. Clicking it sets brightness
 * 3, and a dark string next to a string at brightness 2 also jumps to 3. It drops its own item.
 */
package bralavan.mods.pymtech.blocks.dimension.quantum;

import java.util.Random;

import javax.annotation.Nullable;

import bralavan.mods.lucraftcore.util.blocks.BlockBase;
import bralavan.mods.pymtech.tileentities.TileEntityQuantumString;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockQuantumString extends BlockBase {
	
	/**
	 * Four values fit the four metadata bits, so meta and brightness map one to one.
	 */
	public static final PropertyInteger BRIGHTNESS = PropertyInteger.func_177719_a("brightness", 0, 3);
	
	public BlockQuantumString(String name, Material material) {
		super(name, material);
		this.func_149752_b(6000F);
		this.func_149711_c(44);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BRIGHTNESS, 0));
	}

	// A dark string lights up fully when a neighbouring string is at brightness 2
	public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
		// The cast to World is needed to set state. The lit string becomes 3, not 2, so it does
		// not pass the change on to further dark neighbours.
		if(world instanceof World && world.func_180495_p(neighbor).func_177230_c() == this && world.func_180495_p(pos).func_177229_b(BRIGHTNESS) == 0 && world.func_180495_p(neighbor).func_177229_b(BRIGHTNESS) == 2) {
			((World)world).func_175656_a(pos, world.func_180495_p(pos).func_177226_a(BRIGHTNESS, 3));
		}

	}
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// Runs on both sides and returns false, so the click is not reported as handled.
		worldIn.func_175656_a(pos, state.func_177226_a(BRIGHTNESS, 3));
		return false;
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		// Only defers to the base tick behaviour.
		super.func_180650_b(worldIn, pos, state, rand);
    }
    
    @Override
    public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityQuantumString();
    }
	
	@Override
	public boolean func_149740_M(IBlockState state)
    {
        return true;
    }
	
	/**
	 * Comparators read the brightness directly, giving a signal of 0 to 3.
	 */
	public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
        return blockState.func_177229_b(BRIGHTNESS);
	 }
	
	@Override
	public IBlockState func_176203_a(int meta) {
		// withProperty rejects meta outside 0 to 3, and getMetaFromState only produces that range.
		return this.func_176223_P().func_177226_a(BRIGHTNESS, meta);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(BRIGHTNESS);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
	    return new BlockStateContainer(this, BRIGHTNESS);
	}
	
	@Nullable
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}
	
}
