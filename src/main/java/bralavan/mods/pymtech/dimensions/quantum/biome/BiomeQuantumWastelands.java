/*
 * Defines the "Quantum Wastelands" biome with the same property chain as its sibling biomes, a
 * warm fog, cyan and blue atom block states in two inherited fields, and four inherited
 * collections emptied.
 */
package bralavan.mods.pymtech.dimensions.quantum.biome;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.world.biome.Biome;

public class BiomeQuantumWastelands extends Biome {

    public final float fogRed, fogGreen, fogBlue;

    public BiomeQuantumWastelands() {
        super(new BiomeProperties("Quantum Wastelands").func_185398_c(0.125F).func_185396_a().func_185410_a(1F).func_185400_d(0.9F));
        // These are given directly as fractions rather than as 0 to 255 values, so red is
        // strongest and blue weakest.
        fogRed = 0.7F;
        fogGreen = 0.48F;
        fogBlue = 0.3F;
        field_76752_A = PTBlocks.CYAN_ATOM_BLOCK.func_176223_P();
        field_76753_B = PTBlocks.BLUE_ATOM_BLOCK.func_176223_P();
        field_82914_M.clear();
        field_76762_K.clear();
        field_76761_J.clear();
        field_76755_L.clear();
    }

}
