/*
 * Makes the mod's three plain items when the class loads, each named by create, and registers them
 * with Forge when preInit calls registerItems.
 */
package bralavan.mods.pymtech.items;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class PTItems 
{

	public static final Item MICROSCOPIC_PARTICLE = create("microscopic_particle");
	public static final Item QUANTUM_PARTICLE = create("quantum_particle");
	public static final Item SOUL_STONE = create("soul_stone");

	public static void registerItems() 
	{
		ForgeRegistries.ITEMS.register(MICROSCOPIC_PARTICLE);
		ForgeRegistries.ITEMS.register(QUANTUM_PARTICLE);
		ForgeRegistries.ITEMS.register(SOUL_STONE);
	}

	private static Item create(String name) 
	{
		// Each item is a bare Item whose only setting is the given registry name.
		return new Item().setRegistryName(name);
	}

}
