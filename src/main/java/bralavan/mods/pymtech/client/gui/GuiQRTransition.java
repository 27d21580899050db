/*
 * Plays a timed full-screen transition on the client while the player enters or leaves the quantum
 * dimension, then messages the server when it closes. One tick counter, progress, drives
 * everything. The tick hook increments it and closes the screen at 120. The draw hook reads it to
 * choose phases: a white flash up to tick 40, a gradient backdrop with two zooming image layers
 * after tick 20, and a white fade from tick 100. The init hook plays the enter or leave sound
 * once, and each close, by timeout or key, sends an ENTER_QUANTUM_DIMENSION message carrying the
 * progress reached.
 */
package bralavan.mods.pymtech.client.gui;

import java.io.IOException;
import java.util.Random;

import bralavan.mods.pymtech.dimensions.PTDimensions;
import bralavan.mods.pymtech.network.MessagePTInfoToServer;
import bralavan.mods.pymtech.network.PTPacketDispatcher;
import bralavan.mods.pymtech.sounds.PTSoundEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

import org.lwjgl.opengl.GL11;

public class GuiQRTransition extends GuiScreen {

    /**
     * These are the two layer images; the constructor decides which one zooms faster.
     */
    public static ResourceLocation TEXTURE_1 = new ResourceLocation("pymtech", "textures/gui/loading/qr_transition_1.png");
    public static ResourceLocation TEXTURE_2 = new ResourceLocation("pymtech", "textures/gui/loading/qr_transition_2.png");

    /**
     * Ticks elapsed since the screen opened; every draw phase and the closing point are keyed to
     * this value.
     */
    public int progress;

    /**
     * The first texture is drawn underneath and scales by the full eased amount, while the second
     * is drawn on top and scales by 70% of it.
     */
    private ResourceLocation firstTexture;
    private ResourceLocation secondTexture;

    /** The init hook runs again on each resize; the sound plays only on the first run. */
    private boolean soundPlayed;

    public GuiQRTransition() {
        // A coin flip sets the order, so each transition randomly picks which image is the faster,
        // lower layer.
        if (new Random().nextBoolean()) {
            firstTexture = TEXTURE_1;
            secondTexture = TEXTURE_2;
        } else {
            firstTexture = TEXTURE_2;
            secondTexture = TEXTURE_1;
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (soundPlayed) return;
        soundPlayed = true;

        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // The leave sound is chosen when the player is already in a quantum dimension, and the
        // enter sound otherwise. It plays at eye height in the player's own sound category, at
        // volume and pitch 1.
        SoundEvent soundEvent = PTDimensions.isQuantumDimension(player.field_71093_bK) ? PTSoundEvents.QUANTUM_REALM_LEAVE : PTSoundEvents.QUANTUM_REALM_ENTER;
        player.field_70170_p.func_184134_a(player.field_70165_t, player.field_70163_u + player.eyeHeight, player.field_70161_v, soundEvent, player.func_184176_by(), 1.0f, 1.0f, false);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The push here and the pop before the super call keep matrix changes from leaking into
        // other drawing.
        GlStateManager.func_179094_E();
        ScaledResolution res = new ScaledResolution(field_146297_k);

        // The image phase maps progress 21 to 120 onto 0.01 to 1.0; for example, progress 70 gives
        // 0.5 for the backdrop blend.
        if (progress > 20) {
            float imageProgress = (progress - 20) / 100F;
            GlStateManager.func_179090_x();
            drawBackground(imageProgress, new Vec3i(100, 70, 0), new Vec3i(23, 15, 0), res);
            GlStateManager.func_179098_w();

            // Squaring eases the zoom in slowly: 0.5 becomes 0.25, which gives layer scales of
            // 1.25 and 1.175. Inside a quantum dimension the value is inverted, here to 0.75, so
            // the layers start enlarged and shrink toward normal size, playing the zoom in
            // reverse.
            imageProgress *= imageProgress;
            if (PTDimensions.isQuantumDimension(field_146297_k.field_71439_g.field_71093_bK)) {
                imageProgress = 1 - imageProgress;
            }

            drawScalingImage(firstTexture, 2560, 1490, 1 + imageProgress, res);
            drawScalingImage(secondTexture, 2560, 1490, 1 + imageProgress * 0.7f, res);
        }

        GlStateManager.func_179090_x();

        if (progress <= 40) {
            // The flash follows half a sine period. Alpha is 127 at progress 0, peaks at 255 at
            // progress 20 just as the images begin, and falls back to 127 at progress 40, after
            // which no flash is drawn.
            float flash = (MathHelper.func_76126_a((float) ((progress / 40f) * Math.PI)) + 1) / 2;
            drawBackground(255, 255, 255, (int) (flash * 255), res);
        }

        if (progress >= 100) {
            // This equals (progress - 100) / 20. Alpha is 0 at 100, 127 at 110 and 255 at 120,
            // when the tick hook closes the screen, so the last frames are nearly solid white over
            // the images.
            float fadeOut = ((progress - 120) + 20) / 20f;
            drawBackground(255, 255, 255, (int) (fadeOut * 255), res);
        }

        GlStateManager.func_179098_w();

        GlStateManager.func_179121_F();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // The message goes out on every close, whether progress reached 120 or a key ended the
        // screen early, so the progress sent can be lower than 120.
        PTPacketDispatcher.sendToServer(new MessagePTInfoToServer(MessagePTInfoToServer.InfoType.ENTER_QUANTUM_DIMENSION, progress));
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Progress rises by one per client tick, so at the usual 20 ticks per second the screen
        // closes itself after about six seconds.
        this.progress++;
        if (progress >= 120)
            field_146297_k.field_71439_g.func_71053_j();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        super.func_73869_a(typedChar, keyCode);
        // Any key ends the transition, after the base handler has processed that key.
        field_146297_k.field_71439_g.func_71053_j();
    }

    @Override
    public boolean func_73868_f() {
        // Returning false keeps the game world running behind the transition.
        return false;
    }

    /**
     * Draws the whole texture stretched and centered at scale squared times the screen size,
     * because the quad is built imgWidth units wide in coordinates already scaled by scale. For a
     * 400-wide screen at scale 1.5, imgWidth is 600 and the quad spans 900 pixels, centered on the
     * screen.
     */
    public void drawScalingImage(ResourceLocation loc, int realWidth, int realHeight, float scale, ScaledResolution res) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(res.func_78326_a() / 2, res.func_78328_b() / 2, 0);
        GlStateManager.func_179152_a(scale, scale, 1);
        int imgWidth = (int) (res.func_78326_a() * scale);
        int imgHeight = (int) (res.func_78328_b() * scale);
        GlStateManager.func_179109_b(-imgWidth / 2, -imgHeight / 2, 0);
        field_146297_k.field_71446_o.func_110577_a(loc);
        // Stretches the 256 by 256 region drawn next across imgWidth by imgHeight units.
        GlStateManager.func_179152_a(imgWidth / 256f, imgHeight / 256f, 1);
        this.func_73729_b(0, 0, 0, 0, 256, 256);
        GlStateManager.func_179121_F();
    }

    /**
     * Fills the screen with four triangles, each joining one edge's two corners to the center.
     * With smooth shading, the corner color fades to innerColor at the center. At progress 0 the
     * corners take outerColor, and at progress 1 they equal innerColor, which gives a flat fill.
     */
    public void drawBackground(float progress, Vec3i innerColor, Vec3i outerColor, ScaledResolution res) {
        Tessellator tes = Tessellator.func_178181_a();
        BufferBuilder bb = tes.func_178180_c();
        // Each channel is blended linearly and truncated. At progress 0.5, inner (100, 70, 0) and
        // outer (23, 15, 0) give corners of (61, 42, 0).
        Vec3i outerBG = new Vec3i(innerColor.func_177958_n() - (innerColor.func_177958_n() - outerColor.func_177958_n()) * (1 - progress), innerColor.func_177956_o() - (innerColor.func_177956_o() - outerColor.func_177956_o()) * (1 - progress), innerColor.func_177952_p() - (innerColor.func_177952_p() - outerColor.func_177952_p()) * (1 - progress));

        GlStateManager.func_179090_x();
        GlStateManager.func_179106_n();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();
        GlStateManager.func_179140_f();
        // Color blends by source alpha, while the separate alpha factors write the source alpha
        // unchanged.
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        GlStateManager.func_179129_p();

        // Top
        bb.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        // Vertex alpha is 255, so the backdrop is opaque.
        bb.func_181662_b(0, 0, 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(res.func_78326_a(), 0, 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(res.func_78326_a() / 2, res.func_78328_b() / 2, 0).func_181669_b(innerColor.func_177958_n(), innerColor.func_177956_o(), innerColor.func_177952_p(), 255).func_181675_d();
        tes.func_78381_a();

        // Bottom
        bb.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        bb.func_181662_b(0, res.func_78328_b(), 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(res.func_78326_a(), res.func_78328_b(), 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(res.func_78326_a() / 2, res.func_78328_b() / 2, 0).func_181669_b(innerColor.func_177958_n(), innerColor.func_177956_o(), innerColor.func_177952_p(), 255).func_181675_d();
        tes.func_78381_a();

        // Left
        bb.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        bb.func_181662_b(0, 0, 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(0, res.func_78328_b(), 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(res.func_78326_a() / 2, res.func_78328_b() / 2, 0).func_181669_b(innerColor.func_177958_n(), innerColor.func_177956_o(), innerColor.func_177952_p(), 255).func_181675_d();
        tes.func_78381_a();

        // Right
        bb.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181706_f);
        bb.func_181662_b(res.func_78326_a(), 0, 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(res.func_78326_a(), res.func_78328_b(), 0).func_181669_b(outerBG.func_177958_n(), outerBG.func_177956_o(), outerBG.func_177952_p(), 255).func_181675_d();
        bb.func_181662_b(res.func_78326_a() / 2, res.func_78328_b() / 2, 0).func_181669_b(innerColor.func_177958_n(), innerColor.func_177956_o(), innerColor.func_177952_p(), 255).func_181675_d();
        tes.func_78381_a();

        // Turns texturing and alpha testing back on, along with other state, for the drawing that
        // follows.
        GlStateManager.func_179101_C();
        GlStateManager.func_179145_e();
        GlStateManager.func_179098_w();
        GlStateManager.func_179141_d();
    }

    /**
     * Covers the screen with one flat quad. The vertex format carries positions only, so the color
     * comes from the state color set below, with each channel given from 0 to 255.
     */
    public void drawBackground(int red, int green, int blue, int alpha, ScaledResolution res) {
        Tessellator tes = Tessellator.func_178181_a();
        BufferBuilder bb = tes.func_178180_c();

        GlStateManager.func_179090_x();
        GlStateManager.func_179106_n();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();
        GlStateManager.func_179140_f();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        GlStateManager.func_179129_p();

        GlStateManager.func_179131_c(red / 255f, green / 255f, blue / 255f, alpha / 255f);
        bb.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181705_e);
        bb.func_181662_b(0, 0, 0).func_181675_d();
        bb.func_181662_b(res.func_78326_a(), 0, 0).func_181675_d();
        bb.func_181662_b(res.func_78326_a(), res.func_78328_b(), 0).func_181675_d();
        bb.func_181662_b(0, res.func_78328_b(), 0).func_181675_d();
        tes.func_78381_a();

        GlStateManager.func_179101_C();
        GlStateManager.func_179145_e();
        GlStateManager.func_179098_w();
        GlStateManager.func_179141_d();
    }

}
