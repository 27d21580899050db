/*
 * Provider for the Microscopic dimension: it reports the MICROSCOPIC type and builds its chunks
 * with MicroscopicChunkGenerator. The generator, like the biome provider, is seeded from the
 * world's func_72905_C value.
 */
package bralavan.mods.pymtech.dimensions.microscopic.provider;

import bralavan.mods.pymtech.dimensions.PTDimensions;
import bralavan.mods.pymtech.dimensions.microscopic.MicroscopicChunkGenerator;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldProviderMicroscopic extends WorldProvider {

    public void func_76572_b() {
        // Seeds the biome layers from the world seed so biomes match across loads.
        this.field_76578_c = new MicroscopicBiomeProvider(this.field_76579_a.func_72905_C());
    }

    @Override
    public DimensionType func_186058_p() {
        return PTDimensions.MICROSCOPIC;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        // Each call makes a new generator over the same world and seed.
        return new MicroscopicChunkGenerator(field_76579_a, field_76579_a.func_72905_C());
    }
}
