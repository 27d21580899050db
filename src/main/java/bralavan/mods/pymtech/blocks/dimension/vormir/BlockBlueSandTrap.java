package bralavan.mods.pymtech.blocks.dimension.vormir;

import java.util.Random;

import bralavan.mods.pymtech.PymTech;
import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Stepping on it turns it into blue sand and spreads that change through every touching trap
 * block. This only happens on the server.
 */
public class BlockBlueSandTrap extends Block {

    /**
     * Each hop waits DELAY_TICKS × depth ticks. The stepped block uses depth 0 and its neighbours
     * use depth 1, so neighbours turn 2 ticks later.
     */
    private static final int DELAY_TICKS = 2; // Delay before spreading

    public BlockBlueSandTrap(String name) {
        super(Material.field_151595_p);
        func_149711_c(0.5F);
        func_149663_c(name);
        setRegistryName(name);
        func_149647_a(PymTech.CREATIVE_TAB_BLOCK);
    }

    @SideOnly(Side.CLIENT)
    public int getDustColor(IBlockState state)
    {
        return 86374;
    }

    @Override
    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return MapColor.field_151649_A;
    }

    // When entity walks on this block
    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
        if (!worldIn.field_72995_K) {
            // Depth 0 schedules the tick with a delay of 0.
            triggerSpread(worldIn, pos, 0);
        }
        super.func_176199_a(worldIn, pos, entityIn);
    }

    // Trigger spreading with delay ticks count
    private void triggerSpread(World world, BlockPos origin, int depth) {
        world.func_175684_a(origin, this, DELAY_TICKS * depth);
    }

    // When spread timer triggers
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        // Runs when a scheduled tick fires, both for the stepped block and for neighbours reached
        // by the spread.
        if (world.field_72995_K) return; // server side only

        // 1) Turn this block into blue sand
        world.func_180501_a(pos, PTBlocks.BLUE_SAND.func_176223_P(), 3);

        // 2) Spread to adjacent blue_sand traps (26 neighbours in 3x3x3 cube except self)
        for (BlockPos neighbor : BlockPos.func_177980_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
            if (neighbor.equals(pos)) continue; // skip self
            IBlockState neighborState = world.func_180495_p(neighbor);
            // Any trap subclass counts. The 26 neighbours include diagonals and corners.
            if (neighborState.func_177230_c() instanceof BlockBlueSandTrap) {
                // Schedule spread from that neighbor block with depth 1
                ((BlockBlueSandTrap) neighborState.func_177230_c()).triggerSpread(world, neighbor, 1);
            }
        }
    }
}
