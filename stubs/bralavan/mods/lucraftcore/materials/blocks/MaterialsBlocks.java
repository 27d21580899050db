// Stand-in for the core library's MaterialsBlocks: makes and registers the core's ore block of each material.
package bralavan.mods.lucraftcore.materials.blocks;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import bralavan.mods.lucraftcore.materials.Material;

import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class MaterialsBlocks {

	public static final Map<Material, BlockLCMaterial> ORES = new EnumMap<>(Material.class);

	static {
		for (Material material : Material.values()) {
			BlockLCMaterial ore = new BlockLCMaterial(material.name().toLowerCase(Locale.ROOT) + "_ore");
			ForgeRegistries.BLOCKS.register(ore);
			ORES.put(material, ore);
		}
	}
}
