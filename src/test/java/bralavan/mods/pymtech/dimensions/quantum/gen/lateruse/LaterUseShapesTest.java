/*
 * Builds each shape from the later-use generators, and a random atom template, on its own stretch
 * of flat overworld, then counts block kinds over the 3 x 3 chunks around it. load must run before
 * a generator so the chunks it writes into exist; count then tallies every block in that same
 * area, and n reads a tally with 0 for kinds never seen. The second test replays the random a
 * shape draws to find its centre and probes glass at fixed offsets.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.lateruse;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.microscopic.gen.template.WorldGenAtomRandom;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class LaterUseShapesTest extends ModTest {

	/** Generates the 3x3 chunks around chunk (cx, 0) of the flat overworld (bedrock, stone, dirt only). */
	private static void load(World w, int cx) {
		for (int x = cx - 1; x <= cx + 1; x++)
			for (int z = -1; z <= 1; z++)
				w.func_72964_e(x, z);
	}

	/** Blocks of each kind in those 3x3 chunks. */
	private static Map<Block, Integer> count(World w, int cx) {
		Map<Block, Integer> counts = new HashMap<>();
		// Covers chunks cx - 1 to cx + 1 and z -1 to 1 at all heights; cx 10 gives x 144 to 191.
		for (int x = cx * 16 - 16; x < cx * 16 + 32; x++)
			for (int z = -16; z < 32; z++)
				for (int y = 0; y < 256; y++)
					counts.merge(w.func_180495_p(new BlockPos(x, y, z)).func_177230_c(), 1, Integer::sum);
		return counts;
	}

	private static int n(Map<Block, Integer> counts, Block block) {
		return counts.getOrDefault(block, 0);
	}

	/** Each later-use shape builds in a world with loaded chunks, of the blocks it is made of. */
	@Test
	void eachShapeBuildsItsBlocks() {
		World w = world(0);
		// Shapes go 10 chunks apart (0, 10, 20, 30), so each count sees only its own shape.
		load(w, 0);
		assertTrue(new WorldGenFigura().generate(w, new Random(1), 0, 0));
		assertTrue(n(count(w, 0), Blocks.field_150347_e) > 0, "figura cobblestone");

		load(w, 10);
		assertTrue(new WorldGenSpheres().generate(w, new Random(2), 10, 0));
		assertTrue(n(count(w, 10), PTBlocks.RED_ATOM_BLOCK) > 100, "sphere atom blocks");

		load(w, 20);
		assertTrue(new WorldGenStellatedDodecahedronRandomBLOCK().generate(w, new Random(3), 20, 0));
		Map<Block, Integer> star = count(w, 20);
		assertTrue(n(star, Blocks.field_150359_w) > 0, "stellated glass edges");
		assertTrue(n(star, Blocks.field_150426_aN) > 0, "stellated glowstone star blocks");

		load(w, 30);
		assertTrue(new WorldGenAtomRandom().generate(w, new Random(4), 30, 0));
		Map<Block, Integer> atom = count(w, 30);
		assertEquals(1, n(atom, Blocks.field_150451_bX), "one nucleus");
		assertTrue(n(atom, PTBlocks.RED_ATOM_BLOCK) > 0 && n(atom, PTBlocks.LIME_ATOM_BLOCK) > 0, "protons and neutrons");
		assertTrue(n(atom, PTBlocks.BLUE_ATOM_BLOCK) > 0, "electrons");
		assertTrue(n(atom, PTBlocks.RED_ATOM_ORE) + n(atom, PTBlocks.BLUE_ATOM_ORE) + n(atom, PTBlocks.LIME_ATOM_ORE) + n(atom, PTBlocks.CYAN_ATOM_ORE) > 0, "orbit ores");
	}

	/** At size 5 the figure keeps its edges (one runs through (3, 1, 2)), and its spikes end along face normals such as (1, 0, PHI). */
	@Test
	void sizeFiveStellatedFigureKeepsItsEdgesAndSpikesAlongTheFaceNormals() {
		World w = world(0);
		load(w, 0);
		long seed = 0;
		// The smallest seed whose first draw from 3 is 2.
		while (new Random(seed).nextInt(3) != 2)
			seed++;
		Random roll = new Random(seed);
		roll.nextInt(3);
		// Replays the centre draws, x and z each 2 to 13; the height is taken as 80.
		BlockPos c = new BlockPos(2 + roll.nextInt(12), 80, 2 + roll.nextInt(12));
		assertTrue(new WorldGenStellatedDodecahedronRandomBLOCK().generate(w, new Random(seed), 0, 0));
		for (int[] m : new int[][] {{3, 1, 2}, {4, 0, 6}, {6, 4, 0}})
			assertSame(Blocks.field_150359_w, w.func_180495_p(c.func_177982_a(m[0], m[1], m[2])).func_177230_c(), m[0] + "," + m[1] + "," + m[2]);
	}
}
