// Stand-in for Minecraft's Entity: position, motion, rotation, dimension, bounding box, look vector, plain motion and changeDimension.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Teleporter;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class Entity {

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70122_E;
    public int field_70173_aa;
    public float field_70143_R;
    public int field_71093_bK;
    public float width = 0.6F;
    public float height = 1.8F;
    private boolean noGravity;
    private final UUID uuid = UUID.randomUUID();

    public Entity(World world) {
        this.field_70170_p = world;
        if (world != null)
            this.field_71093_bK = world.field_73011_w.getDimension();
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(field_70165_t - width / 2, field_70163_u, field_70161_v - width / 2, field_70165_t + width / 2, field_70163_u + height, field_70161_v + width / 2);
    }

    public float func_70047_e() {
        return height * 0.85F;
    }

    /** Yaw 0 looks along +z, yaw 90 along -x; positive pitch looks down. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * One tick, plain: moves by its motion (landing on the first solid block below sets field_70122_E and
     * calls that block's func_176199_a), then gravity -0.04 unless no-gravity, then drag.
     */
    public void func_70071_h_() {
        // Minecraft's base Entity tick does not move the entity, because motion, gravity and drag
        // belong to subclasses there.
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70173_aa++;
        boolean wasOnGround = field_70122_E;
        BlockPos oldFloor = new BlockPos(field_70165_t, field_70163_u - 1, field_70161_v);
        // Horizontal motion passes through blocks here, and only the column under the entity's
        // centre is checked for landing, not its whole bounding box as in Minecraft's move.
        field_70165_t += field_70159_w;
        field_70161_v += field_70179_y;
        double y = field_70163_u + field_70181_x;
        field_70122_E = false;
        if (field_70181_x <= 0) {
            for (int b = (int) Math.floor(field_70163_u) - 1; b >= (int) Math.ceil(y) - 1; b--) {
                if (field_70170_p.func_180495_p(new BlockPos(field_70165_t, b, field_70161_v)).func_185904_a().func_76220_a()) {
                    y = b + 1;
                    field_70181_x = 0;
                    field_70122_E = true;
                    break;
                }
            }
        }
        if (!field_70122_E && y < field_70163_u)
            field_70143_R += field_70163_u - y;
        field_70163_u = y;
        if (field_70122_E) {
            // On landing the fall distance is just reset, while Minecraft first passes it to the
            // floor block's onFallenUpon.
            field_70143_R = 0;
            BlockPos floor = new BlockPos(field_70165_t, field_70163_u - 1, field_70161_v);
            if (!wasOnGround || !floor.equals(oldFloor)) {
                IBlockState state = field_70170_p.func_180495_p(floor);
                state.func_177230_c().func_176199_a(field_70170_p, floor, this);
            }
        }
        if (!noGravity)
            field_70181_x -= 0.04;
        field_70181_x *= 0.98;
        field_70159_w *= field_70122_E ? 0.5 : 0.91;
        field_70179_y *= field_70122_E ? 0.5 : 0.91;
    }

    /** Moves this entity into the server's world of that dimension, then lets the teleporter place it. */
    public Entity changeDimension(int dimension, Teleporter teleporter) {
        WorldServer target = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(dimension);
        // Here the same object moves and is returned, while Minecraft's Entity spawns a copy in
        // the target world and marks this one dead.
        field_70170_p.field_72996_f.remove(this);
        this.field_70170_p = target;
        this.field_71093_bK = dimension;
        teleporter.func_180266_a(this, field_70177_z);
        target.func_72838_d(this);
        return this;
    }
}
