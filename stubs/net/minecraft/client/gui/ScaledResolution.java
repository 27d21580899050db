// Stand-in for Minecraft's ScaledResolution: the scaled screen size, fixed here as there is no window.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

    public ScaledResolution(Minecraft mc) {
    }

    /**
     * These are fixed here, while Minecraft derives them from the window size and GUI scale.
     */
    public int func_78326_a() {
        return 427;
    }

    public int func_78328_b() {
        return 240;
    }
}
