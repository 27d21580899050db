// Stand-in for Minecraft's RenderHelper: lighting switches, which do nothing here.
package net.minecraft.client.renderer;

public class RenderHelper {

    /**
     * Does nothing, unlike Minecraft.
     */
    public static void func_74518_a() {
    }
}
