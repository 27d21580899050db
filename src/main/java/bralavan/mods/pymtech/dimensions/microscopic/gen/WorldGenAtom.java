/*
 * Places an atom-shaped structure of blocks for one chunk. generate rejects a chunk that lies
 * within 4 chunks on both axes of the last accepted one; otherwise it picks a radius and centre
 * and hands them to generateAtom. generateAtom writes a weighted-random nucleus block, a 26-cell
 * shell of PROTON and NEUTRON states, and 2 or 3 tilted orbits through generateOrbit.
 * generateOrbit draws each ring in one path state from selectOrbitPathBlock and puts 1 to 3
 * weighted-random electron blocks on it, with every position coming from rotatePoint.
 */
package bralavan.mods.pymtech.dimensions.microscopic.gen;

import java.util.Random;

import bralavan.mods.lucraftcore.materials.Material;
import bralavan.mods.lucraftcore.materials.blocks.MaterialsBlocks;
import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenAtom {

    /**
     * PROTON and NEUTRON are meta variants 3 and 6 of Blocks.field_150348_b, and the parity rule
     * in generateAtom places them in the shell.
     */
    @SuppressWarnings("deprecation")
    private static final IBlockState PROTON  = Blocks.field_150348_b.func_176203_a(3);
    @SuppressWarnings("deprecation")
    private static final IBlockState NEUTRON = Blocks.field_150348_b.func_176203_a(6);

    // Core nucleus ore distribution

    private static final Object[] NUCLEUS_ORES = new Object[] {
            // vanilla ores
            Blocks.field_150348_b.func_176223_P(),                    30,
            Blocks.field_150348_b.func_176203_a(2),                   30,
            Blocks.field_150348_b.func_176203_a(4),                   30,
            Blocks.field_150348_b.func_176203_a(6),                   30,
            Blocks.field_150365_q.func_176223_P(),                    10,
            Blocks.field_150369_x.func_176223_P(),                    10,
            Blocks.field_150450_ax.func_176223_P(),                   10,
            Blocks.field_150366_p.func_176223_P(),                    15,
            Blocks.field_150352_o.func_176223_P(),                    7,
            Blocks.field_150482_ag.func_176223_P(),                   6,
            Blocks.field_150412_bA.func_176223_P(),                   5,
            // material ores
            MaterialsBlocks.ORES.get(Material.COPPER).func_176223_P(),      4,
            MaterialsBlocks.ORES.get(Material.LEAD).func_176223_P(),        4,
            MaterialsBlocks.ORES.get(Material.SILVER).func_176223_P(),      4,
            MaterialsBlocks.ORES.get(Material.NICKEL).func_176223_P(),      4,
            MaterialsBlocks.ORES.get(Material.TIN).func_176223_P(),         3,
            MaterialsBlocks.ORES.get(Material.URANIUM).func_176223_P(),     3,
            MaterialsBlocks.ORES.get(Material.OSMIUM).func_176223_P(),      3,
            MaterialsBlocks.ORES.get(Material.URU).func_176223_P(),         3,

            MaterialsBlocks.ORES.get(Material.VIBRANIUM).func_176223_P(),   1,
            MaterialsBlocks.ORES.get(Material.IRIDIUM).func_176223_P(),     1,
            MaterialsBlocks.ORES.get(Material.TITANIUM).func_176223_P(),    1,
            MaterialsBlocks.ORES.get(Material.PALLADIUM).func_176223_P(),   1,
            // PYM Tech
            PTBlocks.MICROSCOPIC_STONE_ORE.func_176223_P(),           2,
            PTBlocks.ANOMALISTIC_CUBE.func_176223_P(),                2
    };

    // Electron orbit ore distribution (slightly different)

    private static final Object[] ELECTRON_ORES = new Object[]{
            Blocks.field_150348_b.func_176223_P(), 100,
            Blocks.field_150348_b.func_176203_a(1), 100,
            Blocks.field_150348_b.func_176203_a(3), 30,
            Blocks.field_150348_b.func_176203_a(5), 30,
            Blocks.field_150365_q.func_176223_P(), 9,
            Blocks.field_150369_x.func_176223_P(), 9,
            Blocks.field_150450_ax.func_176223_P(), 9,
            Blocks.field_150366_p.func_176223_P(), 13,
            Blocks.field_150352_o.func_176223_P(), 9,
            Blocks.field_150482_ag.func_176223_P(), 8,
            Blocks.field_150412_bA.func_176223_P(), 7,
            // material ores
            MaterialsBlocks.ORES.get(Material.COPPER).func_176223_P(),      6,
            MaterialsBlocks.ORES.get(Material.LEAD).func_176223_P(),        6,
            MaterialsBlocks.ORES.get(Material.SILVER).func_176223_P(),      5,
            MaterialsBlocks.ORES.get(Material.NICKEL).func_176223_P(),      5,
            MaterialsBlocks.ORES.get(Material.TIN).func_176223_P(),         4,
            MaterialsBlocks.ORES.get(Material.URANIUM).func_176223_P(),     4,
            MaterialsBlocks.ORES.get(Material.OSMIUM).func_176223_P(),      2,
            MaterialsBlocks.ORES.get(Material.URU).func_176223_P(),         2,
            MaterialsBlocks.ORES.get(Material.VIBRANIUM).func_176223_P(),   1,
            MaterialsBlocks.ORES.get(Material.IRIDIUM).func_176223_P(),     1,
            MaterialsBlocks.ORES.get(Material.TITANIUM).func_176223_P(),    1,
            MaterialsBlocks.ORES.get(Material.PALLADIUM).func_176223_P(),   1,
            PTBlocks.MICROSCOPIC_STONE_ORE.func_176223_P(),           1,
    };

    /**
     * Pairs of state and weight, laid out like the ore tables. The weights sum to 105, so a roll
     * of 0..29 picks the first state and each of the other three takes a band of 25.
     */
    private static final Object[] ORBIT_PATH_BLOCKS = new Object[] {
            Blocks.field_150348_b.func_176223_P(), 30,
            Blocks.field_150348_b.func_176203_a(1), 25,
            Blocks.field_150348_b.func_176203_a(3), 25,
            Blocks.field_150348_b.func_176203_a(5), 25,
    };

    /**
     * The radius is drawn from 9..11 inclusive, since nextInt(3) gives 0..2, and the outermost
     * orbit uses the full radius.
     */
    private final int minRadius = 9;
    private final int maxRadius = 11;

    // ===== spacing / anti-overlap =====
    private static final int MIN_CHUNK_DISTANCE = 4;
    /**
     * These are static, so every instance, and every World passed to generate, shares one
     * last-accepted chunk. Integer.MIN_VALUE means nothing has been placed yet.
     */
    private static int lastSpawnChunkX = Integer.MIN_VALUE;
    private static int lastSpawnChunkZ = Integer.MIN_VALUE;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        if(lastSpawnChunkX != Integer.MIN_VALUE) {
            int dx = chunkX - lastSpawnChunkX;
            int dz = chunkZ - lastSpawnChunkZ;
            // A chunk is skipped only when both axis distances are below 4. After an atom at chunk
            // (0,0), chunk (3,-3) is skipped but (4,0) is accepted, and only the most recent
            // accepted chunk is compared.
            if(Math.abs(dx) < MIN_CHUNK_DISTANCE && Math.abs(dz) < MIN_CHUNK_DISTANCE) return false;
        }

        int radius = minRadius + rand.nextInt(maxRadius-minRadius+1);
        // The atom is centred where the chunk meets its +x, +z and +x+z neighbours, so chunkX 2
        // gives x 48 and radius 11 stays inside the four chunks population may write. Its height
        // lies in 20..239.
        BlockPos center = new BlockPos(chunkX * 16 + 16, 20 + rand.nextInt(220), chunkZ * 16 + 16);
        // The radius and height draws come before generateAtom's draws, so reordering any Random
        // call changes what a given seed produces.
        generateAtom(world, rand, center, radius);

        // Only accepted placements move the reference, so rejected chunks keep being compared
        // against the same atom.
        lastSpawnChunkX = chunkX;
        lastSpawnChunkZ = chunkZ;

        return true;
    }

    private void generateAtom(World world, Random rand, BlockPos center, int radius) {
        // 1) Nucleus via ORES
        int totalN = 0;
        // NUCLEUS_ORES alternates an IBlockState with an Integer weight, so the odd indexes hold
        // weights summing to 219. An odd length or a non-Integer at an odd index breaks the
        // indexing and casts below.
        for(int i = 1; i < NUCLEUS_ORES.length; i += 2) {
            totalN += (Integer)NUCLEUS_ORES[i];
        }
        // rN lies in 0..218, and the scan picks the first entry whose running sum exceeds it. For
        // example, rN 45 passes the first weight (sum 30) and stops at the second (sum 60).
        int rN = rand.nextInt(totalN);
        int accN = 0;
        // This default is kept only if the scan never matches, which positive weights rule out
        // because the final running sum equals totalN.
        IBlockState nucleusState = Blocks.field_150451_bX.func_176223_P();
        for(int idx = 0; idx < NUCLEUS_ORES.length; idx += 2) {
            accN += (Integer)NUCLEUS_ORES[idx+1];
            if(rN < accN) {
                nucleusState = (IBlockState)NUCLEUS_ORES[idx];
                break;
            }
        }
        world.func_180501_a(center, nucleusState, 2|16);

        // 2) Proton/Neutron shell (3×3×3 −1)
        for(int dx = -1; dx <= 1; dx++) {
            for(int dy = -1; dy <= 1; dy++) {
                for(int dz = -1; dz <= 1; dz++) {
                    if(dx == 0 && dy == 0 && dz == 0) continue;
                    // An even dx+dy+dz gives PROTON and an odd one gives NEUTRON; & 1 also works
                    // for negative sums. The 12 edge cells get PROTON, while the 6 face cells and
                    // 8 corner cells get NEUTRON.
                    world.func_180501_a(center.func_177982_a(dx, dy, dz), (((dx + dy + dz) & 1) == 0) ? PROTON : NEUTRON, 2|16);
                }
            }
        }

        // 3) Orbits
        int orbitCount = 2 + rand.nextInt(2);
        for(int i = 0; i < orbitCount; i++) {
            // Truncating division spreads the orbits out to the full radius. Radius 9 with 3
            // orbits gives 4, 6 and 9, and since the smallest is 4, rings and electrons stay clear
            // of the shell cells.
            int orbR = (radius * (i+2)) / (orbitCount+1);
            // The tilt angles lie in [-π/2, π/2).
            double ax = rand.nextDouble() * Math.PI - Math.PI/2;
            double az = rand.nextDouble() * Math.PI - Math.PI/2;
            int electronCount = 1 + rand.nextInt(3);
            generateOrbit(world, rand, center, orbR, ax, az, electronCount);
        }
    }

    /** Choose a random block state for orbit path using ORBIT_PATH_BLOCKS distribution */
    private IBlockState selectOrbitPathBlock(Random rand) {
        // The total is recomputed on each call, and generateOrbit calls this once per ring, so a
        // whole ring shares one state.
        int totalWeight = 0;
        for(int i = 1; i < ORBIT_PATH_BLOCKS.length; i += 2) {
            totalWeight += (Integer)ORBIT_PATH_BLOCKS[i];
        }
        int randomValue = rand.nextInt(totalWeight);
        int accumulator = 0;
        for(int idx = 0; idx < ORBIT_PATH_BLOCKS.length; idx += 2) {
            accumulator += (Integer)ORBIT_PATH_BLOCKS[idx+1];
            if(randomValue < accumulator) {
                return (IBlockState)ORBIT_PATH_BLOCKS[idx];
            }
        }
        // Positive weights make this unreachable; it would return the default state of
        // Blocks.field_150348_b.
        return Blocks.field_150348_b.func_176223_P();
    }

    /**
     * The ring is drawn before the electrons, so an electron that lands on a ring block replaces
     * it.
     */
    private void generateOrbit(World world, Random rand, BlockPos center, int radius, double angleX, double angleZ, int electronCount) {
        // select single random orbit path block for this orbit
        // Draw orbit ring
        drawOrbitRing(world, center, radius, angleX, angleZ, selectOrbitPathBlock(rand));

        // total for electrons
        int totalE = 0;
        // The ELECTRON_ORES weights sum to 363 and are re-added for every orbit.
        for (int i = 1; i < ELECTRON_ORES.length; i += 2)
            totalE += (Integer)ELECTRON_ORES[i];

        // Place electrons
        for (int e = 0; e < electronCount; e++) {
            // Electrons are spaced evenly by angle, so 3 electrons sit at 0, 120 and 240 degrees.
            // Because 12·radius is divisible by 1, 2 and 3, each angle matches a sample angle of
            // the ring's middle strand.
            double ea = 2 * Math.PI * e / electronCount;
            double x0 = Math.cos(ea) * radius;
            double z0 = Math.sin(ea) * radius;
            // With y 0, the electron starts on the flat circle and is tilted by the same angles as
            // its ring.
            double[] rot = rotatePoint(x0,0,z0,angleX,angleZ);
            BlockPos ep = center.func_177982_a(
                    (int)Math.round(rot[0]),
                    (int)Math.round(rot[1]),
                    (int)Math.round(rot[2])
            );

            // This is the same running-sum pick as for the nucleus, with rE in 0..362.
            int rE = rand.nextInt(totalE);
            int accE = 0;
            for (int idx = 0; idx < ELECTRON_ORES.length; idx += 2) {
                accE += (Integer)ELECTRON_ORES[idx+1];
                if (rE < accE) {
                    world.func_180501_a(ep, (IBlockState)ELECTRON_ORES[idx], 2|16);
                    break;
                }
            }
        }
    }

    /** Draws orbit ring 3-wide using selected orbit path block */
    private void drawOrbitRing(World world, BlockPos center, int radius, double angleX, double angleZ, IBlockState orbitBlock) {
        // There are 12 samples per unit of radius. Radius 9 gives 108 samples about 0.52 blocks
        // apart, so neighbouring samples round into the same or adjacent blocks.
        int steps = radius * 12;
        for(int i = 0; i < steps; i++) {
            double a = 2 * Math.PI * i / steps;
            double x0 = Math.cos(a) * radius;
            double z0 = Math.sin(a) * radius;
            for(int off = -1; off <= 1; off++) {
                // Each sample writes three points shifted by -0.3, 0 and +0.3 on both x and z
                // before rotation, about 0.42 blocks apart diagonally.
                double x = x0 + off * 0.3;
                double z = z0 + off * 0.3;
                double[] rot = rotatePoint(x, 0, z, angleX, angleZ);
                world.func_180501_a(center.func_177982_a(
                        (int)Math.round(rot[0]),
                        (int)Math.round(rot[1]),
                        (int)Math.round(rot[2])
                ), orbitBlock, 2|16);
            }
        }
    }

    /**
     * Rotates about X by angleX, then about Z by angleZ, and returns {x, y, z}; distance from the
     * centre is preserved. With y 0, the point (0,0,5) at angleX π/2 becomes (0,-5,0) before the Z
     * turn.
     */
    private double[] rotatePoint(double x, double y, double z, double angleX, double angleZ) {
        // rotate around X
        double y1 = y * Math.cos(angleX) - z * Math.sin(angleX);
        double z1 = y * Math.sin(angleX) + z * Math.cos(angleX);
        // rotate around Z
        double x2 = x * Math.cos(angleZ) - y1 * Math.sin(angleZ);
        double y2 = x * Math.sin(angleZ) + y1 * Math.cos(angleZ);
        return new double[]{x2, y2, z1};
    }
}
