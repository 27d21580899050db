/*
 * Declares the mod and wires it up over the three lifecycle phases, each of which passes the event
 * to the proxy first. preInit makes and registers blocks, items, sounds, tile entities, biomes,
 * dimensions, the tardigrade entity, the network messages and one ability. init adds the three
 * world generators and, on the client only, the fog handler. postInit does nothing beyond the
 * proxy.
 */
package bralavan.mods.pymtech;

import bralavan.mods.lucraftcore.superpowers.abilities.AbilityRegistry;
import bralavan.mods.pymtech.abilities.soulstone.AbilitySoulWorldTeleportTarget;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.PTDimensions;
import bralavan.mods.pymtech.dimensions.generation.MicroscopicOreGeneration;
import bralavan.mods.pymtech.dimensions.generation.PTWorldGenerator;
import bralavan.mods.pymtech.dimensions.generation.QuantumRealmOreGeneration;
import bralavan.mods.pymtech.entities.EntityTardigrade;
import bralavan.mods.pymtech.items.PTItems;
import bralavan.mods.pymtech.network.PTPacketDispatcher;
import bralavan.mods.pymtech.proxies.PTCommonProxy;
import bralavan.mods.pymtech.proxies.handler.FogColorHandler;
import bralavan.mods.pymtech.sounds.PTSoundEvents;
import bralavan.mods.pymtech.tileentities.TileEntityAnomalisticAtomBlock;
import bralavan.mods.pymtech.tileentities.TileEntityQuantumString;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's start: makes and registers its content and joins its handlers.
 */
@Mod(modid = "pymtech")
public class PymTech 
{

	/**
	 * Creative tab "pymtech"; its func_78016_d override returns a stack of the red atom block, so
	 * PTBlocks loads the first time that method runs.
	 */
	public static final CreativeTabs CREATIVE_TAB_BLOCK = new CreativeTabs("pymtech") 
	{
		@Override
		public ItemStack func_78016_d() 
		{
			return new ItemStack(PTBlocks.RED_ATOM_BLOCK);
		}
	};

	/**
	 * Starts as a PTCommonProxy, and every phase handler below forwards to whatever this field
	 * holds.
	 */
	public static PTCommonProxy proxy = new PTCommonProxy();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) 
	{
		proxy.preInit(event);
		PTBlocks.registerBlocks();
		PTItems.registerItems();
		PTSoundEvents.registerSounds();
		// The tile entity classes are keyed by pymtech:anomalistic_atom_block and
		// pymtech:quantum_string.
		GameRegistry.registerTileEntity(TileEntityAnomalisticAtomBlock.class, new ResourceLocation("pymtech", "anomalistic_atom_block"));
		GameRegistry.registerTileEntity(TileEntityQuantumString.class, new ResourceLocation("pymtech", "quantum_string"));
		BiomeInit.registerBiomes();
		PTDimensions.registerDimensions();
		// Entity id 0 within this mod, tracked within 64 blocks, updated every 3 ticks, with
		// velocity updates sent.
		EntityRegistry.registerModEntity(new ResourceLocation("pymtech", "tardigrade"), EntityTardigrade.class, "tardigrade", 0, this, 64, 3, true);
		PTPacketDispatcher.registerMessages();
		// The ability class is looked up by this exact string key, so the key must not change.
		AbilityRegistry.ABILITIES.put("pymtech:soul_world_teleport_target", AbilitySoulWorldTeleportTarget.class);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) 
	{
		proxy.init(event);
		// All three generators get the same weight, 0.
		GameRegistry.registerWorldGenerator(new QuantumRealmOreGeneration(), 0);
		GameRegistry.registerWorldGenerator(new MicroscopicOreGeneration(), 0);
		GameRegistry.registerWorldGenerator(new PTWorldGenerator(), 0);
		// Fog colour is drawing, so only the client listens for it.
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
			MinecraftForge.EVENT_BUS.register(new FogColorHandler());
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) 
	{
		proxy.postInit(event);
	}

}
