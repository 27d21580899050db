/*
 * Creates every block the mod adds as a static constant and registers each one with an item, in
 * the order given by BLOCKS. The constants exist as soon as the class loads, so registerBlocks
 * only registers objects that already exist; PymTech.preInit calls it once. Static fields
 * initialise in textual order, so a block built from another block must be declared after it.
 */
package bralavan.mods.pymtech.blocks;

import bralavan.mods.lucraftcore.util.blocks.BlockBase;
import bralavan.mods.pymtech.blocks.dimension.microscopic.BlockDirtOre;
import bralavan.mods.pymtech.blocks.dimension.microscopic.BlockStoneOre;
import bralavan.mods.pymtech.blocks.dimension.quantum.BlockAnomalisticAtomBlock;
import bralavan.mods.pymtech.blocks.dimension.quantum.BlockAtom;
import bralavan.mods.pymtech.blocks.dimension.quantum.BlockAtomOre;
import bralavan.mods.pymtech.blocks.dimension.quantum.BlockQuantumString;
import bralavan.mods.pymtech.blocks.dimension.vormir.BlockBlueSand;
import bralavan.mods.pymtech.blocks.dimension.vormir.BlockBlueSandTrap;
import bralavan.mods.pymtech.blocks.dimension.vormir.BlockBlueSandTrapSingle;
import bralavan.mods.pymtech.blocks.dimension.vormir.BlockBlueSandstoneDoubleSlab;
import bralavan.mods.pymtech.blocks.dimension.vormir.BlockBlueSandstoneSlab;
import bralavan.mods.pymtech.blocks.dimension.vormir.BlockBlueSandstoneStairs;
import bralavan.mods.pymtech.blocks.dimension.vormir.BlockDeathTriggerBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSlab;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Every block of the mod, made once. The death trigger block subscribes to deaths when made.
 */
public class PTBlocks 
{

	public static final Block RED_ATOM_BLOCK = new BlockAtom("red_atom_block");
	public static final Block BLUE_ATOM_BLOCK = new BlockAtom("blue_atom_block");
	public static final Block LIME_ATOM_BLOCK = new BlockAtom("lime_atom_block");
	public static final Block CYAN_ATOM_BLOCK = new BlockAtom("cyan_atom_block");
	public static final Block RED_ATOM_ORE = new BlockAtomOre("red_atom_ore");
	public static final Block BLUE_ATOM_ORE = new BlockAtomOre("blue_atom_ore");
	public static final Block LIME_ATOM_ORE = new BlockAtomOre("lime_atom_ore");
	public static final Block CYAN_ATOM_ORE = new BlockAtomOre("cyan_atom_ore");
	public static final Block MICROSCOPIC_DIRT_ORE = new BlockDirtOre("microscopic_dirt_ore");
	public static final Block MICROSCOPIC_STONE_ORE = new BlockStoneOre("microscopic_stone_ore");
	public static final Block ANOMALISTIC_ATOM_BLOCK = new BlockAnomalisticAtomBlock("anomalistic_atom_block");
	/**
	 * Three plain BlockBase blocks share one material, Material.field_151576_e, the same one given
	 * to the quantum string block.
	 */
	public static final Block ANOMALISTIC_CUBE = new BlockBase("anomalistic_cube", Material.field_151576_e);
	public static final Block QUANTUM_CLOUD_BLOCK = new BlockBase("quantum_cloud_block", Material.field_151576_e);
	public static final Block QUANTUM_STRING_BLOCK = new BlockQuantumString("quantum_string_block", Material.field_151576_e);
	public static final Block BLUE_SAND = new BlockBlueSand("blue_sand");
	public static final Block BLUE_SANDSTONE = new BlockBase("blue_sandstone", Material.field_151576_e);
	public static final Block BLUE_SANDSTONE_SLAB = new BlockBlueSandstoneSlab("blue_sandstone_slab");
	public static final Block BLUE_SANDSTONE_DOUBLE_SLAB = new BlockBlueSandstoneDoubleSlab("blue_sandstone_double_slab");
	/**
	 * Built from BLUE_SANDSTONE.func_176223_P(), so BLUE_SANDSTONE must be declared above; as a
	 * forward reference it would still be null here.
	 */
	public static final Block BLUE_SANDSTONE_STAIRS = new BlockBlueSandstoneStairs("blue_sandstone_stairs", BLUE_SANDSTONE.func_176223_P());
	public static final Block BLUE_SAND_TRAP = new BlockBlueSandTrap("blue_sand_trap");
	public static final Block BLUE_SAND_TRAP_SINGLE = new BlockBlueSandTrapSingle("blue_sand_trap_single");
	public static final Block DEATH_TRIGGER_BLOCK = new BlockDeathTriggerBlock("death_trigger_block");

	/**
	 * This array is the only list registerBlocks reads: a constant left out of it is never
	 * registered, and it must come after all the constants it names.
	 */
	private static final Block[] BLOCKS = {RED_ATOM_BLOCK, BLUE_ATOM_BLOCK, LIME_ATOM_BLOCK, CYAN_ATOM_BLOCK, RED_ATOM_ORE, BLUE_ATOM_ORE, LIME_ATOM_ORE, CYAN_ATOM_ORE, MICROSCOPIC_DIRT_ORE, MICROSCOPIC_STONE_ORE, ANOMALISTIC_ATOM_BLOCK, ANOMALISTIC_CUBE, QUANTUM_CLOUD_BLOCK, QUANTUM_STRING_BLOCK, BLUE_SAND, BLUE_SANDSTONE, BLUE_SANDSTONE_SLAB, BLUE_SANDSTONE_DOUBLE_SLAB, BLUE_SANDSTONE_STAIRS, BLUE_SAND_TRAP, BLUE_SAND_TRAP_SINGLE, DEATH_TRIGGER_BLOCK};

	/**
	 * Registers each block with its item block. The slab's item joins the single and double slab,
	 * so the double slab, placed through it, has no item of its own.
	 */
	public static void registerBlocks() 
	{
		for (Block block : BLOCKS) {
			// The block goes in first, then its item under the same registry name, which is copied
			// from the block.
			ForgeRegistries.BLOCKS.register(block);
			if (block == BLUE_SANDSTONE_DOUBLE_SLAB) continue;
			// ItemSlab gets the single slab as its own block and as the single half, plus the
			// double slab to place when two halves meet. The two casts hold only as long as those
			// constants are BlockSlab subclasses.
			Item item = block == BLUE_SANDSTONE_SLAB ? new ItemSlab(block, (BlockSlab) BLUE_SANDSTONE_SLAB, (BlockSlab) BLUE_SANDSTONE_DOUBLE_SLAB) : new ItemBlock(block);
			ForgeRegistries.ITEMS.register(item.setRegistryName(block.getRegistryName()));
		}
	}

}
