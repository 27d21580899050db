/*
 * Defines the "Quantum Energy Fields" biome: its constructor sets the biome properties and fog
 * components, assigns red and blue atom block states to two inherited fields, and empties four
 * inherited collections.
 */
package bralavan.mods.pymtech.dimensions.quantum.biome;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.world.biome.Biome;

public class BiomeQuantumEnergyFields extends Biome {

    public final float fogRed, fogGreen, fogBlue;

    public BiomeQuantumEnergyFields() {
        super(new BiomeProperties("Quantum Energy Fields").func_185398_c(0.125F).func_185396_a().func_185410_a(1F).func_185400_d(0.9F));
        // Only the red component is non-zero, at 0.4 on a 0 to 1 scale.
        fogRed = 0.4F;
        fogGreen = 0;
        fogBlue = 0;
        field_76752_A = PTBlocks.RED_ATOM_BLOCK.func_176223_P();
        field_76753_B = PTBlocks.BLUE_ATOM_BLOCK.func_176223_P();
        field_82914_M.clear();
        field_76762_K.clear();
        field_76761_J.clear();
        field_76755_L.clear();
    }

}
