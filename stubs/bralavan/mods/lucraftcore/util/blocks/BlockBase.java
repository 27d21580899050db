// Stand-in for the core library's BlockBase: a block whose registry and unlocalized names come from its name.
package bralavan.mods.lucraftcore.util.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockBase extends Block {

	public BlockBase(String name, Material material) {
		super(material);
		func_149663_c(name);
		setRegistryName(name);
	}
}
