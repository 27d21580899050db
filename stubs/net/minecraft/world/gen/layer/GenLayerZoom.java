// Stand-in for Minecraft's GenLayerZoom: doubles the resolution, each new cell taking one of its nearest parent cells at random.
package net.minecraft.world.gen.layer;

public class GenLayerZoom extends GenLayer {

    public GenLayerZoom(long seed, GenLayer parent) {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height) {
        int px = x >> 1;
        int pz = z >> 1;
        int pw = (x + width - 1 >> 1) - px + 2;
        int ph = (z + height - 1 >> 1) - pz + 2;
        int[] parent = field_75909_a.func_75904_a(px, pz, pw, ph);
        int[] out = IntCache.func_76445_a(width * height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int cx = x + j;
                int cz = z + i;
                func_75903_a(cx, cz);
                // An odd coordinate lies between two parent cells and may take either.
                int ox = (cx & 1) == 1 ? func_75902_a(2) : 0;
                int oz = (cz & 1) == 1 ? func_75902_a(2) : 0;
                out[j + i * width] = parent[(cx >> 1) - px + ox + ((cz >> 1) - pz + oz) * pw];
            }
        }
        return out;
    }
}
