package bralavan.mods.pymtech.dimensions.soul;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the Soul World's sky as one textured cube around the camera, as SkyRendererQuantumVoid
 * draws its layers.
 */
@SideOnly(Side.CLIENT)
public class SkyRendererSoulWorld extends IRenderHandler {
    private static final ResourceLocation SOUL_SKY = new ResourceLocation("pymtech", "textures/environment/soul/soul_sky.png");

    @Override
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
        GlStateManager.func_179106_n();                     // disable fog
        GlStateManager.func_179118_c();                     // disable alpha
        RenderHelper.func_74518_a();                        // lighting off for sky
        // The sky writes no depth, so world geometry drawn later is not hidden behind it.
        GlStateManager.func_179132_a(false);

        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder bb = t.func_178180_c();
        mc.field_71446_o.func_110577_a(SOUL_SKY);

        for (int i = 0; i < 6; ++i) {
            GlStateManager.func_179094_E();
            switch (i) {
                case 1: GlStateManager.func_179114_b(90f,  1f, 0f, 0f); break;
                case 2: GlStateManager.func_179114_b(-90f, 1f, 0f, 0f); break;
                case 3: GlStateManager.func_179114_b(180f, 1f, 0f, 0f); break;
                case 4: GlStateManager.func_179114_b(90f,  0f, 0f, 1f); break;
                case 5: GlStateManager.func_179114_b(-90f, 0f, 0f, 1f); break;
                default: break; // face 0
            }

            // Mode 7 is GL_QUADS; each face of the 200-block cube maps the whole texture once.
            bb.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            bb.func_181662_b(-100f, -100f, -100f).func_187315_a(0.0, 0.0).func_181669_b(255, 255, 255, 255).func_181675_d();
            bb.func_181662_b(-100f, -100f,  100f).func_187315_a(0.0, 1.0).func_181669_b(255, 255, 255, 255).func_181675_d();
            bb.func_181662_b( 100f, -100f,  100f).func_187315_a(1.0, 1.0).func_181669_b(255, 255, 255, 255).func_181675_d();
            bb.func_181662_b( 100f, -100f, -100f).func_187315_a(1.0, 0.0).func_181669_b(255, 255, 255, 255).func_181675_d();
            t.func_78381_a();

            GlStateManager.func_179121_F();
        }

        GlStateManager.func_179132_a(true);
        GlStateManager.func_179141_d();                     // enable alpha
    }

}
