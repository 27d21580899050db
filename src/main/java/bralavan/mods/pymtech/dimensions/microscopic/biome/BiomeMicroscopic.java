/*
 * Builds the "Microscopic" biome. Its constructor passes chained properties to Biome, empties four
 * inherited lists and adds EntityTardigrade entries to two of them.
 */
package bralavan.mods.pymtech.dimensions.microscopic.biome;

import bralavan.mods.pymtech.entities.EntityTardigrade;

import net.minecraft.world.biome.Biome;

public class BiomeMicroscopic extends Biome {

    public BiomeMicroscopic() {
        super(new BiomeProperties("Microscopic").func_185398_c(0.125F).func_185396_a().func_185410_a(1.0F)
                .func_185400_d(0.9F));
        field_76761_J.clear();
        field_82914_M.clear();
        field_76762_K.clear();
        field_76755_L.clear();
        // The SpawnListEntry arguments are weight 300 and a group size of 2 to 5.
        this.field_76761_J.add(new SpawnListEntry(EntityTardigrade.class, 300, 2, 5));
        this.field_76762_K.add(new SpawnListEntry(EntityTardigrade.class, 300, 2, 5));
    }

}
