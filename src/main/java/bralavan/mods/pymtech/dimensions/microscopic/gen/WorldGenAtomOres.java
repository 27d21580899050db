/*
 * Builds one atom-shaped structure per accepted call: a NUCLEUS_ORES pick at the center, a
 * 26-block shell of PROTON and NEUTRON states around it, and two or three tilted rings filled from
 * ORES. generate checks spacing against static fields shared by every instance, then picks a
 * radius and a center. It then calls generateRealisticAtom, which draws each ring through
 * drawWeightedOreOrbit. That method tilts each point with rotatePoint and chooses each block with
 * selectWeightedState.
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

public class WorldGenAtomOres {

    private static final IBlockState PROTON  = Blocks.field_150348_b.func_176203_a(3);
    private static final IBlockState NEUTRON = Blocks.field_150348_b.func_176203_a(6);

    /**
     * Pairs of state and Integer weight, read at index i and i + 1, so the length must stay even.
     * Weights sum to 107, so an entry of weight 10 wins about 10 draws in 107. Class loading calls
     * MaterialsBlocks.ORES.get and reads PTBlocks fields, so both must be populated by then.
     */
    private static final Object[] NUCLEUS_ORES = {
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
            PTBlocks.ANOMALISTIC_CUBE.func_176223_P(),10
    };

    /**
     * Same layout; weights sum to 140, so each of the first two entries is picked 25 times in 140.
     */
    private static final Object[] ORES = {
            Blocks.field_150348_b.func_176223_P(), 25,
            Blocks.field_150348_b.func_176203_a(1), 25,
            Blocks.field_150365_q.func_176223_P(), 8,
            Blocks.field_150369_x.func_176223_P(), 8,
            Blocks.field_150450_ax.func_176223_P(), 8,
            Blocks.field_150366_p.func_176223_P(), 12,
            Blocks.field_150352_o.func_176223_P(), 8,
            Blocks.field_150482_ag.func_176223_P(), 7,
            Blocks.field_150412_bA.func_176223_P(), 6,
            MaterialsBlocks.ORES.get(Material.COPPER).func_176223_P(), 5,
            MaterialsBlocks.ORES.get(Material.LEAD).func_176223_P(), 5,
            MaterialsBlocks.ORES.get(Material.SILVER).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.NICKEL).func_176223_P(), 4,
            MaterialsBlocks.ORES.get(Material.TIN).func_176223_P(), 3,
            MaterialsBlocks.ORES.get(Material.URANIUM).func_176223_P(), 3,
            MaterialsBlocks.ORES.get(Material.OSMIUM).func_176223_P(), 2,
            MaterialsBlocks.ORES.get(Material.URU).func_176223_P(), 2,
            MaterialsBlocks.ORES.get(Material.VIBRANIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.IRIDIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.TITANIUM).func_176223_P(), 1,
            MaterialsBlocks.ORES.get(Material.PALLADIUM).func_176223_P(), 1,
            PTBlocks.MICROSCOPIC_STONE_ORE.func_176223_P(), 1
    };

    /**
     * generate draws a radius of 6 to 11 inclusive from these two; the bounds in its height
     * comment assume at most 11.
     */
    private final int minRadius = 6;
    private final int maxRadius = 11;

    private static final int MIN_CHUNK_DISTANCE = 4;
    /**
     * Chunk of the last atom built, held statically so every instance and every world shares it;
     * Integer.MIN_VALUE means none yet, and only generate updates it.
     */
    private static int lastSpawnChunkX = Integer.MIN_VALUE;
    private static int lastSpawnChunkZ = Integer.MIN_VALUE;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        // Checked first so the subtraction never runs against Integer.MIN_VALUE, where it would
        // overflow.
        if (lastSpawnChunkX != Integer.MIN_VALUE) {
            int dx = chunkX - lastSpawnChunkX;
            int dz = chunkZ - lastSpawnChunkZ;
            // Skips only when close on both axes: with the last atom at chunk (0,0), chunk (3,3)
            // is skipped while (3,4) or (0,10) builds.
            if (Math.abs(dx) < MIN_CHUNK_DISTANCE && Math.abs(dz) < MIN_CHUNK_DISTANCE) {
                return false;
            }
        }

        int radius = minRadius + rand.nextInt(maxRadius - minRadius + 1);
        // Height is 20..239. With radius up to 11, rings reach y 9..250 and 5 to 27 blocks from
        // the chunk origin on x and z, inside the four chunks population may write.
        BlockPos center = new BlockPos(chunkX * 16 + 16, 20 + rand.nextInt(220), chunkZ * 16 + 16);
        generateRealisticAtom(world, rand, center, radius);

        lastSpawnChunkX = chunkX;
        lastSpawnChunkZ = chunkZ;
        return true;
    }

    private void generateRealisticAtom(World world, Random rand, BlockPos center, int radius) {
        world.func_180501_a(center, selectWeightedState(rand, NUCLEUS_ORES), 18);

        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    // & 1 reads the low bit, which works for negative sums too. The 12 edge cells
                    // (sums -2, 0, 2) get PROTON; the 6 face and 8 corner cells have odd sums and
                    // get NEUTRON, e.g. (1,1,1) sums to 3.
                    boolean isProton = ((dx + dy + dz) & 1) == 0;
                    world.func_180501_a(center.func_177982_a(dx, dy, dz), isProton ? PROTON : NEUTRON, 18);
                }
            }
        }

        // Integer division makes the last ring equal radius: radius 11 gives rings 7 and 11 for
        // two orbits, or 5, 8 and 11 for three.
        int orbitCount = 2 + rand.nextInt(2);
        for (int i = 0; i < orbitCount; i++) {
            int r = radius * (i + 2) / (orbitCount + 1);
            double ax = rand.nextDouble() * Math.PI - Math.PI / 2;
            double az = rand.nextDouble() * Math.PI - Math.PI / 2;
            drawWeightedOreOrbit(world, rand, center, r, ax, az);
        }
    }

    private void drawWeightedOreOrbit(World world, Random rand, BlockPos center, int radius, double angleX, double angleZ) {
        // Twelve steps per unit of radius keeps samples about half a block apart (circumference
        // 2πr ≈ 6.3r); radius 8 makes 96 steps and 288 writes.
        int steps = radius * 12;
        int totalWeight = sumWeights(ORES);

        for (int i = 0; i < steps; i++) {
            double a = 2 * Math.PI * i / steps;
            double x0 = Math.cos(a) * radius;
            double z0 = Math.sin(a) * radius;

            // three slightly offset samples per step to thicken the orbit
            for (int off = -1; off <= 1; off++) {
                double x = x0 + off * 0.3;
                double z = z0 + off * 0.3;
                double[] rot = rotatePoint(x, 0, z, angleX, angleZ);
                BlockPos p = center.func_177982_a((int) Math.round(rot[0]), (int) Math.round(rot[1]), (int) Math.round(rot[2]));
                world.func_180501_a(p, selectWeightedState(rand, ORES), 18);
            }
        }
    }

    /**
     * Sums the weights on every call, draws r in [0, total) and returns the first entry whose
     * running sum exceeds r. With ORES, r = 30 passes the first entry (sum 25) and returns the
     * second (sum 50). A zero total makes nextInt throw IllegalArgumentException.
     */
    private IBlockState selectWeightedState(Random rand, Object[] array) {
        int total = sumWeights(array);
        int r = rand.nextInt(total);
        int acc = 0;
        for (int i = 0; i < array.length; i += 2) {
            acc += (int) array[i + 1];
            if (r < acc) return (IBlockState) array[i];
        }
        return Blocks.field_150348_b.func_176223_P();
    }

    private int sumWeights(Object[] array) {
        int sum = 0;
        for (int i = 1; i < array.length; i += 2) {
            sum += (int) array[i];
        }
        return sum;
    }

    /**
     * Rotates about x by angleX, then about z by angleZ. With the y = 0 that callers pass, (0, 0,
     * r) at angleX = π/2 and angleZ = 0 becomes about (0, -r, 0), so the ring stands upright.
     */
    private double[] rotatePoint(double x, double y, double z, double angleX, double angleZ) {
        double y1 = y * Math.cos(angleX) - z * Math.sin(angleX);
        double z1 = y * Math.sin(angleX) + z * Math.cos(angleX);
        double x2 = x * Math.cos(angleZ) - y1 * Math.sin(angleZ);
        double y2 = x * Math.sin(angleZ) + y1 * Math.cos(angleZ);
        return new double[]{x2, y2, z1};
    }
}
