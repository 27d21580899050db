package bralavan.mods.pymtech.proxies;

import bralavan.mods.pymtech.proxies.handler.CustomBucketDispenserBehavior;
import bralavan.mods.pymtech.proxies.handler.FluidPlacementHandler;
import bralavan.mods.pymtech.proxies.handler.ItemBucketHandler;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class PTCommonProxy 
{

	public void preInit(FMLPreInitializationEvent event) 
	{
		MinecraftForge.EVENT_BUS.register(new ItemBucketHandler());
	}

	public void init(FMLInitializationEvent event) 
	{
		MinecraftForge.EVENT_BUS.register(new FluidPlacementHandler()); // << replace fluid-block placement in QR
	}

	/**
	 * Runs in postInit so every item is registered and other mods' dispenser behaviours are
	 * already in place to be wrapped.
	 */
	public void postInit(FMLPostInitializationEvent event) 
	{
		// wrap all IBehaviorDispenseItem handlers for items that expose FLUID_HANDLER_ITEM_CAPABILITY
		Capability<?> cap = CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
		int wrapped = 0;

		// Items already holding our wrapper are skipped, so running this loop twice never nests
		// wrappers.
		for (Item it : ForgeRegistries.ITEMS.getValues()) {
			// construct a fresh stack and check capability on it
			ItemStack probe = new ItemStack(it);
			// The check uses a new count-1, meta-0, tagless stack; items without the fluid item
			// capability on that stack keep their behaviour untouched.
			if (!probe.hasCapability(cap, null)) continue;

			// retrieve whatever behavior was previously registered (vanilla or other mod)
			IBehaviorDispenseItem original = BlockDispenser.field_149943_a.func_82594_a(it);

			// skip if null or if already wrapped by us (avoid double-wrap)
			if (original == null || original instanceof CustomBucketDispenserBehavior) continue;

			// register wrapper that will intercept QR behavior, else delegate to original
			BlockDispenser.field_149943_a.func_82595_a(it, new CustomBucketDispenserBehavior(original));
			wrapped++;
		}
	}
}
