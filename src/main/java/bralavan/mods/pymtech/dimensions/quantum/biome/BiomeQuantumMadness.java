/*
 * Defines the "Quantum Madness" biome with the same property chain as its sibling biomes, a green
 * fog, lime and blue atom block states in two inherited fields, and four inherited collections
 * emptied.
 */
package bralavan.mods.pymtech.dimensions.quantum.biome;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.world.biome.Biome;

public class BiomeQuantumMadness extends Biome {

    public final float fogRed, fogGreen, fogBlue;

    public BiomeQuantumMadness() {
        super(new BiomeProperties("Quantum Madness").func_185398_c(0.125F).func_185396_a().func_185410_a(1F).func_185400_d(0.9F));
        // Each channel is a 0 to 255 value scaled to 0 to 1: 16/255 ≈ 0.063 and 112/255 ≈ 0.439,
        // so green dominates.
        fogRed = 16F / 255F;
        fogGreen = 112F / 255F;
        fogBlue = 16F / 255F;
        field_76752_A = PTBlocks.LIME_ATOM_BLOCK.func_176223_P();
        field_76753_B = PTBlocks.BLUE_ATOM_BLOCK.func_176223_P();
        field_82914_M.clear();
        field_76762_K.clear();
        field_76761_J.clear();
        field_76755_L.clear();
    }

}
