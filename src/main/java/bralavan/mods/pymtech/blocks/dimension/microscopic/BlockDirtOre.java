/*
 * Defines a shovel-dug ore block that drops a microscopic particle item rather than itself and
 * awards random experience. Every property is fixed in the constructor, and the block has no state
 * of its own.
 */
package bralavan.mods.pymtech.blocks.dimension.microscopic;

import java.util.Random;

import javax.annotation.Nullable;

import bralavan.mods.lucraftcore.util.blocks.BlockBase;
import bralavan.mods.pymtech.PymTech;
import bralavan.mods.pymtech.items.PTItems;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockDirtOre extends BlockBase {

	public BlockDirtOre(String name) {
		super(name, Material.field_151577_b);
		
		func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
		func_149711_c(25);
		func_149752_b(6000);
		setHarvestLevel("shovel", 3);
		func_149672_a(SoundType.field_185853_f);
		func_149713_g(255);
			
	}
	
	@Nullable
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return PTItems.MICROSCOPIC_PARTICLE;
	}
	
	@Override
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		// nextInt(5) gives 0 to 4, so each break awards 5 to 9 experience, and fortune has no
		// effect.
		return 5 + RANDOM.nextInt(5);
	}
	
}
