// Stand-in for Minecraft's IBlockSource: the dispenser a behaviour runs for (world, position, state, tile entity).
package net.minecraft.dispenser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's, this has no getX, getY or getZ.
 */
public interface IBlockSource {

    World func_82618_k();

    BlockPos func_180699_d();

    IBlockState func_189992_e();

    <T extends TileEntity> T func_150835_j();
}
