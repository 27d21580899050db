// Stand-in for the core library's BlockLCMaterial: the ore block of one material.
package bralavan.mods.lucraftcore.materials.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class BlockLCMaterial extends Block {

	public BlockLCMaterial(String name) {
		super(Material.field_151576_e);
		func_149663_c(name);
		setRegistryName(new ResourceLocation("lucraftcore", name));
	}
}
