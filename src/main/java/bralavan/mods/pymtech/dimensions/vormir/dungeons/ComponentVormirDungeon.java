/*
 * A single structure piece that builds the Vormir dungeon. Its box first spans y 0 to 37. The
 * first build reads the ground height and moves the box so the room's floor sits one block above
 * it. That height is saved to and loaded from NBT, so builds in other chunks reuse it. Each fill
 * is limited to the box passed in, so one call builds only the part inside that area.
 */
package bralavan.mods.pymtech.dimensions.vormir.dungeons;

import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * A blue sandstone room on a solid base. Local x 0..8, z 0..9, y 0..37: a 3 x 3 pit at x, z 3..5
 * runs from y 1 to 30, under blue sand traps in the room's floor at y 31; the death trigger sits
 * in the pit's floor at 4, 0, 4. A fall from the traps is 30 blocks. Facing south keeps these
 * local axes in the world.
 */
public class ComponentVormirDungeon extends StructureComponent {

    /** Ground height the piece was placed on, or -1 before it is built. */
    private int groundY = -1;

    /**
     * The no-argument constructor lets saved pieces be recreated before func_143011_b fills in
     * GroundY.
     */
    public ComponentVormirDungeon() {
    }

    public ComponentVormirDungeon(int x, int z) {
        // x spans x to x + 8 and z spans z to z + 9, 9 by 10 columns; the y range is replaced once
        // groundY is known.
        field_74887_e = new StructureBoundingBox(x, 0, z, x + 8, 37, z + 9);
        func_186164_a(EnumFacing.SOUTH);
    }

    public static void registerScatteredFeaturePieces() {
        // Saved data refers to this class by the name "VormirDungeonRoom", so the name must stay
        // the same for saved pieces to load.
        MapGenStructureIO.func_143031_a(ComponentVormirDungeon.class, "VormirDungeonRoom");
    }

    @Override
    protected void func_143012_a(NBTTagCompound tag) {
        // -1 is saved too, so a piece that is saved before it is built will still measure the
        // ground after it loads.
        tag.func_74768_a("GroundY", groundY);
    }

    @Override
    protected void func_143011_b(NBTTagCompound tag, TemplateManager templates) {
        groundY = tag.func_74762_e("GroundY");
    }

    @Override
    public boolean func_74875_a(World world, Random rand, StructureBoundingBox box) {
        if (groundY < 0) {
            // Ground is read just outside the piece's corner, where building never changes it, so
            // the floor (y 31) lies one above it.
            groundY = world.func_175672_r(new BlockPos(field_74887_e.field_78897_a - 1, 0, field_74887_e.field_78896_c - 1)).func_177956_o() - 1;
            // E.g. if the y read is 70, groundY is 69, and the box runs from y 39 to 76. Local y 0
            // is then world y 39, and the floor at local y 31 is world y 70.
            field_74887_e.field_78895_b = groundY - 30;
            field_74887_e.field_78894_e = groundY + 7;
        }
        IBlockState sandstone = PTBlocks.BLUE_SANDSTONE.func_176223_P();
        IBlockState air = Blocks.field_150350_a.func_176223_P();
        IBlockState trap = PTBlocks.BLUE_SAND_TRAP.func_176223_P();
        IBlockState slab = PTBlocks.BLUE_SANDSTONE_SLAB.func_176223_P();

        // Solid base with the pit
        func_175804_a(world, box, 0, 0, 0, 8, 30, 8, sandstone, sandstone, false);
        // The pit stops at local y 1, leaving y 0 solid for the death trigger placed next.
        func_175804_a(world, box, 3, 1, 3, 5, 30, 5, air, air, false);
        func_175811_a(world, PTBlocks.DEATH_TRIGGER_BLOCK.func_176223_P(), 4, 0, 4, box);
        // Room: floor, walls and ceiling, air inside, and a slab roof
        func_175804_a(world, box, 0, 31, 0, 8, 36, 8, sandstone, air, false);
        // The slab layer sits at y 37, above the ceiling at y 36.
        func_175804_a(world, box, 0, 37, 0, 8, 37, 8, slab, slab, false);
        // Traps are placed after the room fill, which sets the whole floor to sandstone; in the
        // other order the traps would be overwritten.
        func_175804_a(world, box, 3, 31, 3, 5, 31, 5, trap, trap, false);
        // Door in the z 8 wall, with a stair before it
        func_175804_a(world, box, 4, 32, 8, 4, 33, 8, air, air, false);
        // The stair sits outside the wall at z 9, level with the floor, and the four blocks above
        // it are cleared.
        func_175811_a(world, PTBlocks.BLUE_SANDSTONE_STAIRS.func_176223_P(), 4, 31, 9, box);
        func_175804_a(world, box, 4, 32, 9, 4, 35, 9, air, air, false);
        // Always returns true.
        return true;
    }
}
