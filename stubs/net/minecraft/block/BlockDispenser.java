// Stand-in for Minecraft's BlockDispenser: its facing, its tile entity, the item behaviour registry, and a shot that runs the behaviour.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryDefaulted;
import net.minecraft.world.World;

public class BlockDispenser extends Block implements ITileEntityProvider {

    public static final PropertyEnum<EnumFacing> field_176441_a = PropertyEnum.create("facing", EnumFacing.class);

    /** Behaviour per item; items with none registered get the default one, which drops the item. */
    public static final RegistryDefaulted<Item, IBehaviorDispenseItem> field_149943_a = new RegistryDefaulted<>(new BehaviorDefaultDispenseItem());

    public BlockDispenser() {
        super(Material.field_151576_e);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Only facing is a property here: Minecraft's dispenser also has triggered, and sets its
        // default state to face north, while here the default is the first EnumFacing constant.
        return new BlockStateContainer(this, field_176441_a);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityDispenser();
    }

    /**
     * Shoots the stack from the dispenser at pos, as a powered dispenser does (the stack stands for
     * the slot it is shot from): runs the behaviour registered for its item and returns what stays in the slot.
     */
    public ItemStack dispense(World world, BlockPos pos, ItemStack stack) {
        IBlockSource source = new IBlockSource() {
            @Override
            public World func_82618_k() {
                return world;
            }

            @Override
            public BlockPos func_180699_d() {
                return pos;
            }

            @Override
            public IBlockState func_189992_e() {
                return world.func_180495_p(pos);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends TileEntity> T func_150835_j() {
                return (T) world.func_175625_s(pos);
            }
        };
        // Minecraft's dispense takes no stack: it picks a random filled slot of the tile entity
        // and writes the result back, and here nothing is written back.
        return field_149943_a.func_82594_a(stack.func_77973_b()).func_82482_a(source, stack);
    }
}
