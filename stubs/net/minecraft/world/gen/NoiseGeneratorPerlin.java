// Stand-in for Minecraft's NoiseGeneratorPerlin: octaves of 2D gradient noise drawn from the given Random, each roughly in [-1, 1], summed.
package net.minecraft.world.gen;

import java.util.Random;

public class NoiseGeneratorPerlin {

    private final int[][] perm;
    private final double[] offsetX;
    private final double[] offsetZ;

    /**
     * One shuffled gradient table per octave, unlike Minecraft's simplex octaves, so a seed gives
     * other values.
     */
    public NoiseGeneratorPerlin(Random rand, int octaves) {
        perm = new int[octaves][512];
        offsetX = new double[octaves];
        offsetZ = new double[octaves];
        for (int o = 0; o < octaves; o++) {
            offsetX[o] = rand.nextDouble() * 256;
            offsetZ[o] = rand.nextDouble() * 256;
            for (int i = 0; i < 256; i++) perm[o][i] = i;
            for (int i = 255; i > 0; i--) {
                int j = rand.nextInt(i + 1);
                int t = perm[o][i];
                perm[o][i] = perm[o][j];
                perm[o][j] = t;
            }
            System.arraycopy(perm[o], 0, perm[o], 256, 256);
        }
    }

    /** Octave o runs at half the frequency of octave o - 1. */
    public double func_151601_a(double x, double z) {
        double sum = 0;
        for (int o = 0; o < perm.length; o++) {
            double f = 1.0 / (1 << o);
            // Each octave has weight 1, while Minecraft's divides octave o by its frequency,
            // weighting it by 2^o.
            sum += noise(perm[o], x * f + offsetX[o], z * f + offsetZ[o]);
        }
        return sum;
    }

    private static double noise(int[] p, double x, double z) {
        int xi = (int) Math.floor(x);
        int zi = (int) Math.floor(z);
        double fx = x - xi;
        double fz = z - zi;
        xi &= 255;
        zi &= 255;
        double u = fade(fx);
        double v = fade(fz);
        double a = lerp(u, grad(p[p[xi] + zi], fx, fz), grad(p[p[xi + 1] + zi], fx - 1, fz));
        double b = lerp(u, grad(p[p[xi] + zi + 1], fx, fz - 1), grad(p[p[xi + 1] + zi + 1], fx - 1, fz - 1));
        return lerp(v, a, b) * 1.4;
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    /** Dot product with one of eight unit directions. */
    private static double grad(int hash, double x, double z) {
        double angle = (hash & 7) * Math.PI / 4;
        return Math.cos(angle) * x + Math.sin(angle) * z;
    }
}
