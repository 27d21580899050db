// Stand-in for Minecraft's IntCache: hands out int arrays for the biome layers, at least 256 long as the game's pool gives (fresh ones here, so a reset has nothing to free).
package net.minecraft.world.gen.layer;

public class IntCache {

    public static int[] func_76445_a(int size) {
        return new int[Math.max(size, 256)];
    }

    public static void func_76446_a() {
    }
}
