/*
 * Checks what loading the mod leaves behind. Every public field of PTBlocks, PTItems and BiomeInit
 * is read by reflection and matched against the Forge registries, and then the dimension worlds
 * and world generators are checked. The second test snapshots each item's dispenser behaviour and
 * runs postInit again, to show that the fluid container wrapping is not applied twice.
 */
package bralavan.mods.pymtech;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.generation.*;
import bralavan.mods.pymtech.dimensions.microscopic.provider.WorldProviderMicroscopic;
import bralavan.mods.pymtech.dimensions.quantum.provider.WorldProviderQuantumRealm;
import bralavan.mods.pymtech.dimensions.soul.provider.SoulWorldProvider;
import bralavan.mods.pymtech.dimensions.vormir.WorldProviderVormir;
import bralavan.mods.pymtech.items.PTItems;
import bralavan.mods.pymtech.proxies.handler.CustomBucketDispenserBehavior;
import bralavan.mods.pymtech.tileentities.*;

import net.minecraft.block.*;
import net.minecraft.init.Items;
import net.minecraft.item.*;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.BiomeDictionary.Type;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.registry.*;

/** What the start registers and joins. */
class LoadTest extends ModTest 
{

	@Test
	void contentBiomesDimensionsAndWorldGeneratorsAreRegistered() throws Exception 
	{
		// Every public field here must be a static Block, because get(null) and the cast fail on
		// anything else.
		for (Field f : PTBlocks.class.getFields()) {
			Block block = (Block) f.get(null);
			assertSame(block, ForgeRegistries.BLOCKS.getValue(block.getRegistryName()), f.getName());
			Item item = ForgeRegistries.ITEMS.getValue(block.getRegistryName());
			// The double slab may have no item. The single slab's item must be an ItemSlab, every
			// other block's item must be an ItemBlock, and Item.func_150898_a must map the block
			// back to that same item.
			if (block == PTBlocks.BLUE_SANDSTONE_DOUBLE_SLAB)
				assertNull(item, "the double slab is placed through the slab's item");
			else
				assertTrue((block == PTBlocks.BLUE_SANDSTONE_SLAB ? item instanceof ItemSlab : item instanceof ItemBlock) && Item.func_150898_a(block) == item, f.getName());
		}
		for (Field f : PTItems.class.getFields())
			assertSame(f.get(null), ForgeRegistries.ITEMS.getValue(((Item) f.get(null)).getRegistryName()), f.getName());
		// containsAll only asks that both classes are among the registered values, whatever keys
		// they were registered under.
		assertTrue(GameRegistry.tileEntities.values().containsAll(Arrays.asList(TileEntityAnomalisticAtomBlock.class, TileEntityQuantumString.class)));
		for (Field f : BiomeInit.class.getFields()) {
			Biome biome = (Biome) f.get(null);
			assertSame(biome, Biome.func_150568_d(Biome.func_185362_a(biome)), f.getName());
			assertTrue(BiomeManager.spawnBiomes.contains(biome), f.getName());
		}
		// This is set equality, so a biome with an extra or a missing dictionary type fails.
		assertEquals(EnumSet.of(Type.MAGICAL, Type.RARE), BiomeDictionary.getTypes(BiomeInit.QUANTUM_VOID));
		assertEquals(EnumSet.of(Type.VOID, Type.END, Type.OCEAN), BiomeDictionary.getTypes(BiomeInit.SOUL));
		assertTrue(world(PTConfig.QUANTUM_REALM_DIMENSION_ID).field_73011_w instanceof WorldProviderQuantumRealm && world(PTConfig.MICROSCOPIC_DIMENSION_ID).field_73011_w instanceof WorldProviderMicroscopic
				&& world(PTConfig.SOUL_DIMENSION_ID).field_73011_w instanceof SoulWorldProvider && world(PTConfig.VORMIR_DIMENSION_ID).field_73011_w instanceof WorldProviderVormir);
		// Exactly one registered instance of each type is required: registering a generator twice
		// fails just as not registering it does, and isInstance also counts subclasses.
		for (Class<?> type : new Class<?>[] {QuantumRealmOreGeneration.class, MicroscopicOreGeneration.class, PTWorldGenerator.class})
			assertEquals(1, GameRegistry.worldGenerators.stream().filter(type::isInstance).count(), type.getSimpleName());
	}

	@Test
	void postInitWrapsFluidContainerDispenserBehavioursOnce() 
	{
		Map<Item, Object> behaviours = new HashMap<>();
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			behaviours.put(item, BlockDispenser.field_149943_a.func_82594_a(item));
			// The rule being checked: an item has the wrapped behaviour exactly when a stack of it
			// has the fluid handler item capability, queried with a null side.
			boolean container = new ItemStack(item).hasCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
			assertEquals(container, behaviours.get(item) instanceof CustomBucketDispenserBehavior, item.getRegistryName().toString());
		}
		// This guards against an empty pass, because the loop above would also hold if no item
		// were wrapped at all.
		assertTrue(behaviours.get(Items.WATER_BUCKET) instanceof CustomBucketDispenserBehavior);
		// A second postInit must leave every behaviour as the same object; wrapping again would
		// install a new wrapper and fail assertSame.
		PymTech.proxy.postInit(new FMLPostInitializationEvent());
		for (Item item : ForgeRegistries.ITEMS.getValues())
			assertSame(behaviours.get(item), BlockDispenser.field_149943_a.func_82594_a(item), item.getRegistryName().toString());
	}

}
