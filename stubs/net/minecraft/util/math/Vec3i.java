// Stand-in for Minecraft's Vec3i: an integer x, y, z triple.
package net.minecraft.util.math;

public class Vec3i {

    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    /** Squared distance between the two points. */
    public double func_177951_i(Vec3i other) {
        double dx = func_177958_n() - other.func_177958_n();
        double dy = func_177956_o() - other.func_177956_o();
        double dz = func_177952_p() - other.func_177952_p();
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return func_177958_n() == v.func_177958_n() && func_177956_o() == v.func_177956_o() && func_177952_p() == v.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
    }

    @Override
    public String toString() {
        // Prints (x, y, z), unlike Minecraft's x=, y=, z= form.
        return "(" + func_177958_n() + ", " + func_177956_o() + ", " + func_177952_p() + ")";
    }
}
