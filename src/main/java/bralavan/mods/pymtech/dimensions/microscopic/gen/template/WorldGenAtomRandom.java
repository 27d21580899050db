/*
 * Generates one atom-shaped structure per call in a chunk: a 3x3x3 nucleus cube of two block kinds
 * at the centre, then two or three tilted rings of randomly chosen ore with electron blocks on
 * them. generate fixes the centre at the chunk's middle column and a random height, then calls
 * generateRealisticAtom, which calls generateNucleus and then generateOrbit once per orbit.
 * generateOrbit draws the ore ring through drawOreOrbit before placing electrons, and both use
 * rotatePoint to tilt a flat circle. The last spawn chunk is kept in static fields shared by every
 * instance, so the spacing check applies across all calls.
 */
package bralavan.mods.pymtech.dimensions.microscopic.gen.template;

import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenAtomRandom {

    private static final IBlockState NUCLEUS = Blocks.field_150451_bX.func_176223_P();
    private static final IBlockState PROTON = PTBlocks.RED_ATOM_BLOCK.func_176223_P();
    private static final IBlockState NEUTRON = PTBlocks.LIME_ATOM_BLOCK.func_176223_P();
    private static final IBlockState ELECTRON = PTBlocks.BLUE_ATOM_BLOCK.func_176223_P();
    private static final IBlockState[] ORES = {
        PTBlocks.RED_ATOM_ORE.func_176223_P(),
        PTBlocks.BLUE_ATOM_ORE.func_176223_P(),
        PTBlocks.LIME_ATOM_ORE.func_176223_P(),
        PTBlocks.CYAN_ATOM_ORE.func_176223_P()
    };

    private final int minRadius = 6;
    private final int maxRadius = 11;

    // Chunk separation distance
    private static final int MIN_CHUNK_DISTANCE = 4;
    /**
     * Integer.MIN_VALUE means no atom has been placed yet; these fields change only after a
     * successful placement.
     */
    private static int lastSpawnChunkX = Integer.MIN_VALUE;
    private static int lastSpawnChunkZ = Integer.MIN_VALUE;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        // Skip chunks too close to the last generated atom
        if (lastSpawnChunkX != Integer.MIN_VALUE) {
            int dx = chunkX - lastSpawnChunkX;
            int dz = chunkZ - lastSpawnChunkZ;
            // Skips when both axes are within 3 chunks, a 7x7 chunk square around the last atom;
            // with the last atom at (0,0), chunk (3,-2) is skipped while (4,0) or (0,-4)
            // generates.
            if (Math.abs(dx) < MIN_CHUNK_DISTANCE && Math.abs(dz) < MIN_CHUNK_DISTANCE)
                return false;
        }

        int baseX = chunkX * 16;
        int baseZ = chunkZ * 16;

        // Radius is 6 to 11 inclusive and becomes the outermost orbit's radius.
        int radius = minRadius + rand.nextInt(maxRadius - minRadius + 1);
        // The centre is 8 blocks into the chunk on both axes.
        int x = baseX + 8;
        int z = baseZ + 8;
        // Height ranges from 20 to 239.
        int y = 20 + rand.nextInt(220);
        generateRealisticAtom(world, rand, new BlockPos(x, y, z), radius);

        lastSpawnChunkX = chunkX;
        lastSpawnChunkZ = chunkZ;
        return true;
    }

    private void generateRealisticAtom(World world, Random rand, BlockPos center, int radius) {
        generateNucleus(world, center);

        int orbitCount = 2 + rand.nextInt(2); // 2-3 orbitals

        for (int i = 0; i < orbitCount; i++) {
            // Orbits spread outward and the last one always equals radius; radius 10 with 3 orbits
            // gives 10*2/4=5, 10*3/4=7 and 10*4/4=10, and with 2 orbits it gives 6 and 10.
            int orbitRadius = radius * (i + 2) / (orbitCount + 1);

            // Tilt angles lie in [-π/2, π/2) and are drawn per orbit, so each ring gets its own
            // plane.
            double angleX = rand.nextDouble() * Math.PI - Math.PI / 2;
            double angleZ = rand.nextDouble() * Math.PI - Math.PI / 2;

            int electronCount = 1 + rand.nextInt(3);

            generateOrbit(world, rand, center, orbitRadius, angleX, angleZ, electronCount);
        }
    }

    // Nucleus surrounded by protons and neutrons
    private void generateNucleus(World world, BlockPos center) {
        world.func_180501_a(center, NUCLEUS, 18);

        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;

                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    // An even coordinate sum picks PROTON, so the 12 edge neighbours are protons
                    // and the 6 face and 8 corner neighbours are neutrons; the & 1 test also works
                    // for negative sums, since -1 & 1 is 1.
                    world.func_180501_a(pos, ((dx + dy + dz) & 1) == 0 ? PROTON : NEUTRON, 18);
                }
            }
        }
    }

    // Orbit ore ring, electrons
    private void generateOrbit(World world, Random rand, BlockPos center, int radius, double angleX, double angleZ, int electronCount) {
        // The ring is drawn first so electrons overwrite ore wherever they land on it.
        drawOreOrbit(world, rand, center, radius, angleX, angleZ);

        for (int e = 0; e < electronCount; e++) {
            // Electrons are evenly spaced from angle 0; three electrons sit at 0, 120 and 240
            // degrees.
            double ea = 2 * Math.PI * e / electronCount;

            double x0 = Math.cos(ea) * radius;
            double z0 = Math.sin(ea) * radius;

            double[] rot = rotatePoint(x0, 0, z0, angleX, angleZ);

            BlockPos ep = center.func_177982_a(
                    (int)Math.round(rot[0]),
                    (int)Math.round(rot[1]),
                    (int)Math.round(rot[2])
            );

            world.func_180501_a(ep, ELECTRON, 18);
        }
    }

    // Ore ring along the rotated orbit
    private void drawOreOrbit(World world, Random rand, BlockPos center, int radius, double angleX, double angleZ) {
        // Twelve samples per radius unit, such as 60 for radius 5, so neighbouring samples round
        // to the same or adjacent blocks and the ring has no gaps; a block hit twice is set again
        // with a new random ore.
        int steps = radius * 12;

        for (int i = 0; i < steps; i++) {
            double a = 2 * Math.PI * i / steps;

            double x0 = Math.cos(a) * radius;
            double z0 = Math.sin(a) * radius;

            for (int off = -1; off <= 1; off++) {
                // Shifting both x and z by -0.3, 0 and +0.3 thickens the ring after rounding.
                double x = x0 + off * 0.3;
                double z = z0 + off * 0.3;

                double[] rot = rotatePoint(x, 0, z, angleX, angleZ);

                BlockPos p = center.func_177982_a(
                        (int)Math.round(rot[0]),
                        (int)Math.round(rot[1]),
                        (int)Math.round(rot[2])
                );

                world.func_180501_a(p, ORES[rand.nextInt(ORES.length)], 18);
            }
        }
    }

    /**
     * Tilts a point from the flat XZ circle by rotating about X by angleX and then about Z by
     * angleZ; the result is ordered {x, y, z}, and the z from the X rotation is kept because the Z
     * rotation leaves z unchanged.
     */
    private double[] rotatePoint(double x, double y, double z,
                                 double angleX, double angleZ) {

        // Rotate around X
        double y1 = y * Math.cos(angleX) - z * Math.sin(angleX);
        double z1 = y * Math.sin(angleX) + z * Math.cos(angleX);

        // Rotate around Z
        double x2 = x * Math.cos(angleZ) - y1 * Math.sin(angleZ);
        double y2 = x * Math.sin(angleZ) + y1 * Math.cos(angleZ);

        return new double[] {x2, y2, z1};
    }
}
