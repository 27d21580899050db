/*
 * Defines a plain pickaxe-mined building block that always drops exactly one of itself and never
 * gives experience.
 */
package bralavan.mods.pymtech.blocks.dimension.quantum;

import java.util.Random;

import javax.annotation.Nullable;

import bralavan.mods.lucraftcore.util.blocks.BlockBase;
import bralavan.mods.pymtech.PymTech;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockAtom extends BlockBase {

	public BlockAtom(String name) {
		super(name, Material.field_151576_e);
		
		func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
		// Hardness 25 with blast resistance 6000 makes it slow to break by hand and nearly immune
		// to explosions, and it is dug with a level-2 pickaxe.
		func_149711_c(25);
		func_149752_b(6000);
		setHarvestLevel("pickaxe", 2);
		func_149672_a(SoundType.field_185851_d);
		func_149713_g(255);
			
	}
	
	@Nullable
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}
	
	@Override
	public int func_149745_a(Random random) {
		// Fixed at one, ignoring the random source.
		return 1;
	}
	
	@Override
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		return 0;
	}
	
}
