// Stand-in for Minecraft's StructureComponent: one piece of a structure, built in its own coordinates; only the south facing the mod uses is placed from the box.
package net.minecraft.world.gen.structure;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;

public abstract class StructureComponent {

    public StructureBoundingBox field_74887_e;
    /** Null until set: local coordinates are then world coordinates. */
    private EnumFacing facing;

    /** Builds the parts of the piece that lie inside box; returns whether it is done. */
    public abstract boolean func_74875_a(World world, Random rand, StructureBoundingBox box);

    /** Writes what the piece keeps beyond its box. */
    protected abstract void func_143012_a(NBTTagCompound tag);

    /** Reads back what func_143012_a wrote, when a saved structure is loaded. */
    protected abstract void func_143011_b(NBTTagCompound tag, TemplateManager templates);

    public void func_186164_a(@Nullable EnumFacing facing) {
        this.facing = facing;
    }

    /** The world position of local (x, y, z): from the box's corner once a facing is set (south keeps the local axes). */
    private BlockPos worldPos(int x, int y, int z) {
        // Any non-null facing acts as south; Minecraft's flips or swaps the axes for north, east
        // and west.
        return facing == null ? new BlockPos(x, y, z)
                : new BlockPos(field_74887_e.field_78897_a + x, field_74887_e.field_78895_b + y, field_74887_e.field_78896_c + z);
    }

    /** Sets the block at local (x, y, z) of this piece, if that lies inside box. */
    protected void func_175811_a(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
        // The state is placed as given; Minecraft's turns and mirrors it to match the facing.
        BlockPos pos = worldPos(x, y, z);
        if (box.func_175898_b(pos))
            world.func_180501_a(pos, state, 2);
    }

    /** Fills a local box: its shell with boundary, the rest with inside; existingOnly skips air. */
    protected void func_175804_a(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ,
            IBlockState boundary, IBlockState inside, boolean existingOnly) {
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    if (existingOnly && world.func_175623_d(worldPos(x, y, z)))
                        continue;
                    boolean shell = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                    func_175811_a(world, shell ? boundary : inside, x, y, z, box);
                }
            }
        }
    }
}
