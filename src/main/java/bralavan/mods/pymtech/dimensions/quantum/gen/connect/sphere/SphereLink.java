/*
 * Holds the two spheres at the ends of one link.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere;

public class SphereLink {
    public final Sphere a, b;
    public SphereLink(Sphere a, Sphere b) {
        this.a = a;
        this.b = b;
    }

}
