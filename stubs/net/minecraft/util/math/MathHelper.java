// Stand-in for Minecraft's MathHelper: floor, ceil and sine.
package net.minecraft.util.math;

public class MathHelper {

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_76143_f(double value) {
        return (int) Math.ceil(value);
    }

    public static float func_76126_a(float value) {
        // Exact sine, not Minecraft's table lookup.
        return (float) Math.sin(value);
    }
}
