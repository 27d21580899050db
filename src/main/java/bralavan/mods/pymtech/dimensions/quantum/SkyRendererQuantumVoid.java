/*
 * Draws the quantum dimension's sky on the client by blending two textured skyboxes. Each frame it
 * samples biomes on a grid in a circle around the player and always draws the void texture as the
 * base cube. Over it goes the texture of the most common other mapped biome, with an alpha that
 * grows with that biome's share of the samples. GL blend and depth state is set for the draw, and
 * the depth settings read beforehand are restored afterwards.
 */
package bralavan.mods.pymtech.dimensions.quantum;

import java.util.HashMap;
import java.util.Map;

import bralavan.mods.pymtech.dimensions.BiomeInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class SkyRendererQuantumVoid extends IRenderHandler {
    private static final ResourceLocation QUANTUM_ENERGY_FIELDS = new ResourceLocation("pymtech", "textures/environment/quantum/quantum_energy_fields.png");
    private static final ResourceLocation QUANTUM_WASTELANDS = new ResourceLocation("pymtech", "textures/environment/quantum/quantum_wastelands.png");
    private static final ResourceLocation QUANTUM_VOID = new ResourceLocation("pymtech", "textures/environment/quantum/quantum_void.png");
    private static final ResourceLocation QUANTUM_MADNESS = new ResourceLocation("pymtech", "textures/environment/quantum/quantum_madness.png");

    private static final int BLEND_RADIUS = 16;
    /**
     * Only biomes in this map count toward blending, and each maps to its sky texture.
     */
    private static final Map<Biome, ResourceLocation> SKY = new HashMap<>();
    private static final Biome BASE_BIOME;

    static {
        SKY.put(BiomeInit.QUANTUM_ENERGY_FIELDS, QUANTUM_ENERGY_FIELDS);
        SKY.put(BiomeInit.QUANTUM_WASTELANDS, QUANTUM_WASTELANDS);
        SKY.put(BiomeInit.QUANTUM_VOID, QUANTUM_VOID);
        SKY.put(BiomeInit.QUANTUM_MADNESS, QUANTUM_MADNESS);
        BASE_BIOME = BiomeInit.QUANTUM_VOID;
    }


    @Override
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
        BlockPos base = mc.field_71439_g.func_180425_c();
        Biome currentBiome = world.func_180494_b(base);

        // 1) Határozzuk meg a körkiterjedést, majd mintavételezzük a gömb területét
        int blendRadius = BLEND_RADIUS; // alapértelmezés
        if (currentBiome == BiomeInit.QUANTUM_MADNESS) {
            blendRadius = BLEND_RADIUS;
        }

        Map<Biome, Integer> count = new HashMap<>();
        int samples = 0;
        // The grid samples every second block within the radius. With radius 16 it holds 17 by 17
        // points, of which 197 fall inside the circle. samples counts every point inside,
        // including biomes with no sky texture, so unmapped biomes lower every coverage value.
        for (int dx = -blendRadius; dx <= blendRadius; dx += 2) {
            for (int dz = -blendRadius; dz <= blendRadius; dz += 2) {
                if (dx * dx + dz * dz > blendRadius * blendRadius) continue; // kör metszet
                Biome b = world.func_180494_b(base.func_177982_a(dx, 0, dz));
                if (SKY.containsKey(b)) count.merge(b, 1, Integer::sum);
                samples++;
            }
        }

        // 2) Alapégbolt = VOID. A második legvalószínűbb kevert felső réteg.
        int baseCount = count.getOrDefault(BASE_BIOME, 0);
        float baseAlpha = 1.0f;
        Map.Entry<Biome, Integer> second = null;
        for (Map.Entry<Biome, Integer> e : count.entrySet()) {
            if (e.getKey().equals(BASE_BIOME)) continue;
            // Strict greater-than keeps the first entry met on a tie, and HashMap iteration order
            // is unspecified, so the overlay between two equally common biomes is not fixed.
            if (second == null || e.getValue() > second.getValue()) second = e;
        }

        float upperAlpha = 0.0f;
        if (second != null && samples > 0) {
            float coverage = (float) second.getValue() / samples; // hány %-ban van jelen a kör területére vetítve
            // An exponent below 1 lifts small shares. For example, 99 of 197 samples (0.50) gives
            // about 0.60, leaving the base about 0.40, and a single sample (about 0.005) gives
            // about 0.021, just over the 0.02 draw cutoff.
            upperAlpha = (float) Math.pow(coverage, 0.73f); // gamma finomhangolás

            baseAlpha = Math.max(0.0f, 1.0f - upperAlpha);
        }

        // 3) Mélység, blend, átlátszóság – stabil keveredéshez szükséges beállítások
        int oldDepthFunc = GL11.glGetInteger(GL11.GL_DEPTH_FUNC);
        boolean depthTestEnabled = GL11.glIsEnabled(GL11.GL_DEPTH_TEST);
        GlStateManager.func_179106_n();                     // disable fog
        GlStateManager.func_179118_c();                     // disable alpha
        GlStateManager.func_179147_l();                     // enable blend
        GlStateManager.func_179120_a(770, 771, 1, 0);  // classic alpha blend
        RenderHelper.func_74518_a();           // lighting off for sky
        GlStateManager.func_179126_j();                     // enable depth test
        GlStateManager.func_179132_a(false);                // depth mask off
        GlStateManager.func_179143_c(515);             // GL_LEQUAL

        // 4) Alsó égbolt (VOID)
        renderCube(mc, SKY.get(BASE_BIOME), baseAlpha);

        // 5) Felső kevert réteg (második legvalószínűbb biome), ha él
        if (second != null && upperAlpha > 0.02f) {
            renderCube(mc, SKY.get(second.getKey()), upperAlpha);
        }

        // 6) Állapot vissza
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179143_c(oldDepthFunc);
        // Depth testing was forced on above, so it is turned off again only if it was off on
        // entry.
        if (!depthTestEnabled) GlStateManager.func_179097_i();
        GlStateManager.func_179098_w();
        GlStateManager.func_179141_d();
    }


    /**
     * Draws one textured quad at y = -100 spanning -100..100 in x and z six times under different
     * rotations, forming a 200-unit cube around the camera origin with the whole texture on each
     * face. Every vertex is white, with alpha scaled to 0..255; 0.6, for example, gives 153.
     */
    public static void renderCube(Minecraft mc, ResourceLocation tex, float alpha) {
        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder bb = t.func_178180_c();

        mc.field_71446_o.func_110577_a(tex);

        for (int i = 0; i < 6; ++i) {
            // A push and pop around each face keeps the rotations from stacking. Face 0 is the
            // unrotated bottom quad, faces 1 to 3 turn it about x, and faces 4 and 5 turn it about
            // z.
            GlStateManager.func_179094_E();
            switch (i) {
                case 1: GlStateManager.func_179114_b(90f,  1f, 0f, 0f); break;
                case 2: GlStateManager.func_179114_b(-90f, 1f, 0f, 0f); break;
                case 3: GlStateManager.func_179114_b(180f, 1f, 0f, 0f); break;
                case 4: GlStateManager.func_179114_b(90f,  0f, 0f, 1f); break;
                case 5: GlStateManager.func_179114_b(-90f, 0f, 0f, 1f); break;
                default: break; // face 0
            }

            bb.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            bb.func_181662_b(-100f, -100f, -100f).func_187315_a(0.0, 0.0).func_181669_b(255, 255, 255, (int)(alpha*255)).func_181675_d();
            bb.func_181662_b(-100f, -100f,  100f).func_187315_a(0.0, 1.0).func_181669_b(255, 255, 255, (int)(alpha*255)).func_181675_d();
            bb.func_181662_b( 100f, -100f,  100f).func_187315_a(1.0, 1.0).func_181669_b(255, 255, 255, (int)(alpha*255)).func_181675_d();
            bb.func_181662_b( 100f, -100f, -100f).func_187315_a(1.0, 0.0).func_181669_b(255, 255, 255, (int)(alpha*255)).func_181675_d();
            t.func_78381_a();

            GlStateManager.func_179121_F();
        }
    }


}
