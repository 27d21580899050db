// Stand-in for Minecraft's TextureManager: binding a texture draws nothing here.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    /**
     * Binds nothing here.
     */
    public void func_110577_a(ResourceLocation texture) {
    }
}
