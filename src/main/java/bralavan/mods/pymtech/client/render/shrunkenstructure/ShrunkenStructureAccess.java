/*
 * Presents a shrunken structure's stored block data as a read-only block-access view whose
 * coordinates run from zero to the structure size minus one on each axis. Block lookups index the
 * structure's three-dimensional data array and fall back to the default state of
 * Blocks.field_150350_a for positions outside the bounds or for empty entries. Light comes from
 * the real world at the structure's anchor position and biome from the local player's position, so
 * both are the same for every queried position. Power and side-solidity queries hand this view
 * back to the block found there.
 */
package bralavan.mods.pymtech.client.render.shrunkenstructure;

import java.util.Arrays;

import javax.annotation.Nullable;

import bralavan.mods.pymtech.items.ItemShrunkenStructure;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;

public class ShrunkenStructureAccess implements IBlockAccess {

    protected World world;
    protected BlockPos pos;
    protected ItemShrunkenStructure.ShrunkenStructure shrunkenStructure;
    protected int volume;

    private final int[] lightvalues;

    public ShrunkenStructureAccess(World world, BlockPos pos, ItemShrunkenStructure.ShrunkenStructure shrunkenStructure) {
        this.world = world;
        this.pos = pos;
        this.shrunkenStructure = shrunkenStructure;
        // Number of cells in the structure, the product of the three size components; a 3 by 2 by
        // 4 structure gives 24.
        this.volume = shrunkenStructure.getSize().func_177958_n() * shrunkenStructure.getSize().func_177956_o() * shrunkenStructure.getSize().func_177952_p();
        this.lightvalues = new int[volume];
        Arrays.fill(lightvalues, -1);
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        // No tile entities are ever supplied, even for blocks that would normally carry one.
        return null;
    }

    // Every block of the structure uses the light at the structure's own position
    @Override
    public int func_175626_b(BlockPos pos, int lightValue) {
        return world.func_175626_b(this.pos, lightValue);
    }

    private int getIndex(BlockPos pos) {
        return pos.func_177952_p() + this.shrunkenStructure.getSize().func_177958_n() * pos.func_177956_o() + this.shrunkenStructure.getSize().func_177958_n() * this.shrunkenStructure.getSize().func_177956_o() * pos.func_177958_n();
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        // Each axis must lie in 0 to size minus one; with a first size component of 3, indices 0,
        // 1 and 2 pass and 3 falls through to the fallback below.
        if (pos.func_177958_n() >= 0 && pos.func_177956_o() >= 0 && pos.func_177952_p() >= 0 && pos.func_177958_n() <= this.shrunkenStructure.getSize().func_177958_n() - 1 && pos.func_177956_o() <= this.shrunkenStructure.getSize().func_177956_o() - 1 && pos.func_177952_p() <= this.shrunkenStructure.getSize().func_177952_p() - 1) {
            // The data array is indexed in the same component order as the size, and a null entry
            // means no block was stored at that cell.
            ItemShrunkenStructure.BlockData data = shrunkenStructure.getData()[pos.func_177958_n()][pos.func_177956_o()][pos.func_177952_p()];
            return data == null ? Blocks.field_150350_a.func_176223_P() : data.getBlock();
        }

        return Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        // Relies on func_180495_p, so out-of-range and null cells report the material of the
        // fallback state.
        return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }

    // The biome is taken from the local player's position
    @Override
    public Biome func_180494_b(BlockPos pos) {
        // Ignores the requested position and needs a local player to be present.
        return Minecraft.func_71410_x().field_71439_g.func_130014_f_().func_180494_b(Minecraft.func_71410_x().field_71439_g.func_180425_c());
    }

    @Override
    public int func_175627_a(BlockPos pos, EnumFacing direction) {
        IBlockState state = this.func_180495_p(pos);
        // Passing this view means any neighbour lookups the block makes stay inside the structure.
        return state.func_177230_c().func_176211_b(state, this, pos, direction);
    }

    @Override
    public WorldType func_175624_G() {
        // Fixed world type, independent of the real world's type.
        return WorldType.field_77138_c;
    }

    @Override
    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
        IBlockState state = this.func_180495_p(pos);
        return state.func_177230_c().isSideSolid(state, this, pos, side);
    }

}
