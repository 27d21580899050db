/*
 * An immutable sphere value with an integer centre and radius, plus the squared distance between
 * two centres.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere;

/**
 * A sphere of the Quantum Energy Fields: centre in block coordinates and radius.
 */
public class Sphere {
    public final int x, y, z, radius;

    public Sphere(int x, int y, int z, int radius) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    /**
     * Squared distance between the two centres.
     */
    public int distanceSq(Sphere other) {
        int dx = other.x - x;
        int dy = other.y - y;
        int dz = other.z - z;
        // A square root is never taken; e.g. centres 0, 0, 0 and 3, 4, 0 give 9 + 16 + 0 = 25.
        return dx * dx + dy * dy + dz * dz;
    }

}
