/*
 * An item type holding two nested value classes. ShrunkenStructure is a size plus a grid of
 * BlockData, and BlockData wraps one block state. Neither class copies what it is given: getData
 * returns the very array passed in, so changes made through it show in the structure.
 */
package bralavan.mods.pymtech.items;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;

/**
 * A structure shrunk into an item. Its blocks are kept by structure-local position.
 */
public class ItemShrunkenStructure extends Item {

	public static class ShrunkenStructure {

		private final BlockPos size;
		private final BlockData[][][] data;

		/**
		 * data is indexed [x][y][z] and sized as size. Empty cells are null.
		 */
		public ShrunkenStructure(BlockPos size, BlockData[][][] data) {
			this.size = size;
			this.data = data;
		}

		public BlockPos getSize() {
			return size;
		}

		public BlockData[][][] getData() {
			return data;
		}
	}

	public static class BlockData {

		private final IBlockState block;

		public BlockData(IBlockState block) {
			this.block = block;
		}

		public IBlockState getBlock() {
			return block;
		}
	}

}
