/*
 * Checks that the mod's fluid handlers turn a fluid set down in the Quantum Realm dimension into
 * an anomalistic atom block whose tile entity holds exactly one bucket of that fluid, while the
 * overworld keeps what was placed. Three routes are driven: place events posted by place() right
 * after the block is set, right-click item events from a player whom aimedPlayer() aims at WALL so
 * that the hit face's neighbour is TARGET, and dispensing from a dispenser that dispense() sets at
 * DISPENSER facing onto FRONT. The positions are fixed and shared, so a test that reuses TARGET or
 * FRONT clears it between its cases.
 */
package bralavan.mods.pymtech.proxies.handler;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.tileentities.TileEntityAnomalisticAtomBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.material.Material;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

class FluidHandlersTest extends ModTest
{

	/**
	 * Dimension ids of the two worlds compared in every test; 0 is the game's overworld id.
	 */
	private static final int QR = PTConfig.QUANTUM_REALM_DIMENSION_ID, OVERWORLD = 0;
	// x 0..7, z 16..31, y 0..170 is air in the Quantum Realm of seed 12345 (and in the flat overworld above y 63).
	private static final BlockPos WALL = new BlockPos(4, 101, 21), TARGET = new BlockPos(4, 101, 20);
	/**
	 * dispense() turns the dispenser east, so its front is one step along +x: (4, 100, 26) gives
	 * FRONT (5, 100, 26).
	 */
	private static final BlockPos DISPENSER = new BlockPos(4, 100, 26), FRONT = new BlockPos(5, 100, 26);

	/** A higher-priority handler cancelling placements in one world (the bus keeps its handlers for the whole run). */
	public static class Canceller
	{
		/**
		 * Registered once and never removed, so the static world field is the only switch; while
		 * it is null every event passes untouched.
		 */
		static final Canceller INSTANCE = new Canceller();
		static World world;

		@SubscribeEvent
		public void cancel(BlockEvent.PlaceEvent event)
		{
			// Compares world identity, so placements in any other world, or once world is reset to
			// null, are left alone.
			if (event.getWorld() == world)
				event.setCanceled(true);
		}
	}

	@Test
	void placedFluidBlocksBecomeAnAtomBlockHoldingOneBucketInTheRealmOnly()
	{
		World qr = world(QR);
		// An anonymous subclass with its own fresh Fluid, so the handler has to read the fluid
		// from the block rather than match known vanilla blocks.
		BlockFluidBase modded = new BlockFluidBase(new Fluid("goo"), Material.WATER) {};
		place(qr, TARGET, Blocks.field_150355_j, false);
		// The only placement posted as an entity place event, so both event types take the
		// conversion path.
		place(qr, TARGET.func_177984_a(), Blocks.field_150353_l, true);
		place(qr, TARGET.func_177981_b(2), modded, false);
		place(qr, TARGET.func_177981_b(3), Blocks.field_150358_i, false);
		assertHolds(qr, TARGET, FluidRegistry.WATER);
		assertHolds(qr, TARGET.func_177981_b(3), FluidRegistry.WATER);
		assertHolds(qr, TARGET.func_177984_a(), FluidRegistry.LAVA);
		assertHolds(qr, TARGET.func_177981_b(2), modded.getFluid());

		// The same placement in the overworld must keep the very block that was set.
		World overworld = world(OVERWORLD);
		place(overworld, TARGET, Blocks.field_150355_j, false);
		assertSame(Blocks.field_150355_j, overworld.func_180495_p(TARGET).func_177230_c());
	}

	/** A placement another handler cancelled, and a non-fluid block, stay as placed. */
	@Test
	void cancelledPlacementsAndOtherBlocksAreNotConverted()
	{
		World qr = world(QR);
		// The registration lasts for the whole run, so the world is set only for this one
		// placement and cleared in finally, even if place() throws, to keep later tests'
		// placements from being cancelled.
		MinecraftForge.EVENT_BUS.register(Canceller.INSTANCE);
		Canceller.world = qr;
		try {
			place(qr, TARGET, Blocks.field_150355_j, false);
		} finally {
			Canceller.world = null;
		}
		// place() sets the block before posting, so a cancelled event leaves the block exactly as
		// set instead of converting it.
		assertSame(Blocks.field_150355_j, qr.func_180495_p(TARGET).func_177230_c());

		// A placement of a block the handler does not treat as fluid must stay as placed.
		place(qr, TARGET.func_177984_a(), Blocks.field_150348_b, false);
		assertSame(Blocks.field_150348_b, qr.func_180495_p(TARGET.func_177984_a()).func_177230_c());
	}

	@Test
	void rightClickWithAWaterBucketPlacesTheBlockAtTheFaceInTheRealmOnly()
	{
		EntityPlayerMP player = aimedPlayer(QR, new ItemStack(Items.WATER_BUCKET));
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, EnumHand.MAIN_HAND);
		// post() returns true only when some handler cancelled the event; the handler must also
		// report SUCCESS as the cancellation result.
		assertTrue(MinecraftForge.EVENT_BUS.post(event));
		assertEquals(EnumActionResult.SUCCESS, event.getCancellationResult());
		assertHolds(world(QR), TARGET, FluidRegistry.WATER);
		// The one full container in the main hand is swapped in place for the item given here,
		// with count 1.
		assertHand(player, Items.field_151133_ar, 1);

		player = aimedPlayer(OVERWORLD, new ItemStack(Items.WATER_BUCKET));
		// In the overworld nothing cancels the click, TARGET stays air and the full bucket stays
		// in hand.
		assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, EnumHand.MAIN_HAND)));
		assertTrue(world(OVERWORLD).func_175623_d(TARGET));
		assertHand(player, Items.WATER_BUCKET, 1);
	}

	/**
	 * Creative keeps the bucket; a stack of two loses one and the empty bucket goes to the inventory. A non-replaceable
	 * target, nothing within reach, and an empty bucket leave the click alone.
	 */
	@Test
	void rightClickKeepsCreativeBucketsAndRefusesWhatCannotBePlaced()
	{
		EntityPlayerMP creative = aimedPlayer(QR, new ItemStack(Items.WATER_BUCKET));
		creative.creative = true;
		assertTrue(click(creative));
		assertHolds(world(QR), TARGET, FluidRegistry.WATER);
		assertHand(creative, Items.WATER_BUCKET, 1);

		// Clears the block from the creative case so that the next placement finds TARGET empty
		// again.
		world(QR).func_175698_g(TARGET);
		EntityPlayerMP stacked = aimedPlayer(QR, new ItemStack(Items.LAVA_BUCKET, 2));
		assertTrue(click(stacked));
		assertHolds(world(QR), TARGET, FluidRegistry.LAVA);
		assertHand(stacked, Items.LAVA_BUCKET, 1);
		// With two held, one is used and the remaining one keeps slot 0, so the emptied container
		// has to go to the next free slot, slot 1.
		assertSame(Items.field_151133_ar, stacked.field_71071_by.mainInventory[1].func_77973_b());

		Block torchLike = new Block(new Material(false, false));
		world(QR).func_175656_a(TARGET, torchLike.func_176223_P());
		EntityPlayerMP blocked = aimedPlayer(QR, new ItemStack(Items.WATER_BUCKET));
		// The javadoc's non-replaceable target: the click must not be cancelled, and both the
		// block and the full bucket stay.
		assertFalse(click(blocked));
		assertSame(torchLike, world(QR).func_180495_p(TARGET).func_177230_c());
		assertHand(blocked, Items.WATER_BUCKET, 1);

		world(QR).func_175698_g(TARGET);
		EntityPlayerMP lookingUp = aimedPlayer(QR, new ItemStack(Items.WATER_BUCKET));
		lookingUp.field_70125_A = -90;
		// The aim is turned away, so the ray finds nothing within reach and the click is refused.
		assertFalse(click(lookingUp));
		// A player holding this item, which has no fluid to place, is refused as well, and TARGET
		// is still empty afterwards.
		assertFalse(click(aimedPlayer(QR, new ItemStack(Items.field_151133_ar))));
		assertTrue(world(QR).func_175623_d(TARGET));
	}

	@Test
	void dispensedWaterBucketPlacesTheBlockInTheRealmOnly()
	{
		// dispense() returns the stack left in the dispenser, which here must be the emptied
		// container rather than the full one.
		ItemStack left = dispense(QR, new ItemStack(Items.WATER_BUCKET));
		assertSame(Items.field_151133_ar, left.func_77973_b());
		assertHolds(world(QR), FRONT, FluidRegistry.WATER);

		// Elsewhere the wrapped behaviour runs: the stand-in's default one throws the item out in front.
		dispense(OVERWORLD, new ItemStack(Items.WATER_BUCKET));
		assertTrue(world(OVERWORLD).func_175623_d(FRONT));
		// Counts dropped item entities, not stack sizes: exactly one full bucket must have been
		// thrown out in the overworld.
		assertEquals(1, thrown(OVERWORLD, Items.WATER_BUCKET));
	}

	/** A blocked target keeps the stack and throws nothing; an empty bucket goes to the wrapped behaviour. */
	@Test
	void dispenserKeepsTheStackWhenBlockedAndPassesEmptyBuckets()
	{
		world(QR).func_175656_a(FRONT, Blocks.field_150348_b.func_176223_P());
		ItemStack stack = new ItemStack(Items.WATER_BUCKET);
		// A blocked front returns the very same stack instance, with its count still 1, so nothing
		// is used up or thrown.
		assertSame(stack, dispense(QR, stack));
		assertEquals(1, stack.func_190916_E());
		assertSame(Blocks.field_150348_b, world(QR).func_180495_p(FRONT).func_177230_c());
		assertEquals(0, thrown(QR, Items.WATER_BUCKET));

		world(QR).func_175698_g(FRONT);
		dispense(QR, new ItemStack(Items.field_151133_ar));
		assertTrue(world(QR).func_175623_d(FRONT));
		// The empty item is not placed but handed on to the wrapped behaviour, which throws
		// exactly one of it out.
		assertEquals(1, thrown(QR, Items.field_151133_ar));
	}

	/** A stackable water cell, not a bucket: its fluid handler drains it into an empty cell. */
	private static final Item EMPTY_CELL = new Item(), WATER_CELL = new Item() {
		// The cell's capability reports a bucket of water while its stack is still a WATER_CELL,
		// and draining swaps the stack for an empty cell, so the handler reads EMPTY_CELL back as
		// the used-up container.
		@Override
		public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt)
		{
			return new FluidBucketWrapper(stack) {
				@Override
				public FluidStack getFluid()
				{
					// Once setFluid has replaced the container with an EMPTY_CELL stack, this
					// gives null, so a cell can be drained only once.
					return container.func_77973_b() == WATER_CELL ? new FluidStack(FluidRegistry.WATER, Fluid.BUCKET_VOLUME) : null;
				}

				@Override
				protected void setFluid(FluidStack fluid)
				{
					// The argument is never looked at; any call leaves a fresh one-item EMPTY_CELL
					// stack as the container.
					container = new ItemStack(EMPTY_CELL);
				}
			};
		}
	};

	/** Of two stacked cells, clicking or dispensing uses one, which comes back as an empty cell (in the inventory, in the dispenser). */
	@Test
	void aStackOfNonBucketContainersLosesOneWhichComesBackAsItsOwnEmptyContainer()
	{
		EntityPlayerMP player = aimedPlayer(QR, new ItemStack(WATER_CELL, 2));
		assertTrue(click(player));
		assertHolds(world(QR), TARGET, FluidRegistry.WATER);
		assertHand(player, WATER_CELL, 1);
		assertSame(EMPTY_CELL, player.field_71071_by.mainInventory[1].func_77973_b());

		// Gives WATER_CELL the mod's dispenser behaviour, wrapping a default one, so dispensing a
		// cell takes the same route as a bucket; the registration stays for the rest of the run.
		BlockDispenser.field_149943_a.func_82595_a(WATER_CELL, new CustomBucketDispenserBehavior(new BehaviorDefaultDispenseItem()));
		ItemStack stack = new ItemStack(WATER_CELL, 2);
		// Of two cells one is used: the same stack comes back with its count down from 2 to 1, and
		// the empty cell lands in dispenser slot 0.
		assertSame(stack, dispense(QR, stack));
		assertEquals(1, stack.func_190916_E());
		assertHolds(world(QR), FRONT, FluidRegistry.WATER);
		assertSame(EMPTY_CELL, ((TileEntityDispenser) world(QR).func_175625_s(DISPENSER)).func_70301_a(0).func_77973_b());
	}

	/**
	 * The block is set first and the event posted afterwards, as the game does when it places a
	 * block, so handlers see the placed block in the world; the post result is ignored.
	 */
	private void place(World world, BlockPos pos, Block block, boolean byEntity)
	{
		world.func_175656_a(pos, block.func_176223_P());
		MinecraftForge.EVENT_BUS.post(byEntity ? new BlockEvent.EntityPlaceEvent(world, pos, block.func_176223_P())
				: new BlockEvent.PlaceEvent(world, pos, block.func_176223_P()));
	}

	/** A player whose eyes (y 101.62) look along +z at the north face of WALL, 2.5 blocks off, so TARGET is the face neighbour. */
	private EntityPlayerMP aimedPlayer(int dim, ItemStack held)
	{
		// WALL is set again on every call, so each case starts with a surface for the ray to hit.
		world(dim).func_175656_a(WALL, Blocks.field_150348_b.func_176223_P());
		EntityPlayerMP player = server.createPlayer("p", dim, 4.5, 100, 18.5);
		// The held stack is put in slot 0, which the tests read back as the main hand through
		// assertHand.
		player.field_71071_by.mainInventory[0] = held;
		return player;
	}

	private boolean click(EntityPlayerMP player)
	{
		// True only when a handler cancelled the click, which the fluid handler does when it
		// places the fluid.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, EnumHand.MAIN_HAND));
	}

	private ItemStack dispense(int dim, ItemStack stack)
	{
		// Sets a dispenser facing east at DISPENSER on every call, replacing whatever was there,
		// before dispensing the given stack.
		world(dim).func_175656_a(DISPENSER, Blocks.DISPENSER.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, EnumFacing.EAST));
		return Blocks.DISPENSER.dispense(world(dim), DISPENSER, stack);
	}

	private int thrown(int dim, Item item)
	{
		int n = 0;
		// Goes over every entity in the world, so items thrown earlier in the same world by the
		// same test would count as well.
		for (Entity e : world(dim).field_72996_f)
			if (e instanceof EntityItem && ((EntityItem) e).getItem().func_77973_b() == item)
				n++;
		return n;
	}

	private static void assertHolds(World world, BlockPos pos, Fluid fluid)
	{
		// Block identity first; only then is the tile entity at pos cast to the atom block's type.
		assertSame(PTBlocks.ANOMALISTIC_ATOM_BLOCK, world.func_180495_p(pos).func_177230_c());
		FluidStack stored = ((TileEntityAnomalisticAtomBlock) world.func_175625_s(pos)).getStoredFluid();
		assertNotNull(stored, "no fluid stored");
		// The stored fluid must be the same instance as the expected one, and its amount exactly
		// one bucket, Fluid.BUCKET_VOLUME.
		assertSame(fluid, stored.getFluid());
		assertEquals(Fluid.BUCKET_VOLUME, stored.amount);
	}

	private static void assertHand(EntityPlayerMP player, Item item, int count)
	{
		// Checks both the item identity and the count of the main-hand stack.
		ItemStack hand = player.func_184586_b(EnumHand.MAIN_HAND);
		assertSame(item, hand.func_77973_b());
		assertEquals(count, hand.func_190916_E());
	}

}
