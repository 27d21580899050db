/*
 * Biome settings for Vormir: a property chain on the name "Vormir", blue sand set into the two
 * block-state fields, and four creature lists cleared in the constructor.
 */
package bralavan.mods.pymtech.dimensions.vormir.biome;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.world.biome.Biome;

/**
 * The sandy Vormir biome: blue sand on top and below, and nothing spawns in it.
 */
public class BiomeVormir extends Biome {

    public BiomeVormir() {
        super(new BiomeProperties("Vormir").func_185398_c(0.125F).func_185396_a().func_185410_a(0.6F).func_185400_d(0.9F));
        field_76752_A = PTBlocks.BLUE_SAND.func_176223_P();
        field_76753_B = PTBlocks.BLUE_SAND.func_176223_P();
        field_82914_M.clear();
        field_76762_K.clear();
        field_76761_J.clear();
        field_76755_L.clear();
    }

}
