/*
 * A client-only sky renderer for the Soul World. It turns fog, alpha and lighting state off and
 * stops depth writes. It then draws SkyRendererQuantumVoid's cube with the soul_sky texture, then
 * turns depth writes and alpha back on.
 */
package bralavan.mods.pymtech.dimensions.soul;

import bralavan.mods.pymtech.dimensions.quantum.SkyRendererQuantumVoid;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the Soul World's sky as one opaque textured cube around the camera, with
 * SkyRendererQuantumVoid's cube.
 */
@SideOnly(Side.CLIENT)
public class SkyRendererSoulWorld extends IRenderHandler {
    /**
     * The texture path is under the pymtech namespace.
     */
    private static final ResourceLocation SOUL_SKY = new ResourceLocation("pymtech", "textures/environment/soul/soul_sky.png");

    @Override
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
        GlStateManager.func_179106_n();                     // disable fog
        GlStateManager.func_179118_c();                     // disable alpha
        RenderHelper.func_74518_a();                        // lighting off for sky
        // The sky writes no depth, so world geometry drawn later is not hidden behind it.
        GlStateManager.func_179132_a(false);

        // The cube drawing is shared with the Quantum Void sky, so only the texture and the last
        // argument, 1f, differ here.
        SkyRendererQuantumVoid.renderCube(mc, SOUL_SKY, 1f);

        // This must come after the cube; leaving depth writes off would stop later geometry from
        // writing depth.
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179141_d();                     // enable alpha
    }

}
