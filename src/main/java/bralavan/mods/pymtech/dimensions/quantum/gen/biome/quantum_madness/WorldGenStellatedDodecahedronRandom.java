/*
 * Builds one star-shaped polyhedron of blocks per call at a random spot in the given chunk, with a
 * tapering spike along each face normal. generate draws the star block first and stores it in
 * chosenStarBlock. generateInnerCore, drawLine and each face's center dot read that field later,
 * so generate must run before them. Drawing goes core block, star vertices and cloud edges, then,
 * for each of twelve normals, a star-block pentagram, a face dot and a cloud spike. Cloud blocks
 * come from pickWeighted once per block, so every one of them consumes a value from rand.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class WorldGenStellatedDodecahedronRandom
{
    /**
     * Each table alternates a block state with its Integer weight. This table and
     * REGULAR_BLOCK_ENTRIES hold a single entry, so pickWeighted always returns it but still draws
     * one number from rand.
     */
    private static final Object[] CORE_BLOCK_ENTRIES = {
            Blocks.field_150359_w.func_176223_P(), 100
    };

    private static final Object[] REGULAR_BLOCK_ENTRIES = {
            PTBlocks.QUANTUM_CLOUD_BLOCK.func_176223_P(), 100
    };

    /**
     * Four equal weights totaling 100 give each atom color a one-in-four chance per structure.
     */
    private static final Object[] STAR_BLOCK_ENTRIES = {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25
    };

    /**
     * Size runs from minSize to maxSize inclusive (3 to 5); separation is the margin from each
     * chunk edge for the center column.
     */
    private final int minSize = 3;
    private final int maxSize = 5;
    private final int separation = 2;

    /**
     * These set the vertex ratios: PHI is about 1.618 and INV_PHI about 0.618.
     */
    private static final double PHI = (1.0 + Math.sqrt(5)) / 2.0;
    private static final double INV_PHI = 1.0 / PHI;

    /**
     * Keeps its value between calls until the next generate replaces it.
     */
    private IBlockState chosenStarBlock;

    /**
     * r is drawn from [0, total) and the first entry whose running total passes r is chosen. For
     * STAR_BLOCK_ENTRIES, r = 60 passes the totals 25 and 50 and stops at 75, giving the cyan
     * block.
     */
    private IBlockState pickWeighted (Object[] entries, Random rand)
    {
        int totalWeight = 0;
        for (int i = 1; i < entries.length; i += 2) totalWeight += (Integer) entries[i];
        // A total of zero or less returns the first state without touching rand, since nextInt
        // needs a positive bound.
        if (totalWeight <= 0) return (IBlockState) entries[0];
        int r = rand.nextInt(totalWeight), acc = 0;
        for (int i = 0; i < entries.length; i += 2)
        {
            acc += (Integer) entries[i + 1];
            if (r < acc) return (IBlockState) entries[i];
        }
        return (IBlockState) entries[entries.length - 2];
    }

    public boolean generate (World world, Random rand, int chunkX, int chunkZ)
    {
        // The star block is drawn before size and position, so it takes the first value from rand
        // on each call, including calls that return false below.
        chosenStarBlock = pickWeighted(STAR_BLOCK_ENTRIES, rand);
        int worldX = chunkX * 16, worldZ = chunkZ * 16;
        int size = minSize + rand.nextInt(maxSize - minSize + 1);
        int margin = separation;
        int minX = worldX + margin;
        // With a margin of 2, the center column runs from offset 2 to 13 in the chunk, giving 12
        // choices each for x and z.
        int maxX = worldX + 15 - margin;
        int minZ = worldZ + margin;
        int maxZ = worldZ + 15 - margin;
        // Both ranges are empty only once separation reaches 8, since maxX - minX is 15 -
        // 2*separation.
        if (minX > maxX || minZ > maxZ) return false;
        int x = minX + rand.nextInt(maxX - minX + 1);
        int z = minZ + rand.nextInt(maxZ - minZ + 1);
        // y spans 20 to 239, inside the 0 to 255 range that isValidPosition accepts.
        int y = 20 + rand.nextInt(220);
        BlockPos center = new BlockPos(x, y, z);
        generateGreatStellatedDodecahedron(world, center, size, rand);
        return true;
    }

    /**
     * The core pass runs before the face pass, so pentagram strokes, face dots and spikes
     * overwrite core, vertex and edge blocks wherever they overlap.
     */
    private void generateGreatStellatedDodecahedron (World world, BlockPos center, int size, Random rand)
    {
        List<Vec3d> vertices = generateDodecahedronVertices(size);
        generateInnerCore(world, center, vertices, size, rand);
        generatePentagrammicFaces(world, center, size, rand);
    }

    private List<Vec3d> generateDodecahedronVertices (int size)
    {
        List<Vec3d> vertices = new ArrayList<>();
        // At size 4 scale is 2: cube corners sit at (±2, ±2, ±2), and the other twelve points use
        // 2/PHI, about 1.24, and 2*PHI, about 3.24.
        double scale = size / 2.0;

        // Generate the 20 vertices of a dodecahedron
        for (int x = -1; x <= 1; x += 2) for (int y = -1; y <= 1; y += 2) for (int z = -1; z <= 1; z += 2)
            vertices.add(new Vec3d(x * scale, y * scale, z * scale));
        for (int y = -1; y <= 1; y += 2) for (int z = -1; z <= 1; z += 2)
            vertices.add(new Vec3d(0, y * scale * INV_PHI, z * scale * PHI));
        for (int x = -1; x <= 1; x += 2) for (int y = -1; y <= 1; y += 2)
            vertices.add(new Vec3d(x * scale * INV_PHI, y * scale * PHI, 0));
        for (int x = -1; x <= 1; x += 2) for (int z = -1; z <= 1; z += 2)
            vertices.add(new Vec3d(x * scale * PHI, 0, z * scale * INV_PHI));

        return vertices;
    }

    /**
     * Writes the core at the exact center, a star block at each rounded vertex, then cloud lines
     * between vertex pairs closer than 0.8*size.
     */
    private void generateInnerCore (World world, BlockPos center, List<Vec3d> vertices, int size, Random rand)
    {
        // This write has no isValidPosition test; the center y of 20 to 239 always lies inside the
        // height range.
        world.func_180501_a(center, pickWeighted(CORE_BLOCK_ENTRIES, rand), 18);
        for (Vec3d v : vertices)
        {
            // Math.round sends .5 up, so at size 3 the coordinate 1.5 becomes 2 but -1.5 becomes
            // -1, and cube corners land at offsets 2 and -1.
            BlockPos pos = center.func_177982_a((int) Math.round(v.field_72450_a), (int) Math.round(v.field_72448_b), (int) Math.round(v.field_72449_c));
            if (isValidPosition(world, pos)) world.func_180501_a(pos, chosenStarBlock, 18);
        }
        // The edge length is size/PHI: about 1.85, 2.47 and 3.09 for sizes 3 to 5. The 0.8*size
        // cutoff joins those but not the next-closest pairs, which are size apart.
        for (int i = 0; i < vertices.size(); i++)
            for (int j = i + 1; j < vertices.size(); j++)
                if (vertices.get(i).func_72438_d(vertices.get(j)) < size * 0.8)
                    connectVertices(world, center, vertices.get(i), vertices.get(j), rand);
    }

    private void generatePentagrammicFaces (World world, BlockPos center, int size, Random rand)
    {
        for (Vec3d normal : getDodecahedronFaceNormals())
            generatePentagrammicFace(world, center, normal, size, rand);
    }

    /**
     * The cyclic permutations of (0, ±PHI, ±1), normalized so that scaling by a distance puts a
     * point exactly that far from the center.
     */
    private List<Vec3d> getDodecahedronFaceNormals ()
    {
        List<Vec3d> normals = new ArrayList<>();
        normals.add(new Vec3d(0, PHI, 1).func_72432_b());
        normals.add(new Vec3d(0, PHI, -1).func_72432_b());
        normals.add(new Vec3d(0, -PHI, 1).func_72432_b());
        normals.add(new Vec3d(0, -PHI, -1).func_72432_b());
        normals.add(new Vec3d(1, 0, PHI).func_72432_b());
        normals.add(new Vec3d(1, 0, -PHI).func_72432_b());
        normals.add(new Vec3d(-1, 0, PHI).func_72432_b());
        normals.add(new Vec3d(-1, 0, -PHI).func_72432_b());
        normals.add(new Vec3d(PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(PHI, -1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, -1, 0).func_72432_b());
        return normals;
    }

    /**
     * The face center lies 1.2*size along the unit normal, 4.8 at size 4. The pentagram points sit
     * 0.8*size from it, each joined to the point two places on: 0-2, 1-3, 2-4, 3-0, 4-1.
     */
    private void generatePentagrammicFace (World world, BlockPos center, Vec3d normal, int size, Random rand)
    {
        Vec3d faceCenter = normal.func_186678_a(size * 1.2);
        List<Vec3d> pentagram = generatePentagramVertices(faceCenter, normal, size * 0.8);
        for (int i = 0; i < pentagram.size(); i++)
        {
            Vec3d start = pentagram.get(i);
            Vec3d end = pentagram.get((i + 2) % pentagram.size());
            drawLine(world, center, start, end, rand);
        }
        // The face dot and then the spike are written after the strokes, so they replace any
        // stroke blocks they overlap.
        BlockPos fpos = center.func_177982_a((int) Math.round(faceCenter.field_72450_a), (int) Math.round(faceCenter.field_72448_b), (int) Math.round(faceCenter.field_72449_c));
        if (isValidPosition(world, fpos)) world.func_180501_a(fpos, chosenStarBlock, 18);
        generateStellatedSpikes(world, center, normal, size, rand);
    }

    /**
     * Returns five points at 72-degree steps on a circle of the given radius, in the plane through
     * center perpendicular to normal.
     */
    private List<Vec3d> generatePentagramVertices (Vec3d center, Vec3d normal, double radius)
    {
        List<Vec3d> verts = new ArrayList<>();
        // A normal with |y| above 0.9 uses the x axis to keep the cross product nonzero. No face
        // normal is that steep: the (0, ±PHI, ±1) ones have |y| of about 0.851.
        Vec3d up = Math.abs(normal.func_72430_b(new Vec3d(0, 1, 0))) > 0.9 ? new Vec3d(1, 0, 0) : new Vec3d(0, 1, 0);
        // u and v are unit vectors at right angles to normal and to each other and serve as the
        // plane's two axes; angle 0 lies along u.
        Vec3d u = normal.func_72431_c(up).func_72432_b();
        Vec3d v = normal.func_72431_c(u).func_72432_b();
        for (int i = 0; i < 5; i++)
        {
            double angle = 2 * Math.PI * i / 5;
            verts.add(new Vec3d(
                    center.field_72450_a + radius * Math.cos(angle) * u.field_72450_a + radius * Math.sin(angle) * v.field_72450_a,
                    center.field_72448_b + radius * Math.cos(angle) * u.field_72448_b + radius * Math.sin(angle) * v.field_72448_b,
                    center.field_72449_c + radius * Math.cos(angle) * u.field_72449_c + radius * Math.sin(angle) * v.field_72449_c
            ));
        }
        return verts;
    }

    /**
     * Stacks layers along normal from distance 1 outward, each layer a small ball whose radius
     * shrinks toward the tip. At size 4 the widths are about 1.67, 1.33, 1.0, 0.67, 0.5 and 0.5,
     * giving layers of 19, 7, 7, 1, 1 and 1 blocks.
     */
    private void generateStellatedSpikes (World world, BlockPos center, Vec3d normal, int size, Random rand)
    {
        double length = size * 1.5;
        // The int i is compared with a double length, so the loop stops at the largest whole
        // distance not past it: 4 at size 3, 6 at size 4 and 7 at size 5.
        for (int i = 1; i <= length; i++)
        {
            double prog = i / length;
            // The 0.5 floor keeps the last layers at a single block. The loops start at
            // -(int)width and end at width, and since dx is whole, the range is symmetric.
            double width = Math.max(0.5, (1.0 - prog) * 2.0);
            Vec3d spike = normal.func_186678_a(i);
            for (int dx = -(int) width; dx <= width; dx++)
                for (int dy = -(int) width; dy <= width; dy++)
                    for (int dz = -(int) width; dz <= width; dz++)
                        if (dx * dx + dy * dy + dz * dz <= width * width)
                        {
                            // Each layer centers on the rounded point i blocks along the unit
                            // normal, offset by dx, dy and dz.
                            BlockPos p = center.func_177982_a((int) Math.round(spike.field_72450_a) + dx, (int) Math.round(spike.field_72448_b) + dy, (int) Math.round(spike.field_72449_c) + dz);
                            if (isValidPosition(world, p)) world.func_180501_a(p, pickWeighted(REGULAR_BLOCK_ENTRIES, rand), 18);
                        }
        }
    }

    /**
     * Draws a cloud line with two samples per unit of length, rounding each to a block;
     * pickWeighted runs once per block and takes one rand value each time.
     */
    private void connectVertices (World world, BlockPos center, Vec3d v1, Vec3d v2, Random rand)
    {
        // A 3.09-long edge at size 5 gives steps = 6 and seven samples at t = 0, 1/6, ... 1,
        // endpoints included. Edges of 1.85 and longer keep steps at 3 or more.
        int steps = (int) (v1.func_72438_d(v2) * 2);
        for (int i = 0; i <= steps; i++)
        {
            double t = (double) i / steps;
            Vec3d pt = new Vec3d(
                    v1.field_72450_a + t * (v2.field_72450_a - v1.field_72450_a),
                    v1.field_72448_b + t * (v2.field_72448_b - v1.field_72448_b),
                    v1.field_72449_c + t * (v2.field_72449_c - v1.field_72449_c)
            );
            BlockPos pos = center.func_177982_a((int) Math.round(pt.field_72450_a), (int) Math.round(pt.field_72448_b), (int) Math.round(pt.field_72449_c));
            if (isValidPosition(world, pos)) world.func_180501_a(pos, pickWeighted(REGULAR_BLOCK_ENTRIES, rand), 18);
        }
    }

    /**
     * Samples the same way as connectVertices, but always writes chosenStarBlock and uses no rand
     * values.
     */
    private void drawLine (World world, BlockPos center, Vec3d start, Vec3d end, Random rand)
    {
        // Pentagram chords are at least about 4.57 long (size 3, radius 2.4), so steps is at least
        // 9.
        int steps = (int) (start.func_72438_d(end) * 2);
        for (int i = 0; i <= steps; i++)
        {
            double t = (double) i / steps;
            Vec3d pt = new Vec3d(
                    start.field_72450_a + t * (end.field_72450_a - start.field_72450_a),
                    start.field_72448_b + t * (end.field_72448_b - start.field_72448_b),
                    start.field_72449_c + t * (end.field_72449_c - start.field_72449_c)
            );
            BlockPos pos = center.func_177982_a((int) Math.round(pt.field_72450_a), (int) Math.round(pt.field_72448_b), (int) Math.round(pt.field_72449_c));
            if (isValidPosition(world, pos)) world.func_180501_a(pos, chosenStarBlock, 18);
        }
    }

    /**
     * Accepts heights 0 to 255 that also pass the world's func_175668_a(pos, false) call; callers
     * skip any block it rejects.
     */
    private boolean isValidPosition (World world, BlockPos pos)
    {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false);
    }
}
