// Stand-in for Minecraft's WorldProvider: a dimension's settings, biome provider and chunk generator for one world.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class WorldProvider {

    public World field_76579_a;
    public BiomeProvider field_76578_c;
    public final float[] field_76573_f = new float[16];
    private int dimension;

    /** Joins the provider to its world: sets the world, then runs func_76572_b and builds the light table. */
    public final void func_76558_a(World world) {
        this.field_76579_a = world;
        func_76572_b();
        func_76556_a();
    }

    /** Sets the plain default biome provider; providers with their own biomes set theirs here instead. */
    protected void func_76572_b() {
        field_76578_c = new BiomeProvider();
    }

    protected void func_76556_a() {
        for (int i = 0; i <= 15; ++i) {
            float f1 = 1.0F - i / 15.0F;
            field_76573_f[i] = (1.0F - f1) / (f1 * 3.0F + 1.0F);
        }
    }

    public abstract DimensionType func_186058_p();

    public abstract IChunkGenerator func_186060_c();

    /** Called by the world tick before entities move. */
    public void func_186059_r() {
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }

    public int getActualHeight() {
        return 256;
    }

    @SideOnly(Side.CLIENT)
    public IRenderHandler getSkyRenderer() {
        return null;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_76568_b(int x, int z) {
        return false;
    }

    public boolean func_76569_d() {
        return true;
    }

    public boolean shouldClientCheckLighting() {
        return true;
    }

    /**
     * Fixed at full, where Minecraft derives it from the time of day.
     */
    public float getSunBrightness(float partialTicks) {
        return 1.0F;
    }

    /**
     * Fixed at zero, where Minecraft derives it from the time of day.
     */
    public float getStarBrightness(float partialTicks) {
        return 0.0F;
    }

    public boolean canDoLightning(Chunk chunk) {
        return true;
    }

    public boolean canDoRainSnowIce(Chunk chunk) {
        return true;
    }

    /**
     * Always 0, where Minecraft computes the sun's angle from worldTime.
     */
    public float func_76563_a(long worldTime, float partialTicks) {
        return 0.0F;
    }

    public boolean func_76561_g() {
        return true;
    }

    public boolean func_76567_e() {
        return true;
    }
}
