// Stand-in for Minecraft's RayTraceResult: what a ray hit, where, and on which side.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * Has no entity-hit field or constructor, unlike Minecraft.
 */
public class RayTraceResult {

    public enum Type { MISS, BLOCK, ENTITY }

    public final Type field_72313_a;
    public final EnumFacing field_178784_b;
    public final Vec3d field_72307_f;
    private final BlockPos pos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.pos = pos;
    }

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this(Type.BLOCK, hitVec, side, pos);
    }

    public BlockPos func_178782_a() {
        return pos;
    }
}
