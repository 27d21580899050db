/*
 * Implements a block whose TileEntityAnomalisticAtomBlock stores fluid that a player draws out
 * with an empty bucket. On the server, a right-click checks the held bucket and the stored fluid,
 * hands over a filled bucket, then destroys the block without drops. Stored fluid makes it
 * unbreakable, and explosions never drop it.
 */
package bralavan.mods.pymtech.blocks.dimension.quantum;

import bralavan.mods.pymtech.tileentities.TileEntityAnomalisticAtomBlock;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidUtil;

public class BlockAnomalisticAtomBlock extends Block implements ITileEntityProvider {

    public BlockAnomalisticAtomBlock(String name) {
        super(Material.field_151576_e);
        setRegistryName(name);
        func_149663_c(name);
        func_149711_c(1);
        func_149752_b(6000);
        func_149715_a(0.15F);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityAnomalisticAtomBlock();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing face, float hitX, float hitY, float hitZ) {
        // Only the server changes inventories and blocks, and returning true on the client still
        // counts the click as handled.
        if (world.field_72995_K)
            return true;

        ItemStack held = player.func_184586_b(hand);
        // Only an empty vanilla bucket can draw fluid.
        if (held.func_77973_b() != Items.field_151133_ar || FluidUtil.getFluidContained(held) != null)
            return false;

        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof TileEntityAnomalisticAtomBlock))
            return false;
        TileEntityAnomalisticAtomBlock storage = (TileEntityAnomalisticAtomBlock) te;
        if (!storage.hasStoredFluid())
            return false;

        // An empty result means the fluid has no bucket form, so nothing is taken or removed.
        ItemStack fullBucket = FluidUtil.getFilledBucket(storage.getStoredFluid());
        if (fullBucket.func_190926_b()) {
            return false;
        }

        // Creative players keep their empty bucket and receive nothing, yet the block is still
        // removed.
        if (!player.func_184812_l_()) {
            // A lone bucket is swapped for the full one in place. From a stack, one bucket is
            // consumed and the full bucket goes to the inventory or the ground.
            if (held.func_190916_E() == 1) {
                player.func_184611_a(hand, fullBucket.func_77946_l());
            } else {
                held.func_190918_g(1);
                giveOrDrop(player, fullBucket.func_77946_l());
            }
        }

        // Passing false drops nothing, so the block and its tile entity vanish once drained.
        world.func_175655_b(pos, false);
        return true;
    }

    // Unbreakable while it still holds fluid
    @Override
    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityAnomalisticAtomBlock && ((TileEntityAnomalisticAtomBlock) te).hasStoredFluid()) {
            return -1.0F;
        }
        return super.func_176195_g(state, world, pos);
    }

    private void giveOrDrop(EntityPlayer player, ItemStack stack) {
        if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
        player.field_71071_by.func_70296_d();
        if (player.field_71070_bA != null) {
            player.field_71070_bA.func_75142_b();
        }
    }

    @Override
    public boolean func_149659_a(Explosion explosionIn) {
        return false;
    }
}
