/*
 * Builds one star-shaped polyhedron of blocks per call at a random spot inside the given chunk.
 * generate picks a size, a center and two block states by weight.
 * generateGreatStellatedDodecahedron then writes a core block at the center, a star block at each
 * of the 20 dodecahedron vertices, and cloud lines along the vertex edges. It finishes with a
 * pentagram and a center dot on each of twelve face planes. Every block write goes through
 * isValid, so rejected positions are skipped without error, and later writes replace earlier ones
 * wherever shapes share a block.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/*
 * Great Stellated Dodecahedron
 *
 * Features:
 * - Dodecahedron + pentagrammic faces
 * - Inner core (quantum-string, rarely an anomalistic cube)
 * - 20 vertices (random atom blocks)
 * - Voxel-lines between nearby vertices
 * - Center dot on each face
 */
public class WorldGenStellatedDodecahedron
{
    // Weighted block sets
    private static final Object[] CORE_WEIGHTS = {
            PTBlocks.QUANTUM_STRING_BLOCK.func_176223_P(), 99,
            PTBlocks.ANOMALISTIC_CUBE.func_176223_P(), 1
    };
    /**
     * Each table alternates a block state with its Integer weight; selectWeighted reads states at
     * even indices and weights at odd ones. These four weights total 100, so each color comes up
     * one time in four.
     */
    private static final Object[] STAR_WEIGHTS = {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25
    };

    /**
     * The one state used for every edge line, pentagram stroke and face dot; only the core and
     * vertex blocks vary per structure.
     */
    private final IBlockState block = PTBlocks.QUANTUM_CLOUD_BLOCK.func_176223_P();
    /**
     * Size is drawn from minSize to maxSize inclusive; separation is the margin kept from each
     * chunk edge when picking the center column.
     */
    private final int minSize = 3, maxSize = 5, separation = 2;
    /**
     * These set the dodecahedron's vertex ratios: PHI is about 1.618 and INV_PHI about 0.618.
     */
    private static final double PHI = (1 + Math.sqrt(5)) / 2;
    private static final double INV_PHI = 1 / PHI;

    public boolean generate (World world, Random rand, int chunkX, int chunkZ)
    {
        // Returns false and writes nothing when the world is null or its field_72995_K flag is
        // set; rand is not touched in that case.
        if (world == null || world.field_72995_K) return false; // WorldServer check
        int worldX = chunkX * 16, worldZ = chunkZ * 16;
        // nextInt(3) gives 0 to 2, so size is 3, 4 or 5.
        int size = minSize + rand.nextInt(maxSize - minSize + 1);
        int margin = separation;
        // nextInt(12) plus the margin puts x and z at offsets 2 to 13 inside the chunk; the shape
        // reaches several blocks past its center, so it can cross into neighboring chunks.
        int x = worldX + margin + rand.nextInt(16 - 2 * margin);
        int z = worldZ + margin + rand.nextInt(16 - 2 * margin);
        // y runs from 20 to 239, so the center itself always lies inside the 0 to 255 range that
        // isValid accepts.
        int y = 20 + rand.nextInt(220);
        BlockPos center = new BlockPos(x, y, z);

        IBlockState coreBlock = selectWeighted(rand, CORE_WEIGHTS);
        IBlockState starBlock = selectWeighted(rand, STAR_WEIGHTS);
        generateGreatStellatedDodecahedron(world, center, size, coreBlock, starBlock);
        return true;
    }

    private void generateGreatStellatedDodecahedron (World world, BlockPos center, int size, IBlockState coreBlock, IBlockState starBlock)
    {
        List<Vec3d> verts = generateDodecahedronVertices(size);

        // Writes happen in this order: core, vertices, edges, pentagrams. Each edge line starts
        // and ends on a rounded vertex position, so the edge pass writes block over those
        // positions after the star blocks.
        if (isValid(world, center)) world.func_180501_a(center, coreBlock, 18);
        for (Vec3d v : verts)
        {
            // Offsets are rounded to whole blocks; at size 4 the vertex (0, 1.236, 3.236) lands at
            // center plus (0, 1, 3).
            BlockPos pos = center.func_177982_a((int) Math.round(v.field_72450_a), (int) Math.round(v.field_72448_b), (int) Math.round(v.field_72449_c));
            if (isValid(world, pos)) world.func_180501_a(pos, starBlock, 18);
        }

        // Edges are size/PHI long: about 1.85 at size 3, 2.47 at size 4 and 3.09 at size 5. The
        // 0.8*size cutoff admits them but not the next-closest pairs, which are size apart.
        for (int i = 0; i < verts.size(); i++)
            for (int j = i + 1; j < verts.size(); j++)
                if (verts.get(i).func_72438_d(verts.get(j)) < size * 0.8) connect(world, center, verts.get(i), verts.get(j), block);

        // Twelve face normals: the cyclic permutations of (0, ±PHI, ±1).
        for (Vec3d normal : getFaceNormals())
            drawPentagram(world, center, normal, size, block);
    }

    /**
     * The 20 vertices of a regular dodecahedron centered on the origin: the 8 corners of a cube,
     * then three groups of 4 that put (0, ±1/PHI, ±PHI) in each cyclic axis order, all scaled by
     * s/2.
     */
    private List<Vec3d> generateDodecahedronVertices (int s)
    {
        List<Vec3d> vertices = new ArrayList<>();
        // At size 4, scale is 2, so the cube corners sit at (±2, ±2, ±2) and the largest
        // coordinate is 2*PHI, about 3.24.
        double scale = s / 2.0;

        for (int x = -1; x <= 1; x += 2) for (int y = -1; y <= 1; y += 2) for (int z = -1; z <= 1; z += 2)
            vertices.add(new Vec3d(x * scale, y * scale, z * scale));

        // Each of these three loops adds 4 points, one per sign pair, rotating which axis is zero.
        for (int y = -1; y <= 1; y += 2) for (int z = -1; z <= 1; z += 2) vertices.add(new Vec3d(0, y * scale * INV_PHI, z * scale * PHI));

        for (int x = -1; x <= 1; x += 2) for (int y = -1; y <= 1; y += 2) vertices.add(new Vec3d(x * scale * INV_PHI, y * scale * PHI, 0));

        for (int x = -1; x <= 1; x += 2) for (int z = -1; z <= 1; z += 2) vertices.add(new Vec3d(x * scale * PHI, 0, z * scale * INV_PHI));

        return vertices;
    }

    /**
     * The face center sits size*1.2 along the unit normal; five points lie on a circle of radius
     * size*0.8 around it, and each point is joined to the one two places ahead.
     */
    private void drawPentagram (World world, BlockPos center, Vec3d normal, int size, IBlockState block)
    {
        // At size 4 the face center is 4.8 blocks out and the circle radius is 3.2.
        double dist = size * 1.2;
        Vec3d faceCenter = new Vec3d(normal.field_72450_a * dist, normal.field_72448_b * dist, normal.field_72449_c * dist);
        List<Vec3d> pentagram = generatePentagramVertices(faceCenter, normal, size * 0.8);
        for (int i = 0; i < pentagram.size(); i++)
        {
            // Stepping by two modulo 5 draws 0-2, 1-3, 2-4, 3-0 and 4-1, the five crossing strokes
            // of a pentagram rather than a pentagon outline.
            Vec3d start = pentagram.get(i), end = pentagram.get((i + 2) % pentagram.size());
            connect(world, center, start, end, block);
        }
        // The face dot is written after the strokes, so it takes the block if a stroke passes
        // through it.
        BlockPos pos = center.func_177982_a((int) Math.round(faceCenter.field_72450_a), (int) Math.round(faceCenter.field_72448_b), (int) Math.round(faceCenter.field_72449_c));
        if (isValid(world, pos)) world.func_180501_a(pos, block, 18);
    }

    /**
     * Returns five points spaced 72 degrees apart on a circle of the given radius, in the plane
     * through center perpendicular to normal.
     */
    private List<Vec3d> generatePentagramVertices (Vec3d center, Vec3d normal, double radius)
    {
        List<Vec3d> verts = new ArrayList<>();
        Vec3d up = new Vec3d(0, 1, 0);
        // A near-vertical normal would make the cross product with up nearly zero, so x is used
        // instead. No face normal is that steep: the (0, ±PHI, ±1) ones have |y| of about 0.851.
        if (Math.abs(normal.func_72430_b(up)) > 0.9) up = new Vec3d(1, 0, 0);
        // u is perpendicular to normal and up, and v to normal and u; with a unit normal they are
        // unit vectors at right angles, the plane's two axes.
        Vec3d u = normal.func_72431_c(up).func_72432_b();
        Vec3d v = normal.func_72431_c(u).func_72432_b();

        for (int i = 0; i < 5; i++)
        {
            // i = 0 puts the first point along u; each next point turns 72 degrees toward v.
            double ang = 2 * Math.PI * i / 5;
            double dx = Math.cos(ang) * radius, dy = Math.sin(ang) * radius;
            verts.add(new Vec3d(
                    center.field_72450_a + u.field_72450_a * dx + v.field_72450_a * dy,
                    center.field_72448_b + u.field_72448_b * dx + v.field_72448_b * dy,
                    center.field_72449_c + u.field_72449_c * dx + v.field_72449_c * dy
            ));
        }
        return verts;
    }

    /**
     * Draws a straight line of state blocks by taking two samples per unit of distance and
     * rounding each to a block, so no gap opens between samples.
     */
    private void connect (World world, BlockPos center, Vec3d start, Vec3d end, IBlockState state)
    {
        // For a 2.47-long edge, steps is 4, giving samples at t = 0, 0.25, 0.5, 0.75 and 1,
        // endpoints included. Lengths passed here are at least about 1.85, so steps is at least 3.
        int steps = (int) (start.func_72438_d(end) * 2);
        for (int i = 0; i <= steps; i++)
        {
            double t = (double) i / steps;
            Vec3d point = new Vec3d(
                    start.field_72450_a + t * (end.field_72450_a - start.field_72450_a),
                    start.field_72448_b + t * (end.field_72448_b - start.field_72448_b),
                    start.field_72449_c + t * (end.field_72449_c - start.field_72449_c)
            );
            BlockPos pos = center.func_177982_a((int) Math.round(point.field_72450_a), (int) Math.round(point.field_72448_b), (int) Math.round(point.field_72449_c));
            if (isValid(world, pos)) world.func_180501_a(pos, state, 18);
        }
    }

    /**
     * Normalizing the twelve normals lets drawPentagram scale them straight to a distance from the
     * center.
     */
    private List<Vec3d> getFaceNormals ()
    {
        List<Vec3d> normals = new ArrayList<>();
        double[][] dirs = {
                {0, PHI, 1}, {0, PHI, -1}, {0, -PHI, 1}, {0, -PHI, -1},
                {1, 0, PHI}, {1, 0, -PHI}, {-1, 0, PHI}, {-1, 0, -PHI}
        };
        // (0, PHI, 1) has length about 1.902, so its unit form is about (0, 0.851, 0.526).
        for (double[] dir : dirs) normals.add(new Vec3d(dir[0], dir[1], dir[2]).func_72432_b());
        normals.add(new Vec3d(PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(PHI, -1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, -1, 0).func_72432_b());
        return normals;
    }

    /**
     * r falls in [0, sum) and the first entry whose running total exceeds r wins. For CORE_WEIGHTS
     * the sum is 100: r from 0 to 98 gives the quantum string block, and r = 99 gives the
     * anomalistic cube.
     */
    private IBlockState selectWeighted (Random rand, Object[] entries)
    {
        int sum = 0;
        for (int i = 1; i < entries.length; i += 2) sum += (Integer) entries[i];
        // A weight total of zero makes nextInt throw IllegalArgumentException; both tables here
        // total 100.
        int r = rand.nextInt(sum), acc = 0;
        for (int i = 0; i < entries.length; i += 2)
        {
            acc += (Integer) entries[i + 1];
            if (r < acc) return (IBlockState) entries[i];
        }
        return (IBlockState) entries[0];
    }

    /**
     * Rejects heights outside 0 to 255 and any position the world's func_175668_a(pos, false) call
     * turns down.
     */
    private boolean isValid (World world, BlockPos pos)
    {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false);
    }
}
