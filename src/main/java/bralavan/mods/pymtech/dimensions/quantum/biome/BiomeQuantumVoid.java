/*
 * Defines the "Quantum Void" biome with the same property chain as its sibling biomes, a dark
 * blue-green fog, blue and cyan atom block states in two inherited fields, and four inherited
 * collections emptied.
 */
package bralavan.mods.pymtech.dimensions.quantum.biome;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.world.biome.Biome;

public class BiomeQuantumVoid extends Biome {

    public final float fogRed, fogGreen, fogBlue;

    public BiomeQuantumVoid() {
        super(new BiomeProperties("Quantum Void").func_185398_c(0.125F).func_185396_a().func_185410_a(1F).func_185400_d(0.9F));
        // With no red, 38/255 ≈ 0.149 and 51/255 = 0.2 give a dim blue-green.
        fogRed = 0;
        fogGreen = 38F / 255F;
        fogBlue = 51F / 255F;
        field_76752_A = PTBlocks.BLUE_ATOM_BLOCK.func_176223_P();
        field_76753_B = PTBlocks.CYAN_ATOM_BLOCK.func_176223_P();
        field_82914_M.clear();
        field_76762_K.clear();
        field_76761_J.clear();
        field_76755_L.clear();
    }

}
