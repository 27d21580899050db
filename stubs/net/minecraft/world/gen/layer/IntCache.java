// Stand-in for Minecraft's IntCache: hands out int arrays for the biome layers (fresh ones here, so a reset has nothing to free).
package net.minecraft.world.gen.layer;

public class IntCache {

    public static int[] func_76445_a(int size) {
        return new int[size];
    }

    public static void func_76446_a() {
    }
}
