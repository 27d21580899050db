// Stand-in for Minecraft's AxisAlignedBB: a box with the segment intercept the ray picks use.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {

    private static final EnumFacing[][] SIDES = {
            { EnumFacing.WEST, EnumFacing.EAST }, { EnumFacing.DOWN, EnumFacing.UP }, { EnumFacing.NORTH, EnumFacing.SOUTH } };

    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    /** Whether the two boxes overlap (touching faces do not count). */
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
                && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    /** The face point the segment from a to b crosses nearest to a, or null when it misses the box. */
    public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
        double[] lo = { field_72340_a, field_72338_b, field_72339_c };
        double[] hi = { field_72336_d, field_72337_e, field_72334_f };
        double[] start = { a.field_72450_a, a.field_72448_b, a.field_72449_c };
        double[] d = { b.field_72450_a - start[0], b.field_72448_b - start[1], b.field_72449_c - start[2] };
        Vec3d best = null;
        EnumFacing side = null;
        for (int axis = 0; axis < 3; axis++) {
            for (int k = 0; k < 2; k++) {
                double plane = k == 0 ? lo[axis] : hi[axis];
                if (d[axis] == 0) continue;
                double t = (plane - start[axis]) / d[axis];
                if (t < 0 || t > 1) continue;
                double[] p = { start[0] + d[0] * t, start[1] + d[1] * t, start[2] + d[2] * t };
                p[axis] = plane;
                boolean onFace = true;
                for (int o = 0; o < 3; o++)
                    if (o != axis && (p[o] < lo[o] || p[o] > hi[o])) onFace = false;
                Vec3d hit = new Vec3d(p[0], p[1], p[2]);
                if (onFace && (best == null || a.func_72438_d(hit) < a.func_72438_d(best))) {
                    best = hit;
                    side = SIDES[axis][k];
                }
            }
        }
        // Minecraft's intercept leaves the block position at the origin; this stub fills in the
        // block that holds the hit point.
        return best == null ? null : new RayTraceResult(best, side, new BlockPos(best.field_72450_a, best.field_72448_b, best.field_72449_c));
    }
}
