/*
 * Builds a variant atom per accepted call: a weighted nucleus from NUCLEUS_ORES, a 3×3×3 shell of
 * PROTON and NEUTRON, then two or three tilted rings drawn from ORBIT_PATH_BLOCKS, each carrying
 * one to three ELECTRON_ORES blocks. generate applies chunk spacing kept in static fields shared
 * by all instances, then generateAtom builds the core and calls generateOrbit for each ring.
 * generateOrbit draws the ring through drawOrbitRing before placing electrons on it. Every
 * weighted pick uses the same cumulative walk over tables of alternating state and Integer weight.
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

public class WorldGenAtomRandomOrbit {

    private static final IBlockState PROTON  = Blocks.field_150348_b.func_176203_a(3);
    private static final IBlockState NEUTRON = Blocks.field_150348_b.func_176203_a(6);

    /**
     * Weights sum to 219; the four leading entries weigh 30 each, so together they take 120 of 219
     * draws, about 55%. Loading the class reads MaterialsBlocks.ORES and PTBlocks, which must be
     * populated first.
     */
    private static final Object[] NUCLEUS_ORES = {
            Blocks.field_150348_b.func_176223_P(), 30,
            Blocks.field_150348_b.func_176203_a(2), 30,
            Blocks.field_150348_b.func_176203_a(4), 30,
            Blocks.field_150348_b.func_176203_a(6), 30,
            Blocks.field_150365_q.func_176223_P(), 10,
            Blocks.field_150369_x.func_176223_P(), 10,
            Blocks.field_150450_ax.func_176223_P(), 10,
            Blocks.field_150366_p.func_176223_P(),  15,
            Blocks.field_150352_o.func_176223_P(),  7,
            Blocks.field_150482_ag.func_176223_P(), 6,
            Blocks.field_150412_bA.func_176223_P(), 5,
            MaterialsBlocks.ORES.get(Material.COPPER).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.LEAD).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.SILVER).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.NICKEL).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.TIN).func_176223_P(), 3,
            MaterialsBlocks.ORES.get(Material.URANIUM).func_176223_P(), 3,
            MaterialsBlocks.ORES.get(Material.OSMIUM).func_176223_P(), 3,
            MaterialsBlocks.ORES.get(Material.URU).func_176223_P(), 3,
            MaterialsBlocks.ORES.get(Material.VIBRANIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.IRIDIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.TITANIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.PALLADIUM).func_176223_P(), 1,
            PTBlocks.MICROSCOPIC_STONE_ORE.func_176223_P(), 2,
            PTBlocks.ANOMALISTIC_CUBE.func_176223_P(), 2
    };

    /**
     * Weights sum to 343; the first two entries alone take 180, so over half of all electrons are
     * one of those two states.
     */
    private static final Object[] ELECTRON_ORES = {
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
            MaterialsBlocks.ORES.get(Material.COPPER).func_176223_P(), 6,
            MaterialsBlocks.ORES.get(Material.LEAD).func_176223_P(), 6,
            MaterialsBlocks.ORES.get(Material.SILVER).func_176223_P(), 5,
            MaterialsBlocks.ORES.get(Material.NICKEL).func_176223_P(), 5,
            MaterialsBlocks.ORES.get(Material.TIN).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.URANIUM).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.OSMIUM).func_176223_P(), 2,
            MaterialsBlocks.ORES.get(Material.URU).func_176223_P(), 2,
            MaterialsBlocks.ORES.get(Material.VIBRANIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.IRIDIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.TITANIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.PALLADIUM).func_176223_P(), 1,
            PTBlocks.MICROSCOPIC_STONE_ORE.func_176223_P(), 1
    };

    /**
     * Weights sum to 105; selectOrbitPathBlock recomputes this for every ring block.
     */
    private static final Object[] ORBIT_PATH_BLOCKS = {
            Blocks.field_150348_b.func_176223_P(), 30,
            Blocks.field_150348_b.func_176203_a(1), 25,
            Blocks.field_150348_b.func_176203_a(3), 25,
            Blocks.field_150348_b.func_176203_a(5), 25
    };

    /**
     * Radius 9 to 11 puts even the innermost ring at least 9 * 2 / 4 = 4 blocks out, far enough
     * that rounding never lands it on the shell.
     */
    private final int minRadius = 9;
    private final int maxRadius = 11;

    private static final int MIN_CHUNK_DISTANCE = 4;
    /**
     * Static, so shared by every instance of this class, but separate from WorldGenAtomOres'
     * fields; the two generators space their atoms independently.
     */
    private static int lastSpawnChunkX = Integer.MIN_VALUE;
    private static int lastSpawnChunkZ = Integer.MIN_VALUE;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        // Tested first so chunkX is never subtracted from Integer.MIN_VALUE, which would overflow.
        if (lastSpawnChunkX != Integer.MIN_VALUE) {
            int dx = chunkX - lastSpawnChunkX;
            int dz = chunkZ - lastSpawnChunkZ;
            if (Math.abs(dx) < MIN_CHUNK_DISTANCE && Math.abs(dz) < MIN_CHUNK_DISTANCE) {
                return false;
            }
        }

        int radius = minRadius + rand.nextInt(maxRadius - minRadius + 1);
        // The center sits on the corner this chunk shares with its +x and +z neighbours. With a
        // radius of at most 11, ring blocks fall between chunkX * 16 + 5 and chunkX * 16 + 27,
        // likewise on z, and at heights from 9 to 250.
        BlockPos center = new BlockPos(chunkX * 16 + 16, 20 + rand.nextInt(220), chunkZ * 16 + 16);
        generateAtom(world, rand, center, radius);

        lastSpawnChunkX = chunkX;
        lastSpawnChunkZ = chunkZ;
        return true;
    }

    private void generateAtom(World world, Random rand, BlockPos center, int radius) {
        // Núcleo ponderado
        int totalN = 0;
        for (int i = 1; i < NUCLEUS_ORES.length; i += 2) totalN += (int) NUCLEUS_ORES[i];
        // rN falls in [0, 219). For example, rN = 100 passes the first three 30-weight entries
        // (running sum 90) and stops at the fourth (sum 120).
        int rN = rand.nextInt(totalN), accN = 0;
        IBlockState nucleusState = Blocks.field_150451_bX.func_176223_P();
        for (int idx = 0; idx < NUCLEUS_ORES.length; idx += 2) {
            accN += (int) NUCLEUS_ORES[idx + 1];
            if (rN < accN) {
                nucleusState = (IBlockState) NUCLEUS_ORES[idx];
                break;
            }
        }
        world.func_180501_a(center, nucleusState, 18);

        // Nucleones
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    // The parity rule gives PROTON to the 12 edge cells with even sums and NEUTRON
                    // to the 6 face cells and 8 corner cells.
                    boolean isProton = ((dx + dy + dz) & 1) == 0;
                    world.func_180501_a(center.func_177982_a(dx, dy, dz), isProton ? PROTON : NEUTRON, 18);
                }
            }
        }

        // ORBITAS
        int orbitCount = 2 + rand.nextInt(2); // 2-3 orbitas

        for (int i = 0; i < orbitCount; i++) {
            // Integer division makes the outermost ring equal radius: radius 9 gives 6 and 9 for
            // two orbits, or 4, 6 and 9 for three.
            int orbR = radius * (i + 2) / (orbitCount + 1);
            double ax = rand.nextDouble() * Math.PI - Math.PI / 2;
            double az = rand.nextDouble() * Math.PI - Math.PI / 2;

            // 1-3 electrones por orbita
            int electronCount = 1 + rand.nextInt(3);

            // Where rings cross, the ring built later writes last and its blocks remain.
            generateOrbit(world, rand, center, orbR, ax, az, electronCount);
        }
    }

    private void generateOrbit(World world, Random rand, BlockPos center, int radius,
                               double angleX, double angleZ, int electronCount) {
        // The ring is drawn before the electrons so the electron blocks overwrite ring blocks, not
        // the reverse.
        drawOrbitRing(world, rand, center, radius, angleX, angleZ);

        // Calcular peso total de los bloques de electrones
        int totalE = 0;
        // Summed once per ring rather than once per electron; the total is 343.
        for (int i = 1; i < ELECTRON_ORES.length; i += 2) totalE += (int) ELECTRON_ORES[i];

        // Colocar electrones repartidos sobre la orbita
        for (int e = 0; e < electronCount; e++) {
            // Electrons sit at equal angles starting from 0, so three of them fall at 0, 2π/3 and
            // 4π/3. They use the unshifted sample and the ring's own rotation, so they land on the
            // ring's middle line.
            double ea = 2 * Math.PI * e / electronCount;
            double x0 = Math.cos(ea) * radius;
            double z0 = Math.sin(ea) * radius;
            double[] rot = rotatePoint(x0, 0, z0, angleX, angleZ);
            BlockPos ep = center.func_177982_a((int) Math.round(rot[0]), (int) Math.round(rot[1]), (int) Math.round(rot[2]));

            // Seleccionar bloque de electron ponderado
            int rE = rand.nextInt(totalE), accE = 0;
            for (int idx = 0; idx < ELECTRON_ORES.length; idx += 2) {
                accE += (int) ELECTRON_ORES[idx + 1];
                if (rE < accE) {
                    world.func_180501_a(ep, (IBlockState) ELECTRON_ORES[idx], 18);
                    break;
                }
            }
        }
    }

    private void drawOrbitRing(World world, Random rand, BlockPos center, int radius,
                               double angleX, double angleZ) {
        // Radius 11 gives 132 steps and 396 picks; many round to the same block, and each new pick
        // overwrites the previous one.
        int steps = radius * 12;

        for (int i = 0; i < steps; i++) {
            double a = 2 * Math.PI * i / steps;
            double x0 = Math.cos(a) * radius;
            double z0 = Math.sin(a) * radius;

            // three slightly offset samples per step to thicken the orbit
            for (int off = -1; off <= 1; off++) {
                double x = x0 + off * 0.3;
                double z = z0 + off * 0.3;
                double[] rot = rotatePoint(x, 0, z, angleX, angleZ);

                // Seleccionar bloque de orbita ponderado
                world.func_180501_a(center.func_177982_a((int) Math.round(rot[0]), (int) Math.round(rot[1]), (int) Math.round(rot[2])),
                        selectOrbitPathBlock(rand), 18);
            }
        }
    }

    /**
     * Recounts the total of 105 on every call, then returns the entry whose running sum first
     * exceeds r. For r = 60 the walk passes 30 and 55 and returns the third entry (sum 80).
     */
    private IBlockState selectOrbitPathBlock(Random rand) {
        int total = 0;
        for (int i = 1; i < ORBIT_PATH_BLOCKS.length; i += 2) total += (int) ORBIT_PATH_BLOCKS[i];
        int r = rand.nextInt(total), acc = 0;
        for (int idx = 0; idx < ORBIT_PATH_BLOCKS.length; idx += 2) {
            acc += (int) ORBIT_PATH_BLOCKS[idx + 1];
            if (r < acc) return (IBlockState) ORBIT_PATH_BLOCKS[idx];
        }
        return Blocks.field_150348_b.func_176223_P();
    }

    /**
     * Rotates about x by angleX, then about z by angleZ. Because callers pass y = 0, angleX alone
     * is what tips the ring out of the horizontal plane.
     */
    private double[] rotatePoint(double x, double y, double z, double angleX, double angleZ) {
        double y1 = y * Math.cos(angleX) - z * Math.sin(angleX);
        double z1 = y * Math.sin(angleX) + z * Math.cos(angleX);
        double x2 = x * Math.cos(angleZ) - y1 * Math.sin(angleZ);
        double y2 = x * Math.sin(angleZ) + y1 * Math.cos(angleZ);
        return new double[]{x2, y2, z1};
    }
}
