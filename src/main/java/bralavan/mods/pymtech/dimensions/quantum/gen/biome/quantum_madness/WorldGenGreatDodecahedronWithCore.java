package bralavan.mods.pymtech.dimensions.quantum.gen.biome.quantum_madness;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bralavan.mods.pymtech.blocks.PTBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Builds one structure per call: a 3x3x3 core, 20 vertex markers, and 12 pentagon outlines with a
 * block at each pentagon's center.
 */
public class WorldGenGreatDodecahedronWithCore {

    // Gewichtstabel voor kernblokken
    private static final Object[] CLOUD_BLOCK_ENTRIES = {
            PTBlocks.QUANTUM_CLOUD_BLOCK.func_176223_P(), 100,
    };

    private static final Object[] ATOM_BLOCK_ENTRIES = {
            PTBlocks.RED_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.BLUE_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.CYAN_ATOM_BLOCK.func_176223_P(), 25,
            PTBlocks.LIME_ATOM_BLOCK.func_176223_P(), 25,
    };

    // Configuratie-parameters
    private final int minSize = 4;
    private final int maxSize = 6;
    private final int separation = 2;

    // Constanten voor dodecaëder-geometrie
    private static final double PHI = (1 + Math.sqrt(5)) / 2;
    private static final double INV_PHI = 1 / PHI;

    private IBlockState pickWeighted(Object[] entries, Random rand) {
        // tel totaal gewicht
        int totalWeight = 0;
        for (int i = 1; i < entries.length; i += 2) {
            totalWeight += (Integer) entries[i];
        }
        // Guards nextInt, which throws on a bound of zero or less.
        if (totalWeight <= 0)
            return (IBlockState) entries[0];

        // pak een random positie
        int r = rand.nextInt(totalWeight);
        int acc = 0;
        for (int i = 0; i < entries.length; i += 2) {
            acc += (Integer) entries[i + 1];
            if (r < acc) {
                return (IBlockState) entries[i];
            }
        }
        // fallback (zou nooit moeten gebeuren)
        return (IBlockState) entries[entries.length - 2];
    }

    /**
     * Picked once per generate call, so all vertex markers of one structure share the same atom
     * block.
     */
    private IBlockState chosenAtomBlock;

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {

        // This is the first random draw. Moving it changes which structure a given seeded Random
        // produces.
        this.chosenAtomBlock = pickWeighted(ATOM_BLOCK_ENTRIES, rand);

        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;

        // Random grootte voor de dodecaëder
        int size = minSize + rand.nextInt(maxSize - minSize + 1);

        // Check of er genoeg ruimte is in de chunk
        int margin = separation;
        // With margin 2 the center's x and z each range over worldX+2 to worldX+13, giving 12
        // values.
        int minX = worldX + margin;
        int maxX = worldX + 15 - margin;
        int minZ = worldZ + margin;
        int maxZ = worldZ + 15 - margin;

        // True only if margin exceeds 7. With 2 it never triggers.
        if (minX > maxX || minZ > maxZ) {
            return false;
        }

        // Genereer centrum-positie
        int x = minX + rand.nextInt(maxX - minX + 1);
        int z = minZ + rand.nextInt(maxZ - minZ + 1);
        // Height is 20 to 239. Blocks that fall outside 0 to 255 are skipped by isValidPosition.
        int y = 20 + rand.nextInt(220);
        BlockPos center = new BlockPos(x, y, z);

        // Genereer de grote dodecaëder
        generateGreatDodecahedron(world, center, size, rand);

        return true;
    }

    /** Genereer een grote dodecaëder */
    private void generateGreatDodecahedron(World world, BlockPos center, int size, Random rand) {
        // Genereer eerst de vertices als basis
        List<Vec3d> dodecahedronVertices = generateDodecahedronVertices(size);

        // Genereer de kern
        generateInnerCore(world, center, dodecahedronVertices, rand);

        // Genereer de vijfhoekige zijden
        generatePentagonalFaces(world, center, dodecahedronVertices, size, rand);
    }

    /** Genereer de 20 vertices van een dodecaëder */
    private List<Vec3d> generateDodecahedronVertices(int size) {
        List<Vec3d> vertices = new ArrayList<>();
        // Size 4 gives scale 2, so the cube corners sit at (±2,±2,±2) and the farthest coordinate
        // is 2*phi, about 3.24. The list holds the 8 cube points first, then three groups of 4.
        double scale = size / 2.0;

        // (±1, ±1, ±1)
        for(int x = -1; x <= 1; x+=2) {
            for(int y = -1; y <= 1; y+=2) {
                for(int z = -1; z <= 1; z+=2) {
                    vertices.add(new Vec3d(x * scale, y * scale, z * scale));
                }
            }
        }

        // (0, ±1/φ, ±φ)
        for(int y = -1; y <= 1; y+=2) {
            for(int z = -1; z <= 1; z+=2) {
                vertices.add(new Vec3d(0, y * scale * INV_PHI, z * scale * PHI));
            }
        }

        // (±1/φ, ±φ, 0)
        for(int x = -1; x <= 1; x+=2) {
            for(int y = -1; y <= 1; y+=2) {
                vertices.add(new Vec3d(x * scale * INV_PHI, y * scale * PHI, 0));
            }
        }

        // (±φ, 0, ±1/φ)
        for(int x = -1; x <= 1; x+=2) {
            for(int z = -1; z <= 1; z+=2) {
                vertices.add(new Vec3d(x * scale * PHI, 0, z * scale * INV_PHI));
            }
        }

        return vertices;
    }

    /** Genereer de binnenkern en markeer de vertices */
    private void generateInnerCore(World world, BlockPos center, List<Vec3d> vertices, Random rand) {
        // Vullen van de binnenkern (3x3x3)
        for(int dx = -1; dx <= 1; dx++) {
            for(int dy = -1; dy <= 1; dy++) {
                for(int dz = -1; dz <= 1; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    if(isValidPosition(world, pos)) {
                        world
                                .func_180501_a(pos, pickWeighted(CLOUD_BLOCK_ENTRIES, rand), 18);
                    }
                }
            }
        }

        // Markeer de vertices met het gekozen atoomblok
        for(Vec3d vertex : vertices) {
            // Every vertex is at least scale*sqrt(3) from the center (about 3.46 for size 4), so
            // markers never land inside the 3x3x3 core. Math.round places them symmetrically
            // around the center.
            BlockPos pos = center.func_177982_a(
                    (int)Math.round(vertex.field_72450_a),
                    (int)Math.round(vertex.field_72448_b),
                    (int)Math.round(vertex.field_72449_c)
                                     );
            if(isValidPosition(world, pos)) {
                world.func_180501_a(pos, chosenAtomBlock, 18);
            }
        }
    }

    /** Genereer de 12 vijfhoekige zijden van de dodecaëder */
    private void generatePentagonalFaces(World world, BlockPos center, List<Vec3d> vertices, int size, Random rand) {
        // Voor elke zijde van de dodecaëder
        // Runs after the core and the vertex markers, so face blocks may overwrite markers they
        // cross.
        for(Vec3d normal : getDodecahedronFaceNormals()) {
            // Bereken middelpunt van de vijfhoekige zijde op afstand size*0.8
            generatePentagonalFace(world, center, normal, size, rand);
        }
    }

    /** Krijg de normaalvectoren voor de 12 vijfhoekige zijden van de dodecaëder */
    private List<Vec3d> getDodecahedronFaceNormals() {
        List<Vec3d> normals = new ArrayList<>();

        // Each direction is normalized to unit length, so every face center sits exactly size*0.8
        // from the center. For size 4 that is 3.2, with a pentagon radius of 0.6*4=2.4.
        normals.add(new Vec3d(0, PHI, 1).func_72432_b());
        normals.add(new Vec3d(0, PHI, -1).func_72432_b());
        normals.add(new Vec3d(0, -PHI, 1).func_72432_b());
        normals.add(new Vec3d(0, -PHI, -1).func_72432_b());
        normals.add(new Vec3d(1, 0, PHI).func_72432_b());
        normals.add(new Vec3d(1, 0, -PHI).func_72432_b());
        normals.add(new Vec3d(-1, 0, PHI).func_72432_b());
        normals.add(new Vec3d(-1, 0, -PHI).func_72432_b());

        // Extra normalen op basis van gouden ratio
        normals.add(new Vec3d(PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(PHI, -1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, -1, 0).func_72432_b());

        return normals;
    }

    /** Genereer een enkele vijfhoekige zijde van de dodecaëder */
    private void generatePentagonalFace(World world, BlockPos center, Vec3d normal, int size, Random rand) {
        // Bereken het middelpunt van deze zijde
        double distance = size * 0.8;
        Vec3d faceCenter = new Vec3d(
                normal.field_72450_a * distance,
                normal.field_72448_b * distance,
                normal.field_72449_c * distance
        );

        // Bereken de 5 vertices van deze vijfhoekige zijde
        List<Vec3d> pentagonVertices = generatePentagonVertices(faceCenter, normal, size * 0.6);

        // Teken de randen van de vijfhoek
        for(int i = 0; i < pentagonVertices.size(); i++) {
            Vec3d start = pentagonVertices.get(i);
            Vec3d end = pentagonVertices.get((i + 1) % pentagonVertices.size());
            drawLine(world, center, start, end, rand);
        }

        // Plaats een blok in het midden van de vijfhoek
        BlockPos faceCenterPos = center.func_177982_a(
                (int)Math.round(faceCenter.field_72450_a),
                (int)Math.round(faceCenter.field_72448_b),
                (int)Math.round(faceCenter.field_72449_c)
                                           );
        if(isValidPosition(world, faceCenterPos)) {
            world.func_180501_a(faceCenterPos, pickWeighted(CLOUD_BLOCK_ENTRIES, rand), 18);
        }
    }

    /** Genereer de 5 vertices van een vijfhoek */
    private List<Vec3d> generatePentagonVertices(Vec3d center, Vec3d normal, double radius) {
        List<Vec3d> vertices = new ArrayList<>();

        // Vind twee loodrechte vectoren op de normaal
        Vec3d up = new Vec3d(0, 1, 0);
        // A cross product with a nearly parallel vector is close to zero. No face normal is that
        // close: the largest y component, of the (0, ±PHI, ±1) normals, is about 0.85, so all keep
        // the y axis.
        if(Math.abs(normal.func_72430_b(up)) > 0.9) {
            up = new Vec3d(1, 0, 0);
        }

        Vec3d u = normal.func_72431_c(up).func_72432_b();
        // normal and u are unit length and perpendicular, so v is unit length too. Together u and
        // v span the face plane.
        Vec3d v = normal.func_72431_c(u).func_72432_b();

        // Genereer 5 vertices in een vijfhoek
        for(int i = 0; i < 5; i++) {
            // The five vertices are spaced 72 degrees apart.
            double angle = 2 * Math.PI * i / 5;
            vertices.add(new Vec3d(
                    center.field_72450_a + Math.cos(angle) * radius * u.field_72450_a + Math.sin(angle) * radius * v.field_72450_a,
                    center.field_72448_b + Math.cos(angle) * radius * u.field_72448_b + Math.sin(angle) * radius * v.field_72448_b,
                    center.field_72449_c + Math.cos(angle) * radius * u.field_72449_c + Math.sin(angle) * radius * v.field_72449_c
            ));
        }

        return vertices;
    }

    /** Teken een lijn tussen twee Vec3d punten */
    private void drawLine(World world, BlockPos center, Vec3d start, Vec3d end, Random rand) {
        // Cast truncates the value, giving roughly three samples per block so the edge stays
        // solid.
        int steps = (int)(start.func_72438_d(end) * 3); // Voldoende punten voor een solide lijn

        for(int i = 0; i <= steps; i++) {
            double t = (double)i / steps;
            Vec3d point = new Vec3d(
                    start.field_72450_a + t * (end.field_72450_a - start.field_72450_a),
                    start.field_72448_b + t * (end.field_72448_b - start.field_72448_b),
                    start.field_72449_c + t * (end.field_72449_c - start.field_72449_c)
            );

            BlockPos pos = center.func_177982_a(
                    (int)Math.round(point.field_72450_a),
                    (int)Math.round(point.field_72448_b),
                    (int)Math.round(point.field_72449_c)
                                     );

            if(isValidPosition(world, pos)) {
                // Picked per block, but the core table has one entry, so every line block is the
                // cloud block.
                world.func_180501_a(pos, pickWeighted(CLOUD_BLOCK_ENTRIES, rand), 18);
            }
        }
    }

    /** Controleer of een positie geldig is voor blokgeneratie */
    private boolean isValidPosition(World world, BlockPos pos) {
        // Requires height 0 to 255 and a passing world check. Every block placement in this class
        // goes through here.
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false);
    }

    /** Controleer of de grote dodecaëder intersecteert met bestaande structuren */
    private boolean intersectsExisting(BlockPos newCenter, int size, List<GreatDodecahedron> existing) {
        return false;
    }

    /** Hulpklasse om de grote dodecaëder op te slaan */
    private static class GreatDodecahedron {
        BlockPos center;
        int size;

        GreatDodecahedron(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
