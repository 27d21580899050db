// Stand-in for Minecraft's Items: the empty bucket the code names, the water and lava buckets and air, registered.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {

    /** The item of empty stacks and of blocks that have no item. */
    public static final Item AIR = reg("air", new Item());
    public static final Item field_151133_ar = reg("bucket", new ItemBucket(null));
    public static final Item WATER_BUCKET = reg("water_bucket", new ItemBucket(FluidRegistry.WATER));
    public static final Item LAVA_BUCKET = reg("lava_bucket", new ItemBucket(FluidRegistry.LAVA));

    private static Item reg(String name, Item item) {
        item.setRegistryName("minecraft:" + name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
