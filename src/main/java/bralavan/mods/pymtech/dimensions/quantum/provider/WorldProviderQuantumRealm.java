/*
 * Configures the quantum realm dimension. It installs a QuantumBiomeProvider seeded from the
 * world, a new QuantumChunkGenerator, and a SkyRendererQuantumVoid sky on the client. On each
 * call, func_186059_r walks a copy of the world's entity list. It sets vertical motion for living
 * entities, clears field_70143_R, and wraps entities between the bottom and top of the dimension.
 * Lighting is fixed at full brightness, and lightning and rain, snow and ice are disabled.
 */
package bralavan.mods.pymtech.dimensions.quantum.provider;

import java.util.ArrayList;
import java.util.List;

import bralavan.mods.pymtech.dimensions.PTDimensions;
import bralavan.mods.pymtech.dimensions.quantum.QuantumChunkGenerator;
import bralavan.mods.pymtech.dimensions.quantum.SkyRendererQuantumVoid;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WorldProviderQuantumRealm extends WorldProvider {

    public void func_76572_b() {
        this.field_76578_c = new QuantumBiomeProvider(this.field_76579_a.func_72905_C());
    }

    @Override
    public void func_186059_r() {
        // Iterating a snapshot means changes to the world's list during the loop do not affect
        // this pass.
        List<Entity> list = new ArrayList<>(field_76579_a.field_72996_f);
        for(Entity entity : list) {
            if(entity instanceof EntityLivingBase) {
                // Motion comes from field_70125_A only while field_191988_bg is nonzero. For
                // example, field_70125_A = 30 gives -0.03, and otherwise vertical motion is set to
                // 0.
                entity.field_70181_x = (((EntityLivingBase) entity).field_191988_bg != 0 ? -entity.field_70125_A / 1000.0 : 0.0);
            }

            // This runs for every entity, not only living ones.
            entity.field_70143_R = 0;

            // Wrap entities around between the bottom and the top of the dimension
            if(entity.field_70163_u <= 0)
                entity.func_70634_a(entity.field_70165_t, getActualHeight()-5, entity.field_70161_v);
            else if(entity.field_70163_u >= getActualHeight())
                entity.func_70634_a(entity.field_70165_t, 5, entity.field_70161_v);
        }
    }

    @Override
    public DimensionType func_186058_p() {
        return PTDimensions.QUANTUM_REALM;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IRenderHandler getSkyRenderer() {
        // Builds a new renderer on each call, on the client only.
        return new SkyRendererQuantumVoid();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_76568_b(int x, int z) {
        // True for every x and z.
        return true;
    }

    @Override
    public boolean func_76569_d() {
        return false;
    }

    @Override
    public boolean shouldClientCheckLighting() {
        return false;
    }

    @Override
    public float getSunBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    public float getStarBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    public boolean canDoLightning(Chunk chunk) {
        return false;
    }

    @Override
    public boolean canDoRainSnowIce(Chunk chunk) {
        return false;
    }

    @Override
    protected void func_76556_a() {
        // With minLight at 1.0 the first term is multiplied by zero. All 16 entries become 1.0, so
        // every light level renders at full brightness.
        float minLight = 1.0F;
            for (int i = 0; i <= 15; ++i)
            {
                float darkness = 1.0F - i / 15.0F;
                this.field_76573_f[i] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) * (1.0F - minLight) + minLight;
            }
    }

    @Override
    public float func_76563_a(long worldTime, float partialTicks) {
        // Returns 0.2 for any worldTime and partialTicks, so the value never changes over time.
        return 0.2F;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        // Creates a new generator on each call, seeded with the world's func_72905_C.
        return new QuantumChunkGenerator(field_76579_a, field_76579_a.func_72905_C());
    }

    @Override
    public boolean func_76561_g() {
        return false;
    }

    @Override
    public boolean func_76567_e() {
        return false;
    }
}
