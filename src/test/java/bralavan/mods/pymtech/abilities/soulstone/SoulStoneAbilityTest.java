/*
 * Tests the soul world teleport ability through AbilityRegistry.createAbility and action(). Each
 * use comes from a new player placed behind the target; a first use moves the target to Soul World
 * and a second use brings it back. assertAt checks the dimension, membership in the world's list
 * and the position, so a half-finished move fails.
 */
package bralavan.mods.pymtech.abilities.soulstone;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import bralavan.mods.lucraftcore.superpowers.abilities.AbilityRegistry;
import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class SoulStoneAbilityTest extends ModTest {

	private static final String NAME = "pymtech:soul_world_teleport_target";
	private static final int SOUL = PTConfig.SOUL_DIMENSION_ID, MICROSCOPIC = PTConfig.MICROSCOPIC_DIMENSION_ID;
	/**
	 * Counts the players that useOn makes, so each one gets a distinct name such as user0 or
	 * user1.
	 */
	private int users;

	private EntityWolf wolf(int dim, double x, double y, double z) {
		EntityWolf wolf = new EntityWolf(world(dim));
		wolf.func_70012_b(x, y, z, 0, 0);
		world(dim).func_72838_d(wolf);
		return wolf;
	}

	/** A new player 3 blocks on the -z side of the target, looking at it (+z), uses the ability. */
	private boolean useOn(Entity target) {
		// The player gets the same dimension, x and y as the target, with z three less. For
		// example, a wolf at 0.5, 64, 3.5 gets a user at 0.5, 64, 0.5.
		EntityPlayerMP player = server.createPlayer("user" + users++, target.field_71093_bK, target.field_70165_t, target.field_70163_u, target.field_70161_v - 3);
		return AbilityRegistry.createAbility(NAME, player).action();
	}

	private static void assertAt(Entity e, int dim, double x, double y, double z) {
		assertEquals(dim, e.field_71093_bK);
		// Being listed in its own world's field_72996_f shows that the entity was really added
		// there, not only given new fields.
		assertTrue(e.field_70170_p.field_72996_f.contains(e));
		assertEquals(x, e.field_70165_t, 1e-9);
		assertEquals(y, e.field_70163_u, 1e-9);
		assertEquals(z, e.field_70161_v, 1e-9);
	}

	/** No target gives the message; the looked-at entity or player goes onto Soul World ground, and back on the next use. */
	@Test
	void lookedAtEntityGoesToSoulWorldAndBack() {
		EntityPlayerMP alone = server.createPlayer("alone", 0, 100.5, 64, 100.5);
		assertFalse(AbilityRegistry.createAbility(NAME, alone).action());
		assertEquals("No entities found to track", alone.messages.get(0).getText());

		EntityWolf wolf = wolf(0, 0.5, 64, 3.5);
		assertTrue(useOn(wolf));
		assertAt(wolf, SOUL, 0.5, 5, 3.5); // Soul World ground (red sand) tops out at y 4 for x 0
		assertSame(world(SOUL), wolf.field_70170_p);
		// The wolf must also be gone from the overworld list, so that it is not left in both
		// worlds.
		assertFalse(world(0).field_72996_f.contains(wolf));
		assertTrue(useOn(wolf));
		// The return puts the wolf back at its exact starting coordinates.
		assertAt(wolf, 0, 0.5, 64, 3.5);

		EntityPlayerMP target = server.createPlayer("target", 0, 0.5, 64, 13.5);
		assertTrue(useOn(target));
		assertAt(target, SOUL, 0.5, 5, 13.5);
		assertTrue(useOn(target));
		assertAt(target, 0, 0.5, 64, 13.5);
	}

	/** Water is not ground; void gets a platform at max(5, y-1); an unsaved return goes to the overworld at 0, 0. */
	@Test
	void safePositionSearchAndReturnWithoutSavedTrip() {
		EntityWolf overWater = wolf(0, 4.5, 64, 8.5); // Soul World x 3..5 is a water stripe
		assertTrue(useOn(overWater));
		BlockPos feet = overWater.func_180425_c();
		World soul = world(SOUL);
		assertEquals(5, feet.func_177956_o());
		// The search may move up to two blocks on x and z away from 4, 8. It must find sand under
		// the feet, with air at the feet and in the block above.
		assertTrue(Math.abs(feet.func_177958_n() - 4) <= 2 && Math.abs(feet.func_177952_p() - 8) <= 2, feet.toString());
		assertSame(Blocks.field_150354_m, soul.func_180495_p(feet.func_177977_b()).func_177230_c());
		assertTrue(soul.func_175623_d(feet) && soul.func_175623_d(feet.func_177984_a()));

		EntityWolf inVoid = wolf(MICROSCOPIC, 0.5, 3, 0.5); // Microscopic: empty chunks
		assertTrue(useOn(inVoid));
		assertEquals(SOUL, inVoid.field_71093_bK);
		assertTrue(useOn(inVoid));
		// Trace: the wolf left from y 3, so the platform goes at max(5, 2) = 5 and the wolf stands
		// at 6.
		assertAt(inVoid, MICROSCOPIC, 0.5, 6, 0.5);
		EntityWolf high = wolf(MICROSCOPIC, 40.5, 40, 0.5);
		useOn(high);
		useOn(high);
		// From y 40 the platform goes at max(5, 39) = 39, so the wolf lands back at its own y of
		// 40.
		assertAt(high, MICROSCOPIC, 40.5, 40, 0.5);
		for (BlockPos centre : new BlockPos[] { new BlockPos(0, 5, 0), new BlockPos(40, 39, 0) })
			for (int x = -1; x <= 1; x++)
				for (int z = -1; z <= 1; z++)
					assertSame(Blocks.field_150348_b, world(MICROSCOPIC).func_180495_p(centre.func_177982_a(x, 0, z)).func_177230_c(), centre + " platform");

		// A Soul World resident has no saved trip, so its use sends it to 0.5, 64, 0.5 in the
		// overworld.
		EntityWolf resident = wolf(SOUL, 30.5, 5, 0.5);
		assertTrue(useOn(resident));
		assertAt(resident, 0, 0.5, 64, 0.5);
	}
}
