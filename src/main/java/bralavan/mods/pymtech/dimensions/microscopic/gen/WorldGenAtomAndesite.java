/*
 * Places the same atom-shaped structure as WorldGenAtom, but with its own tables and a different
 * way of drawing rings. The electron weights sum to 343, and each ring block is picked separately
 * from two equally weighted states. generate spaces placements against this class's own static
 * last chunk, picks a radius and centre, and calls generateAtom, which writes the nucleus, the
 * 26-cell shell and 2 or 3 orbits via generateOrbit. Every ring block costs extra Random calls, so
 * later draws differ from WorldGenAtom's for the same seed.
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

public class WorldGenAtomAndesite {

    /**
     * Meta variants 3 and 6 of Blocks.field_150348_b, which are placed by parity in the shell
     * around the nucleus.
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
            Blocks.field_150348_b.func_176223_P(), 90,
            Blocks.field_150348_b.func_176203_a(1), 90,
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
     * Two states of weight 50 each, total 100: a roll of 0..49 picks the first and 50..99 picks
     * the second.
     */
    private static final Object[] ORBIT_PATH_BLOCKS = new Object[] {
            Blocks.field_150348_b.func_176223_P(), 50,
            Blocks.field_150348_b.func_176203_a(1), 50,
    };

    /**
     * The radius range is 9..11 inclusive, and the outermost orbit uses the full radius.
     */
    private final int minRadius = 9;
    private final int maxRadius = 11;

    // ===== spacing / anti-overlap =====
    private static final int MIN_CHUNK_DISTANCE = 4;
    /**
     * These statics are separate from WorldGenAtom's, so the two generators do not space against
     * each other. Within this class they are shared by all instances, with Integer.MIN_VALUE
     * meaning none placed yet.
     */
    private static int lastSpawnChunkX = Integer.MIN_VALUE;
    private static int lastSpawnChunkZ = Integer.MIN_VALUE;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        if(lastSpawnChunkX != Integer.MIN_VALUE) {
            int dx = chunkX - lastSpawnChunkX;
            int dz = chunkZ - lastSpawnChunkZ;
            // A chunk is skipped only when both axis distances are below 4. After chunk (10,10),
            // chunk (12,7) is skipped and (10,14) is accepted.
            if(Math.abs(dx) < MIN_CHUNK_DISTANCE && Math.abs(dz) < MIN_CHUNK_DISTANCE) return false;
        }

        int radius = minRadius + rand.nextInt(maxRadius-minRadius+1);
        // The atom is centred where the chunk meets its +x, +z and +x+z neighbours, so chunkZ -1
        // gives z 0 and radius 11 stays inside the four chunks population may write. Its height
        // lies in 20..239.
        BlockPos center = new BlockPos(chunkX * 16 + 16, 20 + rand.nextInt(220), chunkZ * 16 + 16);
        generateAtom(world, rand, center, radius);

        // Only accepted placements update the reference, so a run of rejected chunks keeps
        // comparing against the same atom.
        lastSpawnChunkX = chunkX;
        lastSpawnChunkZ = chunkZ;

        return true;
    }

    private void generateAtom(World world, Random rand, BlockPos center, int radius) {
        // 1) Nucleus via ORES
        int totalN = 0;
        // The odd indexes of NUCLEUS_ORES hold Integer weights summing to 219. The array must keep
        // an even length and strict state/weight alternation for these casts.
        for(int i = 1; i < NUCLEUS_ORES.length; i += 2) {
            totalN += (Integer)NUCLEUS_ORES[i];
        }
        // For example, with rN 125 the running sum passes 30, 60, 90 and 120, then stops at the
        // fifth entry (sum 130).
        int rN = rand.nextInt(totalN);
        int accN = 0;
        // This fallback is unused while all weights are positive, since the last running sum
        // equals totalN.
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
                    // Cells with an even offset sum, which are the 12 edge cells, get PROTON; the
                    // 6 face-centre cells and 8 corner cells get NEUTRON.
                    world.func_180501_a(center.func_177982_a(dx, dy, dz), (((dx + dy + dz) & 1) == 0) ? PROTON : NEUTRON, 2|16);
                }
            }
        }

        // 3) Orbits
        int orbitCount = 2 + rand.nextInt(2);
        for(int i = 0; i < orbitCount; i++) {
            // Integer division truncates here, so radius 11 with 3 orbits gives orbit radii 5, 8
            // and 11.
            int orbR = (radius * (i+2)) / (orbitCount+1);
            // Each orbit gets independent tilts in [-π/2, π/2) and 1 to 3 electrons.
            double ax = rand.nextDouble() * Math.PI - Math.PI/2;
            double az = rand.nextDouble() * Math.PI - Math.PI/2;
            int electronCount = 1 + rand.nextInt(3);
            generateOrbit(world, rand, center, orbR, ax, az, electronCount);
        }
    }

    /**
     * The Random goes into drawOrbitRing because that method rolls a state per block. Electrons
     * are placed afterwards, overwriting any ring blocks they coincide with.
     */
    private void generateOrbit(World world, Random rand, BlockPos center, int radius, double angleX, double angleZ, int electronCount) {
        // Draw orbit ring
        drawOrbitRing(world, rand, center, radius, angleX, angleZ);

        // total for electrons
        int totalE = 0;
        // The electron weights here sum to 343.
        for (int i = 1; i < ELECTRON_ORES.length; i += 2)
            totalE += (Integer)ELECTRON_ORES[i];

        // Place electrons
        for (int e = 0; e < electronCount; e++) {
            // With even spacing, 2 electrons sit at 0 and 180 degrees before tilting. These match
            // ring sample angles because 12·radius is divisible by 2 and 3.
            double ea = 2 * Math.PI * e / electronCount;
            double x0 = Math.cos(ea) * radius;
            double z0 = Math.sin(ea) * radius;
            double[] rot = rotatePoint(x0,0,z0,angleX,angleZ);
            BlockPos ep = center.func_177982_a(
                    (int)Math.round(rot[0]),
                    (int)Math.round(rot[1]),
                    (int)Math.round(rot[2])
            );

            // rE lies in 0..342 and picks an entry by running sum, as for the nucleus.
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

    /** Random orbit path per block */
    private void drawOrbitRing(World world, Random rand, BlockPos center, int radius, double angleX, double angleZ) {
        // Radius 5 gives 60 samples, about 0.52 blocks apart along the circle.
        int steps = radius * 12;
        for(int i = 0; i < steps; i++) {
            double a = 2 * Math.PI * i / steps;
            double x0 = Math.cos(a) * radius;
            double z0 = Math.sin(a) * radius;
            for(int off = -1; off <= 1; off++) {
                double x = x0 + off * 0.3;
                double z = z0 + off * 0.3;
                // Each sample makes three points, shifted 0.3 apart along x and z before rotation.
                double[] rot = rotatePoint(x, 0, z, angleX, angleZ);
                // random orbit path block per drawn block
                world.func_180501_a(center.func_177982_a(
                        (int)Math.round(rot[0]),
                        (int)Math.round(rot[1]),
                        (int)Math.round(rot[2])
                ), selectOrbitPathBlock(rand), 2|16);
            }
        }
    }

    /**
     * The total of 100 is recomputed on every call. drawOrbitRing calls this three times per
     * sample, for example 180 draws for a radius-5 ring.
     */
    private IBlockState selectOrbitPathBlock(Random rand) {
        int total = 0;
        for(int i = 1; i < ORBIT_PATH_BLOCKS.length; i += 2) {
            total += (Integer)ORBIT_PATH_BLOCKS[i];
        }
        int r = rand.nextInt(total);
        int acc = 0;
        for(int idx = 0; idx < ORBIT_PATH_BLOCKS.length; idx += 2) {
            acc += (Integer)ORBIT_PATH_BLOCKS[idx+1];
            if(r < acc) {
                return (IBlockState)ORBIT_PATH_BLOCKS[idx];
            }
        }
        // Both weights are positive, so this is unreachable; it would return the default state of
        // Blocks.field_150348_b.
        return Blocks.field_150348_b.func_176223_P();
    }

    /**
     * Rotates about X by angleX, then about Z by angleZ, and returns {x, y, z}. Distances from the
     * centre are preserved, so a ring point at radius r stays r away.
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
