// Stand-in for Minecraft's GuiScreen: a screen opened, ticked, keyed and closed by the client.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_146281_b() {
    }

    public void func_73876_c() {
    }

    /**
     * This is empty here, while Minecraft's closes the screen on Escape (key code 1).
     */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
    }

    public boolean func_73868_f() {
        return true;
    }

    /** Hands a key press from the client to func_73869_a. */
    public void pressKey(char typedChar, int keyCode) {
        try {
            func_73869_a(typedChar, keyCode);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
