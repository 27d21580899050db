package bralavan.mods.pymtech.proxies.handler;

import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.tileentities.TileEntityAnomalisticAtomBlock;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * In the quantum realm, turns any placed water, lava or BlockFluidBase block into the anomalistic
 * atom block holding one bucket of that fluid.
 */
public final class FluidPlacementHandler 
{

	/**
	 * Lowest priority runs after other handlers, and without receiveCanceled a placement they
	 * cancel is never converted.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBlockPlace(BlockEvent.PlaceEvent event) 
	{
        replaceFluidBlock(event.getWorld(), event.getPos(), event.getPlacedBlock());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEntityPlace(BlockEvent.EntityPlaceEvent event) 
    {
        // EntityPlaceEvent -> is a BlockEvent so same accessors
        replaceFluidBlock(event.getWorld(), event.getPos(), event.getPlacedBlock());
    }

    /**
     * Common logic: if in QR and the placed block is a fluid (vanilla or registered),
     * remove it and place ANOMALISTIC_ATOM_BLOCK with fluid stored.
     */
    private void replaceFluidBlock(World world, BlockPos pos, IBlockState placedState) 
    {
        // Client copies are ignored; the server's block change is sent to clients.
        if (world.field_72995_K) return;

        // Only do the "convert" behaviour inside Quantum realm dimension:
        if (world.field_73011_w.getDimension() != PTConfig.QUANTUM_REALM_DIMENSION_ID) {
            return;
        }

        FluidStack fluidStack = fluidFromBlock(placedState.func_177230_c());

        // If it's not a fluid block / no fluid stored -> do nothing
        if (fluidStack == null) return;

        // Replace block (use suitable flags)
        world.func_180501_a(pos, PTBlocks.ANOMALISTIC_ATOM_BLOCK.func_176223_P(), 2);

        // Store fluid on tile entity and sync
        TileEntityAnomalisticAtomBlock tile = (TileEntityAnomalisticAtomBlock) world.func_175625_s(pos);
        // Flag 2 sends the new state to clients without a neighbour update. If the tile is
        // missing, the block stays without any stored fluid.
        if (tile != null) {
            tile.setStoredFluid(fluidStack.copy());
            tile.sync();
        }
    }

    /**
     * Try to map the placed block to a FluidStack (handles vanilla water/lava and registered fluid blocks).
     * Returns null if no fluid found.
     */
    private FluidStack fluidFromBlock(Block block) 
    {
        // Source and flowing variants both map to a full Fluid.BUCKET_VOLUME (1000 mB), whatever
        // the flow level.
        if (block == Blocks.field_150355_j || block == Blocks.field_150358_i) {
            // WATER / FLOWING_WATER
            return new FluidStack(FluidRegistry.WATER, Fluid.BUCKET_VOLUME);
        }
        if (block == Blocks.field_150353_l || block == Blocks.field_150356_k) {
            // LAVA / FLOWING_LAVA
            return new FluidStack(FluidRegistry.LAVA, Fluid.BUCKET_VOLUME);
        }

        // If modded fluid blocks extend BlockFluidBase, try to extract mapping
        if (block instanceof BlockFluidBase) {
            // Any other block type gives null and is left as placed.
            // getFluid() returns the Fluid registered for that block
            return new FluidStack(((BlockFluidBase) block).getFluid(), Fluid.BUCKET_VOLUME);
        }

        // No fluid mapping
        return null;
    }

}
