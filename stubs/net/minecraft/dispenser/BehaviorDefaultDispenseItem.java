// Stand-in for Minecraft's BehaviorDefaultDispenseItem: drops one item in front of the dispenser.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {

    @Override
    public ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
        World world = source.func_82618_k();
        BlockPos front = source.func_180699_d().func_177972_a(source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a));
        // Minecraft adds random motion, a sound and particles, but here the item sits still.
        world.func_72838_d(new EntityItem(world, front.func_177958_n() + 0.5, front.func_177956_o(), front.func_177952_p() + 0.5, stack.func_77979_a(1)));
        return stack;
    }
}
