/*
 * Builds a biome whose two block-state fields, field_76752_A and field_76753_B, both hold the red
 * sand variant. It then zeroes four counters on field_76760_I and empties four spawn lists, and
 * adds a single villager entry to field_76762_K.
 */
package bralavan.mods.pymtech.dimensions.soul.biome;

import net.minecraft.block.BlockSand;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.Biome;

public class BiomeSoul extends Biome {
	
	public BiomeSoul() {
		super(new Biome.BiomeProperties("Soul").func_185398_c(0.125F).func_185396_a().func_185410_a(0.6F).func_185400_d(0.9F)
				.func_185402_a(0xffb300));
		field_76752_A = Blocks.field_150354_m.func_176223_P().func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND);
		field_76753_B = Blocks.field_150354_m.func_176223_P().func_177226_a(BlockSand.field_176504_a, BlockSand.EnumType.RED_SAND);

		// The lists are cleared before the add below, so field_76762_K ends with only the villager
		// entry and the other three stay empty.
		field_82914_M.clear();
		field_76762_K.clear();
		field_76761_J.clear();
		field_76755_L.clear();

		field_76760_I.field_76832_z = 0;
		field_76760_I.field_76802_A = 0;
		field_76760_I.field_76803_B = 0;
		field_76760_I.field_76798_D = 0;

		field_76762_K.add(new SpawnListEntry(EntityVillager.class, 5, 20, 100));
	}

}
