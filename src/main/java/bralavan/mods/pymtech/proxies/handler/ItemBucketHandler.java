package bralavan.mods.pymtech.proxies.handler;

import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.tileentities.TileEntityAnomalisticAtomBlock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Handle right click with fluid containers to implement quantum realm exclusive fluid placement
 * of ANOMALISTIC_ATOM_BLOCK including storing the fluid stack in the tile entity.
 */
public class ItemBucketHandler 
{

	/**
	 * Highest priority so the click is cancelled before lower-priority handlers and the item's own
	 * use run.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onItemRightClick(PlayerInteractEvent.RightClickItem event) 
	{
		World world = event.getWorld();
        if (world.field_72995_K) return; // Server-side only

        // Quant-realm only
        if (world.field_73011_w.getDimension() != PTConfig.QUANTUM_REALM_DIMENSION_ID) return;

        EntityPlayer player = event.getEntityPlayer();
        ItemStack heldItem = player.func_184586_b(event.getHand());

        // Only handle items that implement FLUID_HANDLER_ITEM
        FluidStack fluidStack = FluidUtil.getFluidContained(heldItem);
        // With a null stack or zero amount nothing is placed, and the event proceeds normally.
        if (fluidStack == null || fluidStack.amount <= 0) return;

        // Raytrace up to 5 blocks from the eyes along the look, with the world's ray trace, which the
        // server has too
        Vec3d eyes = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3d reach = player.func_70040_Z().func_186678_a(5.0D);
        RayTraceResult rayTrace = world.func_72933_a(eyes, eyes.func_72441_c(reach.field_72450_a, reach.field_72448_b, reach.field_72449_c));
        // Reach is 5 blocks; a miss leaves the event untouched.
        if (rayTrace == null || rayTrace.field_72313_a != RayTraceResult.Type.BLOCK) return;

        BlockPos clickedPos = rayTrace.func_178782_a();
        EnumFacing face = rayTrace.field_178784_b;
        // The target is the neighbour on the hit face: clicking the top of a block at y 64 targets
        // y 65.
        BlockPos targetPos = clickedPos.func_177972_a(face);

        // Check if we can place at target
        if (!canPlaceAt(world, targetPos, player, face, heldItem)) return;

        // Cancel default item use
        event.setCanceled(true);
        // Cancelling only after the placement check passes lets a failed check fall back to the
        // item's normal use.
        event.setCancellationResult(EnumActionResult.SUCCESS);

        // Place anomalistic atom block
        world.func_180501_a(targetPos, PTBlocks.ANOMALISTIC_ATOM_BLOCK.func_176223_P(), 3);

        TileEntityAnomalisticAtomBlock tile = (TileEntityAnomalisticAtomBlock) world.func_175625_s(targetPos);
        // If no tile entity is found, the block stays without fluid.
        if (tile != null) {
            tile.setStoredFluid(fluidStack.copy());
            tile.sync();
        }

        // Handle bucket decrement / empty return
        if (!player.func_184812_l_()) {
            // One container is used per placement and comes back drained, as its fluid handler gives
            // it (an empty bucket for a bucket). With several stacked, it goes to the inventory, or
            // is dropped when that is full.
            IFluidHandlerItem container = FluidUtil.getFluidHandler(heldItem.func_77979_a(1));
            container.drain(fluidStack, true);
            if (heldItem.func_190926_b()) {
                player.func_184611_a(event.getHand(), container.getContainer());
            } else if (!player.field_71071_by.func_70441_a(container.getContainer())) {
                player.func_71019_a(container.getContainer(), false);
            }
            player.field_71071_by.func_70296_d();
        }
	}

    /**
     * The target must be air or replaceable, then pass both the world and player edit checks for
     * that position and face.
     */
    private boolean canPlaceAt(World world, BlockPos pos, EntityPlayer player, EnumFacing face, ItemStack item) 
    {
        if (!world.func_175623_d(pos) &&
            !world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
            return false;
        }
		return world.func_175660_a(player, pos) &&
		       player.func_175151_a(pos, face, item);
    }

}
