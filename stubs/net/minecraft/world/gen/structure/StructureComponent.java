// Stand-in for Minecraft's StructureComponent: one piece of a structure, built in its own box's coordinates (no rotation here).
package net.minecraft.world.gen.structure;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class StructureComponent {

    public StructureBoundingBox field_74887_e;

    /** Builds the parts of the piece that lie inside box; returns whether it is done. */
    public abstract boolean func_74875_a(World world, Random rand, StructureBoundingBox box);

    /** Sets the block at local (x, y, z) of this piece, if that lies inside box. */
    protected void func_175811_a(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = new BlockPos(field_74887_e.field_78897_a + x, field_74887_e.field_78895_b + y, field_74887_e.field_78896_c + z);
        if (box.func_175898_b(pos))
            world.func_180501_a(pos, state, 2);
    }

    /** Fills a local box: its shell with boundary, the rest with inside; existingOnly skips air. */
    protected void func_175804_a(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ,
            IBlockState boundary, IBlockState inside, boolean existingOnly) {
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    if (existingOnly && world.func_175623_d(new BlockPos(field_74887_e.field_78897_a + x, field_74887_e.field_78895_b + y, field_74887_e.field_78896_c + z)))
                        continue;
                    boolean shell = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                    func_175811_a(world, shell ? boundary : inside, x, y, z, box);
                }
            }
        }
    }
}
