package bralavan.mods.pymtech.tileentities;

import net.minecraft.tileentity.TileEntity;

/**
 * Marks a quantum string block. Its brightness lives in the block state, so it stores nothing.
 */
public class TileEntityQuantumString extends TileEntity {

}
