package bralavan.mods.pymtech.proxies.handler;

import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.tileentities.TileEntityAnomalisticAtomBlock;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/**
 * Wraps an existing dispenser behaviour. Only a server-side dispense of a non-empty fluid
 * container inside the quantum realm is taken over; every other case goes to the wrapped one.
 */
public class CustomBucketDispenserBehavior implements IBehaviorDispenseItem 
{
    /**
     * The proxy only wraps behaviours it found to be non-null.
     */
    private final IBehaviorDispenseItem fallback;

    public CustomBucketDispenserBehavior(IBehaviorDispenseItem original) 
    {
        this.fallback = original;
    }

    @Override
    public ItemStack func_82482_a(IBlockSource source, ItemStack stack) 
    {
        World world = source.func_82618_k();

        // Server-side only
        if (world.field_72995_K) return fallback.func_82482_a(source, stack);

        // Grab fluid if any
        FluidStack fluid = FluidUtil.getFluidContained(stack);
        // A null stack and a zero amount both count as empty.
        if (fluid == null || fluid.amount <= 0) {
            // no fluid -> delegate immediately
            return fallback.func_82482_a(source, stack);
        }

        // Only handle dispensers while we're in the QUANTUM_REALM dimension.
        if (world.field_73011_w.getDimension() != PTConfig.QUANTUM_REALM_DIMENSION_ID) {
            // Not in QR: keep original dispenser fluid behavior
            return fallback.func_82482_a(source, stack);
        }

        // we're in QR and the stack contains fluid -> place our custom block
        EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
        // The block directly in front of the dispenser's facing side.
        BlockPos targetPos = source.func_180699_d().func_177972_a(facing);

        // If target isn't empty or replaceable, fail
        if (!world.func_175623_d(targetPos) && !world.func_180495_p(targetPos).func_177230_c().func_176200_f(world, targetPos)) {
            // A blocked target returns the stack unchanged and does not try the wrapped behaviour,
            // so nothing leaves the dispenser.
            return stack;
        }

        // Place block and set the tile fluid
        world.func_180501_a(targetPos, PTBlocks.ANOMALISTIC_ATOM_BLOCK.func_176223_P(), 3);
        // If no tile entity is found, the block stays but holds no fluid.
        TileEntityAnomalisticAtomBlock tile = (TileEntityAnomalisticAtomBlock) world.func_175625_s(targetPos);
        if (tile != null) {
            tile.setStoredFluid(fluid.copy());
            tile.sync();
        }

        // One container is used and comes back drained, as its fluid handler gives it (an empty
        // bucket for a bucket). With several stacked, the rest stay in the slot and the drained one
        // goes into the dispenser, or out in front when the dispenser is full.
        IFluidHandlerItem container = FluidUtil.getFluidHandler(stack.func_77979_a(1));
        container.drain(fluid, true);
        if (stack.func_190926_b()) return container.getContainer();
        if (((TileEntityDispenser) source.func_150835_j()).func_146019_a(container.getContainer()) < 0)
            new BehaviorDefaultDispenseItem().func_82482_a(source, container.getContainer());
        return stack;
    }
}
