/*
 * Provider for Vormir: a single-biome provider, the VORMIR type, and VormirChunkGenerator for
 * chunk building. The generator is handed the world and its func_72905_C value.
 */
package bralavan.mods.pymtech.dimensions.vormir;

import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.PTDimensions;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldProviderVormir extends WorldProvider {

    @Override
    public void func_76572_b() {
        // Every position gets BiomeInit.VORMIR, so the whole dimension is one biome.
        this.field_76578_c = new BiomeProviderSingle(BiomeInit.VORMIR);
    }

    @Override
    public DimensionType func_186058_p() {
        return PTDimensions.VORMIR;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        // Each call makes a new generator over the same world and seed.
        return new VormirChunkGenerator(field_76579_a, field_76579_a.func_72905_C());
    }

}
