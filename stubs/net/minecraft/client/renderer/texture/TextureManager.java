// Stand-in for Minecraft's TextureManager: binding a texture only remembers which was bound last.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    /** The texture bound last, read by the example and tests. */
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
    }
}
