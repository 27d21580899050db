// Stand-in for Minecraft's GenLayerVoronoiZoom: four times the resolution, each block taking the parent cell whose jittered point is nearest.
package net.minecraft.world.gen.layer;

public class GenLayerVoronoiZoom extends GenLayer {

    public GenLayerVoronoiZoom(long seed, GenLayer parent) {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height) {
        int px = (x >> 2) - 1;
        int pz = (z >> 2) - 1;
        int pw = (x + width - 1 >> 2) - px + 2;
        int ph = (z + height - 1 >> 2) - pz + 2;
        int[] parent = field_75909_a.func_75904_a(px, pz, pw, ph);
        // One point per parent cell, somewhere inside its 4x4 blocks.
        double[] pointX = new double[pw * ph];
        double[] pointZ = new double[pw * ph];
        for (int i = 0; i < pw * ph; i++) {
            func_75903_a(px + i % pw, pz + i / pw);
            // Minecraft's jitters points on a shifted grid and compares four, not nine, so borders
            // fall elsewhere.
            pointX[i] = (px + i % pw) * 4 + 0.4 + func_75902_a(1024) * 3.2 / 1024;
            pointZ[i] = (pz + i / pw) * 4 + 0.4 + func_75902_a(1024) * 3.2 / 1024;
        }
        int[] out = IntCache.func_76445_a(width * height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                double bx = x + j + 0.5;
                double bz = z + i + 0.5;
                int best = -1;
                double bestDist = Double.MAX_VALUE;
                for (int dz = -1; dz <= 1; dz++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int k = (x + j >> 2) - px + dx + ((z + i >> 2) - pz + dz) * pw;
                        double dist = (pointX[k] - bx) * (pointX[k] - bx) + (pointZ[k] - bz) * (pointZ[k] - bz);
                        if (dist < bestDist) {
                            bestDist = dist;
                            best = k;
                        }
                    }
                }
                out[j + i * width] = parent[best];
            }
        }
        return out;
    }
}
