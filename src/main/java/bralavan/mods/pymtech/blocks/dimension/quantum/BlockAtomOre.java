/*
 * Defines a pickaxe-mined ore block that yields a quantum particle item instead of itself, plus
 * random experience. It is configured entirely in its constructor and has no block state of its
 * own.
 */
package bralavan.mods.pymtech.blocks.dimension.quantum;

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

public class BlockAtomOre extends BlockBase {

	public BlockAtomOre(String name) {
		super(name, Material.field_151576_e);
		
		func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
		func_149711_c(25);
		func_149752_b(6000);
		// Needs a pickaxe of harvest level 3, one above the plain atom block.
		setHarvestLevel("pickaxe", 3);
		func_149672_a(SoundType.field_185852_e);
		func_149713_g(255);
			
	}
	
	@Nullable
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return PTItems.QUANTUM_PARTICLE;
	}
	
	@Override
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		// 5 plus 0 to 4 gives 5 to 9 experience.
		return 5 + RANDOM.nextInt(5);
	}
	
}
