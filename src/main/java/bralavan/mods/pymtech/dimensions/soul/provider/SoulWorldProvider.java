/*
 * World provider for the soul dimension. Its func_76572_b hook installs a SoulBiomeProvider.
 * func_186060_c builds a SoulChunkGenerator from the world and its func_72905_C value. Clients get
 * a SkyRendererSoulWorld. The other overrides return fixed values: PTDimensions.SOUL_WORLD, a
 * constant 0.2 from func_76563_a whatever the time, and false from the rest.
 */
package bralavan.mods.pymtech.dimensions.soul.provider;

import bralavan.mods.pymtech.dimensions.PTDimensions;
import bralavan.mods.pymtech.dimensions.soul.SkyRendererSoulWorld;
import bralavan.mods.pymtech.dimensions.soul.SoulChunkGenerator;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SoulWorldProvider extends WorldProvider {

	@Override
	public void func_76572_b(){
		 field_76578_c = new SoulBiomeProvider();
	 }
	
	@Override
	public DimensionType func_186058_p() {
		return PTDimensions.SOUL_WORLD;
	}
	
	/**
	 * Client-only; each call creates a new renderer object.
	 */
	@SideOnly(Side.CLIENT)
	public IRenderHandler getSkyRenderer() {
		return new SkyRendererSoulWorld();
	}

	@Override
	public boolean shouldClientCheckLighting() {
		return false;
	}

	@Override
	public float func_76563_a(long worldTime, float partialTicks) {
		return 0.2F;
	}

	@Override
	public IChunkGenerator func_186060_c() {
		return new SoulChunkGenerator(field_76579_a, field_76579_a.func_72905_C());
	}

	@Override
	public boolean func_76561_g() {
		return false;
	}

	@Override
	public boolean func_76567_e() {
		return false;
	}

	@Override
	public boolean func_76569_d() {
		return false;
	}

}
