// Stand-in for Minecraft's GlStateManager: GL state changes, which do nothing here (there is no GL context).
package net.minecraft.client.renderer;

public class GlStateManager {

    /**
     * SourceFactor and DestFactor hold only two of Minecraft's constants each.
     */
    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }

    /**
     * Every method here is empty, while in Minecraft each one changes OpenGL state or the matrix
     * stack.
     */
    public static void func_179090_x() {
    }

    public static void func_179094_E() {
    }

    public static void func_179097_i() {
    }

    public static void func_179098_w() {
    }

    public static void func_179101_C() {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_179106_n() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179118_c() {
    }

    public static void func_179120_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }

    public static void func_179121_F() {
    }

    public static void func_179126_j() {
    }

    public static void func_179129_p() {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179140_f() {
    }

    public static void func_179141_d() {
    }

    public static void func_179143_c(int func) {
    }

    public static void func_179145_e() {
    }

    public static void func_179147_l() {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_187428_a(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) {
    }
}
