/*
 * Drives the Quantum Realm's generation, physics, lighting and fog hooks through the test server
 * and checks their output block by block. Most tests first pick a chunk or a random by scanning
 * regions, chunk rows or seeds. They then rebuild what the code under test should produce: the
 * path a chain link draws, the generator a weighted roll picks, or the draws a shape makes for its
 * position. Determinism is checked by building a second server from the same world seed and
 * comparing chunks. Private helpers supply squared distances, atom-to-ore mapping by list index,
 * chunk collection that refuses double writes, fog event posting and the chain path.
 */
package bralavan.mods.pymtech.dimensions.quantum;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import bralavan.mods.pymtech.ModTest;
import bralavan.mods.pymtech.PTConfig;
import bralavan.mods.pymtech.blocks.PTBlocks;
import bralavan.mods.pymtech.dimensions.BiomeInit;
import bralavan.mods.pymtech.dimensions.generation.QuantumRealmOreGeneration;
import bralavan.mods.pymtech.dimensions.quantum.gen.WorldGenHexagonalPyramid;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness.*;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_void.*;
import bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_wastelands.*;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.*;
import bralavan.mods.pymtech.dimensions.quantum.gen.connect.sphere.*;
import bralavan.mods.pymtech.dimensions.quantum.provider.*;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.*;
import net.minecraft.world.World;
import net.minecraft.world.biome.*;
import net.minecraft.world.chunk.*;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** The Quantum Realm's terrain, structures, ores, physics, light and fog; then the rules its terrain rests on. */
class QuantumRealmTest extends ModTest 
{

	private static final int QR = PTConfig.QUANTUM_REALM_DIMENSION_ID;
	private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P(), RED = PTBlocks.RED_ATOM_BLOCK.func_176223_P();
	/**
	 * ATOMS and ORES are aligned by colour (red, blue, lime, cyan), so ore() and the ore test map
	 * a block to its pair by position in the list; reordering one list without the other breaks
	 * both.
	 */
	private static final List<IBlockState> ATOMS = Arrays.asList(RED, PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), PTBlocks.CYAN_ATOM_BLOCK.func_176223_P());
	private static final List<IBlockState> ORES = Arrays.asList(PTBlocks.RED_ATOM_ORE.func_176223_P(), PTBlocks.BLUE_ATOM_ORE.func_176223_P(), PTBlocks.LIME_ATOM_ORE.func_176223_P(), PTBlocks.CYAN_ATOM_ORE.func_176223_P());

	/**
	 * Lets method references to generators of unrelated classes sit in one array, as long as each
	 * has a generate(World, Random, int, int) returning boolean.
	 */
	interface Gen { boolean generate(World world, Random rand, int chunkX, int chunkZ); }

	/** A sphere centred in the Energy Fields and one centred elsewhere, each clear of other spheres. */
	@Test
	void spheresAndChainsStandOnlyInEnergyFieldsAndEveryServerMakesTheSameChunk() 
	{
		World w = world(QR);
		SphereManager spheres = new SphereManager(w, w.func_72905_C());
		// Slot 0 holds an Energy Fields sphere and slot 1 any other; a later match overwrites an
		// earlier one, so the last suitable region of each kind is kept.
		Sphere[] found = new Sphere[2];
		// Walks a 20 by 20 block of regions from -10 to 9 on each axis; r 0 gives region (-10,
		// -10) and r 399 gives (9, 9).
		for (int r = 0; r < 400; r++) {
			Sphere s = spheres.getRegionSphere(r % 20 - 10, r / 20 - 10);
			// Accepts the sphere only if every sphere touching its centre chunk is itself or
			// farther away than the two radii added, so no neighbour's carving overlaps it; >> 4
			// floors to the chunk even for negative blocks, e.g. block -1 to chunk -1.
			if (spheres.getSpheresForChunk(s.x >> 4, s.z >> 4).stream().allMatch(t -> t == s || t.distanceSq(s) > sq(t.radius + s.radius)))
				found[inFields(w, s) ? 0 : 1] = s;
		}
		for (Sphere s : found) {
			int cx = s.x >> 4, cz = s.z >> 4;
			// A second server built from the same seed must produce the identical chunk, which the
			// per-block assertSame checks.
			Chunk chunk = w.func_72964_e(cx, cz), again = new MinecraftServer(w.func_72905_C()).func_71218_a(QR).func_72964_e(cx, cz);
			Set<BlockPos> chains = new HashSet<>();
			// Only links whose first sphere sits in the Energy Fields are expected to draw red
			// chains, so only their paths are collected.
			for (SphereLink link : new LinkManager(spheres).getLinksForChunk(cx, cz))
				if (inFields(w, link.a))
					chains.addAll(path(link.a, link.b));
			Set<IBlockState> shell = new HashSet<>(), inner = new HashSet<>();
			// i packs a block position: bits 0-3 are x, 4-7 are z and 8-15 are y, covering 16 x 16
			// x 256 blocks; i 0x1234 gives x 4, z 3, y 18.
			for (int i = 0; i < 65536; i++) {
				BlockPos pos = new BlockPos(cx * 16 + (i & 15), i >> 8, cz * 16 + (i >> 4 & 15));
				IBlockState state = chunk.getState(i & 15, i >> 8, i >> 4 & 15);
				assertSame(state, again.getState(i & 15, i >> 8, i >> 4 & 15), pos.toString());
				// Red appears exactly on chain blocks and nowhere else in the chunk.
				assertEquals(chains.contains(pos), state == RED, pos.toString());
				int d = sq(pos.func_177958_n() - s.x) + sq(pos.func_177956_o() - s.y) + sq(pos.func_177952_p() - s.z);
				// Inside the ball, a sphere outside the Energy Fields and every centre must be
				// air; in the Energy Fields the outer layer, d above (radius - 1)² up to radius²,
				// goes into shell and the rest into inner, so for radius 5 that is d 17 to 25
				// against 1 to 16.
				if (d <= sq(s.radius) && !chains.contains(pos)) {
					if (s == found[1] || d == 0)
						assertSame(AIR, state, pos.toString());
					else
						(d > sq(s.radius - 1) ? shell : inner).add(state);
				}
			}
			// The chunk's biome array holds one id byte per column at index x + 16z, and each must
			// match the world's biome at that column.
			for (int i = 0; i < 256; i++)
				assertEquals((byte) Biome.func_185362_a(w.func_180494_b(new BlockPos(cx * 16 + (i & 15), 0, cz * 16 + (i >> 4)))), chunk.func_76605_m()[i]);
			// Shell and inner must each be one block kind, differ from each other, and come from
			// blue, lime or cyan, never red.
			if (s == found[0])
				assertTrue(shell.size() == 1 && inner.size() == 1 && !shell.equals(inner) && ATOMS.subList(1, 4).containsAll(shell) && ATOMS.subList(1, 4).containsAll(inner), shell + " " + inner);
		}
	}

	/** A populated chunk holds exactly the structure the seeded weighted roll names, replayed on another server. */
	@Test
	void populationBuildsExactlyTheRolledStructureOfTheChunksBiome() 
	{
		Biome[] biomes = {BiomeInit.QUANTUM_MADNESS, BiomeInit.QUANTUM_WASTELANDS, BiomeInit.QUANTUM_VOID};
		// Weights are per cent and each row sums to 100; weights[b] and gens[b] line up by index
		// with biomes[b].
		int[][] weights = {{40, 20, 30, 10}, {45, 45, 5, 5}, {32, 33, 1, 33, 1}};
		Gen[][] gens = {
				{new WorldGenDodecahedronWithCore()::generate, new WorldGenGreatDodecahedronWithCore()::generate, new WorldGenStellatedDodecahedron()::generate, new WorldGenStellatedDodecahedronRandom()::generate},
				{new WorldGenDodecahedronAnomalisticRandom()::generate, new WorldGenSolidDodecahedronRandom()::generate, new WorldGenDodecahedronAnomalistic()::generate, new WorldGenSolidDodecahedron()::generate},
				{new WorldGenPieceRandom()::generate, new WorldGenPiece()::generate, new WorldGenPieceOre()::generate, new WorldGenDodecahedron()::generate, new WorldGenDodecahedronOre()::generate}};
		long seed = world(QR).func_72905_C();
		for (int b = 0; b < 3; b++) {
			// A fresh server per biome keeps the earlier biome's population out of this one.
			World w = new MinecraftServer(seed).func_71218_a(QR);
			int cx = -10, cz = 1;
			// Scans chunks row by row from (-10, 1), sampling the biome at each chunk's centre,
			// until one of the wanted biome turns up; past x 10 it moves to the next row.
			while (w.func_180494_b(new BlockPos(cx * 16 + 8, 64, cz * 16 + 8)) != biomes[b])
				if (++cx > 10) { cx = -10; cz++; }
			IChunkGenerator generator = w.field_73011_w.func_186060_c();
			// Saves the unpopulated 2 x 2 chunks from (cx, cz) before population, since population
			// can write into the +x and +z neighbours; i & 1 is the x offset and i >> 1 the z
			// offset.
			Chunk[] before = new Chunk[4];
			for (int i = 0; i < 4; i++)
				before[i] = generator.func_185932_a(cx + (i & 1), cz + (i >> 1));
			w.populateChunk(cx, cz);
			// Rebuilds the random the test expects population to roll with, from the world seed
			// mixed with the chunk coordinates.
			Random roller = new Random(seed + cx * 341873128712L + cz * 132897987541L);
			int roll = roller.nextInt(100), pick = 0;
			// Walks the cumulative weights until the roll falls below them; with madness weights
			// 40, 20, 30, 10 a roll of 65 passes 40 and 60 and stops at 90, picking index 2. The
			// roll is below 100, so pick never runs past the last entry.
			for (int acc = weights[b][0]; roll >= acc; acc += weights[b][++pick]);

			// Replays the rolled generator with the roll's random on the flat overworld, whose population adds nothing.
			World flat = new MinecraftServer(seed).func_71218_a(0);
			// Populates the flat chunk first so its own population has already run before the
			// replay writes into it.
			flat.populateChunk(cx, cz);
			// Bare chunks from the flat generator are the baseline the replay's placements are
			// measured against.
			IChunkGenerator ground = flat.field_73011_w.func_186060_c();
			// With fallInstantly set, falling blocks the generator places settle at once instead
			// of becoming entities; it is a static flag, so it is cleared right after.
			BlockFalling.field_149832_M = true;
			gens[b][pick].generate(flat, roller, cx, cz);
			BlockFalling.field_149832_M = false;
			int written = 0;
			for (int i = 0; i < 4; i++) {
				Chunk after = w.func_72964_e(cx + (i & 1), cz + (i >> 1)), replay = flat.func_72964_e(cx + (i & 1), cz + (i >> 1)), bare = ground.func_185932_a(cx + (i & 1), cz + (i >> 1));
				for (int j = 0; j < 65536; j++) {
					int x = j & 15, y = j >> 8, z = j >> 4 & 15;
					IBlockState a = after.getState(x, y, z), p = before[i].getState(x, y, z), r = replay.getState(x, y, z);
					// changed marks a block that population altered in the realm; placed marks one
					// the replay altered on the flat world.
					boolean changed = a != p, placed = r != bare.getState(x, y, z);
					written += placed ? 1 : 0;
					// Each change is the rolled generator's block, or an ore the ore generator put on it or on the terrain.
					assertTrue(!(changed || placed) || a == r || a == ore(r) || changed && a == ore(p), biomes[b].getRegistryName() + " " + cx + "," + cz + " at " + x + "," + y + "," + z);
				}
			}
			// Guards against a replay that wrote nothing, which would let the loop above pass
			// without checking anything.
			assertTrue(written > 0);
		}
	}

	/** Chunk 0,0 of the realm lies in the Energy Fields, so a population a stray vein sets off adds no structure. */
	@Test
	void atomOresReplaceOnlyTheirOwnColourAndOnlyInTheRealm() 
	{
		// Takes the ore generator instance registered with the game rather than a new one; get()
		// fails if none is registered.
		QuantumRealmOreGeneration ores = (QuantumRealmOreGeneration) GameRegistry.worldGenerators.stream().filter(g -> g instanceof QuantumRealmOreGeneration).findFirst().get();
		// The realm must grow ores, and the overworld (dimension 0) must not.
		for (int dim : new int[] {QR, 0}) {
			World w = world(dim);
			for (int i = 0; i < 65536; i++)
				w.func_180501_a(new BlockPos(i & 15, i >> 8, i >> 4 & 15), ATOMS.get(((i & 15) + (i >> 8) + (i >> 4 & 15)) & 3), 2);
			// Runs the generator for chunk 0, 0 with a fixed random and no chunk generator or
			// provider.
			ores.generate(new Random(7), 0, 0, w, null, null);
			int found = 0;
			for (int i = 0; i < 65536; i++) {
				IBlockState state = w.func_180495_p(new BlockPos(i & 15, i >> 8, i >> 4 & 15));
				int colour = ORES.indexOf(state);
				found += colour >= 0 ? 1 : 0;
				// Every block must be its original atom or the ore of that same colour, which is
				// all that replacing only its own colour can leave.
				assertSame(ATOMS.get(((i & 15) + (i >> 8) + (i >> 4 & 15)) & 3), colour >= 0 ? ATOMS.get(colour) : state);
			}
			// Ores must appear in the realm and nowhere else.
			assertEquals(dim == QR, found > 0);
		}
	}

	/** Living entities hover, or sink by their pitch while moving; they wrap at the bottom and top; the realm is fully lit, with no weather. */
	@Test
	void livingEntitiesHoverOrDiveAndWrapInAFullBrightRealmWithoutWeather() 
	{
		World w = world(QR);
		// Players start mid-block high in the realm; low and high start beyond the bottom and the
		// top so they get wrapped.
		EntityPlayerMP still = server.createPlayer("still", QR, 0.5, 245.5, 0.5), diving = server.createPlayer("diving", QR, 4.5, 245.5, 4.5);
		EntityPlayerMP low = server.createPlayer("low", QR, 1.5, -2, 7.25), high = server.createPlayer("high", QR, -3.5, 300, -9.75);
		// A nonzero fall distance checks that hovering also clears it.
		still.field_70143_R = 12;
		// Walking forward with pitch 45 makes this player sink.
		diving.field_191988_bg = 1;
		diving.field_70125_A = 45;
		tick(1);
		assertEquals(245.5, still.field_70163_u, 1e-9);
		assertEquals(0, still.field_70143_R);
		assertEquals(245.5 - 0.045, diving.field_70163_u, 1e-6);
		// A player at y -2 is moved to 251 and one at 300 to 5, with x and z kept.
		assertArrayEquals(new double[] {1.5, 251, 7.25}, new double[] {low.field_70165_t, low.field_70163_u, low.field_70161_v});
		assertArrayEquals(new double[] {-3.5, 5, -9.75}, new double[] {high.field_70165_t, high.field_70163_u, high.field_70161_v});
		// Every entry of the provider's brightness table must be full light.
		for (float light : w.field_73011_w.field_76573_f)
			assertEquals(1.0F, light, 1e-6F);
		// Checked on chunk 0, 0: neither lightning nor rain, snow or ice.
		assertFalse(w.field_73011_w.canDoLightning(w.func_72964_e(0, 0)) || w.field_73011_w.canDoRainSnowIce(w.func_72964_e(0, 0)));
	}

	/** A viewer on a biome border gets the mean over the sampled disc; a non-quantum biome counts as red. */
	@Test
	void fogIsTheMeanOfBiomeFogAroundTheViewerInsideTheRealmOnly() throws Exception 
	{
		World w = world(QR);
		int x = 0;
		// Steps x by 4 until the biome at (x, 24) differs from the one 16 blocks east, so the
		// sampled disc of radius 16 around the viewer crosses a border.
		while (w.func_180494_b(new BlockPos(x, 64, 24)) == w.func_180494_b(new BlockPos(x + 16, 64, 24)))
			x += 4;
		float[] mean = new float[3];
		// Samples every second block from -16 to 16 on both axes, keeping points within 16 blocks;
		// that is 197 points, the divisor below, so the sums become the mean.
		for (int dx = -16; dx <= 16; dx += 2)
			for (int dz = -16; dz <= 16; dz += 2)
				if (dx * dx + dz * dz <= 256) {
					Biome b = w.func_180494_b(new BlockPos(x + dx, 100, 24 + dz));
					for (int c = 0; c < 3; c++)
						mean[c] += b.getClass().getField(new String[] {"fogRed", "fogGreen", "fogBlue"}[c]).getFloat(b) / 197;
				}
		EntityPlayerMP viewer = server.createPlayer("viewer", QR, x + 0.5, 100, 24.5);
		assertFog(viewer, mean);
		// With every column reporting Vormir, which is not a quantum biome, the mean becomes pure
		// red.
		w.field_73011_w.field_76578_c = new BiomeProviderSingle(BiomeInit.VORMIR);
		assertFog(viewer, new float[] {1, 0, 0});
		// Outside the realm the event keeps the colours it was posted with.
		assertFog(server.createPlayer("outside", 0, 0.5, 64, 0.5), new float[] {0.1F, 0.2F, 0.3F});
	}

	/** One weighted biome per cell, whatever area is asked; the provider's cached chunk path agrees with the direct one. */
	@Test
	void biomesArePickedByWeightPerCellAndTheCachedPathAgreesWithTheDirectOne() 
	{
		GenLayerQuantumBiomes layer = new GenLayerQuantumBiomes(1);
		// Seeds the layer for world seed 12345, so the counts below are fixed.
		layer.func_75905_a(12345L);
		// area covers 200 x 200 cells from (-100, -100); part is a 7 x 5 window from (-50, 30)
		// inside it.
		int[] area = layer.func_75904_a(-100, -100, 200, 200), part = layer.func_75904_a(-50, 30, 7, 5);
		Map<Biome, Integer> counts = new HashMap<>();
		for (int id : area)
			counts.merge(Biome.func_150568_d(id), 1, Integer::sum);
		assertEquals(4, counts.size());
		for (Biome b : counts.keySet())
			assertEquals(b == BiomeInit.QUANTUM_ENERGY_FIELDS ? 0.4 : 0.2, counts.get(b) / 40000.0, 0.02, b.getRegistryName().toString());
		for (int i = 0; i < 35; i++)
			assertEquals(area[i % 7 + 50 + (i / 7 + 130) * 200], part[i]);

		World w = world(QR);
		QuantumBiomeProvider provider = (QuantumBiomeProvider) w.func_72959_q();
		// The first coordinate pair comes again last, so the provider answers it from its cache.
		for (int[] c : new int[][] {{32, -16}, {-48, 64}, {32, -16}}) {
			// direct skips the cache; shifted uses it for an area 8 blocks east, whose first 8
			// columns overlap direct's last 8.
			Biome[] direct = provider.func_76931_a(null, c[0], c[1], 16, 16, false), shifted = provider.func_76931_a(null, c[0] + 8, c[1], 16, 16, true);
			// The two-argument lookup must agree with the uncached one.
			assertArrayEquals(direct, provider.func_76933_b(null, c[0], c[1], 16, 16));
			for (int i = 0; i < 256; i++) {
				assertSame(direct[i], w.func_180494_b(new BlockPos(c[0] + (i & 15), 64, c[1] + (i >> 4))));
				// For x below 8, shifted's column x is direct's column x + 8 in the same row.
				if ((i & 15) < 8)
					assertSame(direct[i + 8], shifted[i]);
			}
		}
	}

	/**
	 * For three chunks on both sides of zero, the link list is not empty, each link joins two
	 * different spheres within the maximum link distance, and no pair occurs twice in either
	 * order.
	 */
	@Test
	void spheresLinkWithinReachOncePerPair() 
	{
		World w = world(QR);
		LinkManager links = new LinkManager(new SphereManager(w, w.func_72905_C()));
		for (int[] c : new int[][] {{0, 0}, {-2, 3}, {5, -4}}) {
			Set<List<Sphere>> pairs = new HashSet<>();
			List<SphereLink> list = links.getLinksForChunk(c[0], c[1]);
			assertFalse(list.isEmpty());
			for (SphereLink link : list) {
				assertTrue(link.a != link.b && link.a.distanceSq(link.b) <= Constants.MAX_LINK_DIST_SQ);
				// add fails on a repeat in the same order; the contains check catches the reversed
				// order.
				assertTrue(pairs.add(Arrays.asList(link.a, link.b)) && !pairs.contains(Arrays.asList(link.b, link.a)), "pair linked twice");
			}
		}
	}

	/** A chunk gets every link from a sphere touching it to one within 40 blocks of it, whichever orders first, on both sides of zero (chunks 2 and -4). */
	@Test
	void chunksGetEveryLinkOfTheirSpheres() 
	{
		World w = world(QR);
		SphereManager spheres = new SphereManager(w, w.func_72905_C());
		LinkManager links = new LinkManager(spheres);
		// cx takes only the values -4 and 2.
		for (int cx = -4; cx <= 2; cx += 6)
			for (int cz = -8; cz <= 8; cz++) {
				// Pairs go into sets, so a link counts the same whichever sphere comes first.
				Set<Set<Sphere>> expected = new HashSet<>(), got = new HashSet<>();
				for (Sphere s : spheres.getSpheresForChunk(cx, cz))
					for (int r = 0; r < 256; r++) {
						// Scans 16 x 16 regions around the chunk's region; the integer division
						// truncates toward zero, so a negative block coordinate rounds to the
						// region nearer zero.
						Sphere o = spheres.getRegionSphere(cx * 16 / Constants.REGION_BLOCK_SIZE - 8 + r % 16, cz * 16 / Constants.REGION_BLOCK_SIZE - 8 + r / 16);
						// A pair is expected when o is in link range of s and o's centre lies
						// within 48 blocks of the chunk's centre block (cx * 16 + 8) on both x and
						// z.
						if (o != s && s.distanceSq(o) <= Constants.MAX_LINK_DIST_SQ && Math.abs(o.x - cx * 16 - 8) <= 48 && Math.abs(o.z - cz * 16 - 8) <= 48)
							expected.add(new HashSet<>(Arrays.asList(s, o)));
					}
				for (SphereLink link : links.getLinksForChunk(cx, cz))
					got.add(new HashSet<>(Arrays.asList(link.a, link.b)));
				// containsAll lets the chunk carry extra links; only missing ones fail.
				assertTrue(got.containsAll(expected), cx + "," + cz);
			}
	}

	/** One pyramid: its base layer of radius r reaches (r, 0) and (-r, 0) but not the square's corners. */
	@Test
	void hexagonalPyramidLayersAreHexagons() 
	{
		World w = world(0);
		for (int i = 0; i < 9; i++)
			w.func_72964_e(i % 3 - 1, i / 3 - 1);
		// The smallest seed whose first draw from 2 is 0, the draw this test relies on for a
		// single pyramid.
		long seed = seedRolling(0, 2, 0);
		Random roll = new Random(seed);
		// Replays the draws the generator is expected to make: the count draw, then radius 3 to 5,
		// x and z from r up to 15 - r, and base height 41 to 198; r 5 gives x 5 to 10.
		roll.nextInt(2);
		int r = 3 + roll.nextInt(3), x = r + roll.nextInt(16 - 2 * r), z = r + roll.nextInt(16 - 2 * r);
		BlockPos base = new BlockPos(x, 41 + roll.nextInt(158), z);
		// The generator gets a new random with the same seed, so it repeats those draws.
		new WorldGenHexagonalPyramid().generate(w, new Random(seed), 0, 0);
		IBlockState glass = Blocks.field_150359_w.func_176223_P();
		assertTrue(w.func_180495_p(base.func_177982_a(r, 0, 0)) == glass && w.func_180495_p(base.func_177982_a(-r, 0, 0)) == glass);
		assertTrue(w.func_180495_p(base.func_177982_a(r, 0, r)) != glass && w.func_180495_p(base.func_177982_a(-r, 0, -r)) != glass, "square corner");
	}

	/** Size 5: edges lie within 5 blocks of the centre; face dots and spike tips point along the face normals, e.g. (1, 0, PHI). */
	@Test
	void sizeFiveStellatedDodecahedraKeepTheirEdgesAndFaceTheirFaceNormals() 
	{
		World w = world(0);
		Gen[] gens = {new WorldGenStellatedDodecahedron()::generate, new WorldGenStellatedDodecahedronRandom()::generate};
		// For each generator, offsets from the centre that must hold quantum cloud blocks.
		int[][][] marks = {{{3, 1, 2}, {3, 0, 5}, {5, 3, 0}}, {{0, 6, 4}, {4, 0, 6}, {6, 4, 0}}};
		for (int g = 0; g < 2; g++) {
			for (int i = 0; i < 9; i++)
				w.func_72964_e(g * 4 + i % 3 - 1, i / 3 - 1);
			// After g draws from 100, the draw from 3 must be 2; generator 1 makes one draw from
			// 100 before that draw, which is replayed below.
			long seed = seedRolling(g, 3, 2);
			Random roll = new Random(seed);
			if (g == 1)
				roll.nextInt(100);
			roll.nextInt(3);
			// x is 2 to 13 inside chunk g * 4, z is 2 to 13 and y is 20 to 239.
			int x = g * 64 + 2 + roll.nextInt(12), z = 2 + roll.nextInt(12);
			BlockPos c = new BlockPos(x, 20 + roll.nextInt(220), z);
			gens[g].generate(w, new Random(seed), g * 4, 0);
			for (int[] m : marks[g])
				assertSame(PTBlocks.QUANTUM_CLOUD_BLOCK.func_176223_P(), w.func_180495_p(c.func_177982_a(m[0], m[1], m[2])), g + " " + Arrays.toString(m));
		}
	}

	/** One shape: outside its core ball (0.6 sizes) no block lies within a size of the centre, so no line cuts through it. */
	@Test
	void anomalisticDodecahedraDrawOnlyTheirSurfaceAroundTheCore() 
	{
		World w = world(0);
		Gen[] gens = {new WorldGenDodecahedronAnomalistic()::generate, new WorldGenDodecahedronAnomalisticRandom()::generate};
		for (int g = 0; g < 2; g++) {
			for (int i = 0; i < 9; i++)
				w.func_72964_e(g * 4 + i % 3 - 1, i / 3 - 1);
			// Both generators use the seed whose first draw from 2 is 0.
			long seed = seedRolling(0, 2, 0);
			Random roll = new Random(seed);
			roll.nextInt(2);
			// size is 4 to 6, and x and z keep the shape inside its chunk; size 6 gives an offset
			// of 6 to 9.
			int size = 4 + roll.nextInt(3), x = g * 64 + size + roll.nextInt(16 - 2 * size), z = size + roll.nextInt(16 - 2 * size);
			BlockPos c = new BlockPos(x, 20 + roll.nextInt(220), z);
			gens[g].generate(w, new Random(seed), g * 4, 0);
			int outer = 0;
			// Checks a 25-block cube around the centre, which covers the shape at any drawn size.
			for (BlockPos pos : BlockPos.func_177980_a(c.func_177982_a(-12, -12, -12), c.func_177982_a(12, 12, 12)))
				if (ATOMS.contains(w.func_180495_p(pos))) {
					double d = Math.sqrt(pos.func_177951_i(c));
					assertFalse(d > size * 0.6 && d <= size, g + " " + pos);
					// At least one atom beyond size shows the surface was drawn at all.
					outer += d > size ? 1 : 0;
				}
			assertTrue(outer > 0);
		}
	}

	/** A sphere and a chain carved chunk by chunk come out whole, each block written by exactly one chunk. */
	@Test
	void carverWritesOnlyEachChunksPiece() 
	{
		QuantumCarver carver = new QuantumCarver();
		Sphere s = new Sphere(1, 3, -2, 5), a = new Sphere(-3, 10, 5, 2), b = new Sphere(20, 14, -6, 2);
		Map<BlockPos, IBlockState> sphere = new HashMap<>(), chain = new HashMap<>();
		// Carves the same sphere and chain into each of 5 x 5 chunks, -2 to 2 on both axes, with a
		// fresh primer each, and gathers their blocks by world position.
		for (int i = 0; i < 25; i++) {
			ChunkPrimer sp = new ChunkPrimer(), cp = new ChunkPrimer();
			carver.carveSphere(sp, i % 5 - 2, i / 5 - 2, s);
			carver.carveChain(cp, i % 5 - 2, i / 5 - 2, a, b);
			collect(new Chunk(null, sp, i % 5 - 2, i / 5 - 2), sphere);
			collect(new Chunk(null, cp, i % 5 - 2, i / 5 - 2), chain);
		}
		int inBall = 0;
		Set<IBlockState> shell = new HashSet<>(), inner = new HashSet<>();
		for (int i = 0; i < 1331; i++) {
			// i walks an 11-cube of offsets -5 to 5; it counts points with 0 < d <= 25 and world y
			// (3 + y) at least 0, since chunks hold nothing below y 0.
			int x = i % 11 - 5, y = i / 11 % 11 - 5, z = i / 121 - 5, d = x * x + y * y + z * z;
			if (d <= 25 && d > 0 && y + 3 >= 0) {
				inBall++;
				(d > 16 ? shell : inner).add(sphere.get(new BlockPos(1 + x, 3 + y, -2 + z)));
			}
		}
		// Equal counts mean every carved block lies in that ball and none was missed; shell (d
		// above 16) and inner are each one kind and differ.
		assertTrue(inBall == sphere.size() && shell.size() == 1 && inner.size() == 1 && !shell.equals(inner) && !shell.contains(null));
		assertFalse(sphere.containsKey(new BlockPos(1, 3, -2)));
		// From (-3, 10, 5) to (20, 14, -6) the longest axis is x with 23 steps, so the chain has
		// 24 blocks, one per x.
		assertEquals(24, chain.size());
		assertEquals(Collections.singleton(RED), new HashSet<>(chain.values()));
		assertTrue(chain.containsKey(new BlockPos(-3, 10, 5)) && chain.keySet().stream().anyMatch(p -> p.func_177958_n() == 20));
	}

	/** The first seed whose random, after skip draws from 100, draws want from bound. */
	private static long seedRolling(int skip, int bound, int want) 
	{
		// Counts up from 0, so the same seed comes back on every run.
		for (long seed = 0; ; seed++) {
			Random roll = new Random(seed);
			for (int i = 0; i < skip; i++)
				roll.nextInt(100);
			if (roll.nextInt(bound) == want)
				return seed;
		}
	}

	/**
	 * Copies every non-air block of the chunk into the map by world position; assertNull fails
	 * when another chunk already wrote that position.
	 */
	private static void collect(Chunk chunk, Map<BlockPos, IBlockState> into) 
	{
		for (int i = 0; i < 65536; i++)
			if (chunk.getState(i & 15, i >> 8, i >> 4 & 15) != AIR)
				assertNull(into.put(new BlockPos(chunk.x * 16 + (i & 15), i >> 8, chunk.z * 16 + (i >> 4 & 15)), chunk.getState(i & 15, i >> 8, i >> 4 & 15)));
	}

	private static void assertFog(Entity viewer, float[] expected) 
	{
		// Starts the event at (0.1, 0.2, 0.3), so a handler that leaves it alone shows those
		// values.
		EntityViewRenderEvent.FogColors event = new EntityViewRenderEvent.FogColors(viewer, 0.1F, 0.2F, 0.3F);
		MinecraftForge.EVENT_BUS.post(event);
		assertArrayEquals(expected, new float[] {event.getRed(), event.getGreen(), event.getBlue()}, 1e-5F);
	}

	/**
	 * Tests the biome at the sphere's centre block.
	 */
	private static boolean inFields(World w, Sphere s) 
	{
		return w.func_180494_b(new BlockPos(s.x, s.y, s.z)) == BiomeInit.QUANTUM_ENERGY_FIELDS;
	}

	private static int sq(int v) 
	{
		return v * v;
	}

	/**
	 * Maps an atom block to the ore of the same colour by list index; any other state comes back
	 * unchanged.
	 */
	private static IBlockState ore(IBlockState atom) 
	{
		return ATOMS.contains(atom) ? ORES.get(ATOMS.indexOf(atom)) : atom;
	}

	/** A chain's blocks from a's centre towards b's: one step per block along the longest axis, summed as it goes. */
	private static List<BlockPos> path(Sphere a, Sphere b) 
	{
		// steps is the largest axis difference, so each step moves at most one block on every
		// axis; if both centres coincide it is 0 and only the start block is added before the loop
		// ends.
		int steps = Math.max(Math.abs(b.x - a.x), Math.max(Math.abs(b.y - a.y), Math.abs(b.z - a.z)));
		List<BlockPos> path = new ArrayList<>();
		double x = a.x, y = a.y, z = a.z;
		for (int i = 0; i <= steps; i++, x += (double) (b.x - a.x) / steps, y += (double) (b.y - a.y) / steps, z += (double) (b.z - a.z) / steps)
			path.add(new BlockPos(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)));
		return path;
	}

}
