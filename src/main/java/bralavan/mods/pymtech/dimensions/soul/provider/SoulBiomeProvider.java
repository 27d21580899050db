/*
 * Biome provider fixed to the one biome in BiomeInit.SOUL, installed by SoulWorldProvider.
 */
package bralavan.mods.pymtech.dimensions.soul.provider;

import bralavan.mods.pymtech.dimensions.BiomeInit;

import net.minecraft.world.biome.BiomeProviderSingle;

public class SoulBiomeProvider extends BiomeProviderSingle {

	public SoulBiomeProvider() {
		super(BiomeInit.SOUL);
	}
	
}
