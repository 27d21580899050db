/*
 * Sets the fog color in quantum realm worlds to the average of the biome fog colors around the
 * viewing entity, so the color blends as the entity crosses biome borders. On each fog-color event
 * it samples biomes on a grid around the entity's block position at its own height. It reads each
 * sample's fog components and writes their mean into the event.
 */
package bralavan.mods.pymtech.proxies.handler;

import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumEnergyFields;
import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumMadness;
import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumVoid;
import bralavan.mods.pymtech.dimensions.quantum.biome.BiomeQuantumWastelands;
import bralavan.mods.pymtech.dimensions.quantum.provider.WorldProviderQuantumRealm;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FogColorHandler {

	
	/**
	 * Create smooth fog color transitions between quantum realm biomes
	 */
	@SubscribeEvent
	public void onFogColor(EntityViewRenderEvent.FogColors event) 
	{
		// Worlds with any other provider are left alone, and the event keeps its colors.
		if(event.getEntity().field_70170_p.field_73011_w instanceof WorldProviderQuantumRealm) 
		{
			World world = event.getEntity().field_70170_p;
	        BlockPos center = new BlockPos(event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v);

	        final int RADIUS = 16;
	        float sumRed = 0f, sumGreen = 0f, sumBlue = 0f;
	        int count = 0;

	        // Stepping by 2 from -16 to 16 gives a 17 by 17 grid. The circle test then keeps only
	        // points within 16 blocks: (16,0) stays, while (16,2) is dropped because 256+4 > 256.
	        for (int dx = -RADIUS; dx <= RADIUS; dx+=2) {
	            for (int dz = -RADIUS; dz <= RADIUS; dz+=2) {
	                // circular radius check
	                if (dx * dx + dz * dz > RADIUS * RADIUS) continue;

	                BlockPos pos = center.func_177982_a(dx, 0, dz);
	                Biome biome = world.func_180494_b(pos);

	                // Any biome outside the four quantum types adds pure red, pulling the average
	                // toward red.
	                float red = 1.0f, green = 0.0f, blue = 0.0f; // default fallback = red
	                if (biome instanceof BiomeQuantumVoid) {
	                    BiomeQuantumVoid bq = (BiomeQuantumVoid) biome;
	                    red = bq.fogRed;
	                    green = bq.fogGreen;
	                    blue = bq.fogBlue;
	                } else if (biome instanceof BiomeQuantumEnergyFields) {
	                    BiomeQuantumEnergyFields bq = (BiomeQuantumEnergyFields) biome;
	                    red = bq.fogRed;
	                    green = bq.fogGreen;
	                    blue = bq.fogBlue;
	                } else if (biome instanceof BiomeQuantumWastelands) {
	                	 BiomeQuantumWastelands bq = (BiomeQuantumWastelands) biome;
	 	                 red = bq.fogRed;
	 	                 green = bq.fogGreen;
	 	                 blue = bq.fogBlue;
	                } else if (biome instanceof BiomeQuantumMadness) {
	               	 	BiomeQuantumMadness bq = (BiomeQuantumMadness) biome;
	 	                 red = bq.fogRed;
	 	                 green = bq.fogGreen;
	 	                 blue = bq.fogBlue;
	               }

	                // Every kept point has equal weight, so a biome's share of the color is its
	                // share of the points. For example, 40 of 100 points in one biome give it 40%
	                // of each channel.
	                sumRed += red;
	                sumGreen += green;
	                sumBlue += blue;
	                count++;
	            }
	        }

	        // average result
	        float outR = (count == 0) ? 1.0f : sumRed / count;
	        float outG = (count == 0) ? 0.0f : sumGreen / count;
	        float outB = (count == 0) ? 0.0f : sumBlue / count;

	        // These calls overwrite the color the event already carried.
	        event.setRed(outR);
	        event.setGreen(outG);
	        event.setBlue(outB);
		}
	}
	
}
