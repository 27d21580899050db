/*
 * Builds one star-like figure per call at height 80 in a chunk, from three layers drawn around the
 * same centre. generate picks a size of 3 to 5 and a centre. generateGreatStellatedDodecahedron
 * then places a core block, 20 vertex blocks joined by edge lines, a five-point star and a centre
 * block on each of 12 face directions, and a tapering spike along each direction. Vertices, star
 * lines and face centres draw from a weighted pick of three states, edges and spikes use block,
 * and the core uses coreBlock. Every placement except the core passes isValidPosition.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.lateruse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class WorldGenStellatedDodecahedronRandomBLOCK {

    private final IBlockState block;
    private final IBlockState coreBlock;
    private final int minSize = 3;
    private final int maxSize = 5;
    private final int separation = 2;

    // Блоки для внутренней пентаграммной структуры
    private static final IBlockState[] STAR_BLOCKS = new IBlockState[]{
            Blocks.field_150348_b.func_176223_P(),
            Blocks.field_150346_d.func_176223_P(),
            Blocks.field_150426_aN.func_176223_P()
    };

    /**
     * Weights pair with STAR_BLOCKS by index and sum to 100.
     */
    private static final int[] STAR_WEIGHTS = new int[]{50, 30, 20};
    // Случайный блок с учетом весов
    private IBlockState getWeightedStarBlock(Random rand) {
        // The total is summed on each call, and r falls in 0..total-1. The first index whose
        // running sum exceeds r wins: r below 50 picks the first state, 50..79 the second, and
        // 80..99 the third.
        int total = 0;
        for (int w : STAR_WEIGHTS) total += w;
        int r = rand.nextInt(total);
        int acc = 0;
        for (int i = 0; i < STAR_BLOCKS.length; i++) {
            acc += STAR_WEIGHTS[i];
            if (r < acc) return STAR_BLOCKS[i];
        }
        // Reached only if the loop ends without returning, which cannot happen while r stays below
        // the sum of the weights.
        return STAR_BLOCKS[STAR_BLOCKS.length - 1];
    }

    // Математические константы для додекаэдра
    private static final double PHI = (1.0 + Math.sqrt(5.0)) / 2.0;
    private static final double INV_PHI = 1.0 / PHI;

    public WorldGenStellatedDodecahedronRandomBLOCK() {
        this.block = Blocks.field_150359_w.func_176223_P(); // Внешние ребра
        this.coreBlock = Blocks.field_150484_ah.func_176223_P(); // Внутреннее ядро
    }

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;

        int size = minSize + rand.nextInt(maxSize - minSize + 1);

        int margin = separation;
        // Centres stay 2 blocks from the chunk edges, at offsets 2..13, whatever the size. A size
        // 5 figure reaches about 7 blocks from its centre, so its parts can extend into
        // neighbouring columns.
        int minX = worldX + margin;
        int maxX = worldX + 15 - margin;
        int minZ = worldZ + margin;
        int maxZ = worldZ + 15 - margin;

        if (minX > maxX || minZ > maxZ) {
            System.out.println("StellatedDodecahedron: no space in chunk " + chunkX + "," + chunkZ);
            return false;
        }

        int x = minX + rand.nextInt(maxX - minX + 1);
        int z = minZ + rand.nextInt(maxZ - minZ + 1);
        // The height is fixed, and a reach of about 7 keeps the figure well inside the 0..255
        // range checked by isValidPosition.
        int y = 80;

        BlockPos center = new BlockPos(x, y, z);

        generateGreatStellatedDodecahedron(world, center, size, rand);

        System.out.println("StellatedDodecahedron spawned at: " + center + ", size: " + size);
        return true;
    }

    private void generateGreatStellatedDodecahedron(World world, BlockPos center, int size, Random rand) {
        // Генерируем базовый додекаэдр
        List<Vec3d> dodecahedronVertices = generateDodecahedronVertices(size);

        // Создаем внутреннюю пентаграммную структуру (ядро)
        generateInnerCore(world, center, dodecahedronVertices, size, rand);

        // Создаем стеллированные грани (пентаграммы)
        generatePentagrammicFaces(world, center, size, rand);
    }

    /**
     * Returns the twenty corners of a regular dodecahedron around the origin, scaled by size/2.
     * Eight are cube corners at ±scale. The other twelve have one zero coordinate and the other
     * two at scale/PHI and scale*PHI, so all twenty lie about 0.87*size from the centre.
     */
    private List<Vec3d> generateDodecahedronVertices(int size) {
        List<Vec3d> vertices = new ArrayList<>();
        // For example, size 4 gives scale 2, cube corners at ±2, and the long coordinate at 2*PHI,
        // about 3.24.
        double scale = size / 2.0;

        // Вершины куба
        for (int x = -1; x <= 1; x += 2) {
            for (int y = -1; y <= 1; y += 2) {
                for (int z = -1; z <= 1; z += 2) {
                    vertices.add(new Vec3d(x * scale, y * scale, z * scale));
                }
            }
        }

        // Дополнительные 12 вершин для додекаэдра
        for (int y = -1; y <= 1; y += 2) {
            for (int z = -1; z <= 1; z += 2) {
                vertices.add(new Vec3d(0, y * scale * INV_PHI, z * scale * PHI));
            }
        }

        for (int x = -1; x <= 1; x += 2) {
            for (int y = -1; y <= 1; y += 2) {
                vertices.add(new Vec3d(x * scale * INV_PHI, y * scale * PHI, 0));
            }
        }

        for (int x = -1; x <= 1; x += 2) {
            for (int z = -1; z <= 1; z += 2) {
                vertices.add(new Vec3d(x * scale * PHI, 0, z * scale * INV_PHI));
            }
        }

        return vertices;
    }

    /**
     * Places coreBlock on the centre without isValidPosition, then a weighted block on each
     * rounded vertex, then edge lines between close vertex pairs.
     */
    private void generateInnerCore(World world, BlockPos center, List<Vec3d> vertices, int size, Random rand) {
        // Внутреннее ядро - пентаграммная структура

        // Центральное ядро
        world.func_180501_a(center, coreBlock, 2 | 16);

        // Ставим случайный блок в каждой вершине
        for (Vec3d vertex : vertices) {
            // Позиция вершины относительно центра
            BlockPos pos = center.func_177982_a((int)Math.round(vertex.field_72450_a), (int)Math.round(vertex.field_72448_b), (int)Math.round(vertex.field_72449_c));
            // Math.round rounds halves upward: at size 3 the cube corners at ±1.5 land on 2 and
            // -1, so the vertex blocks sit shifted toward the positive axes.
            if (isValidPosition(world, pos)) {
                world.func_180501_a(pos, getWeightedStarBlock(rand), 2 | 16);
            }
        }

        // Соединяем вершины между собой для создания пентаграмм
        for (int i = 0; i < vertices.size(); i++) {
            for (int j = i + 1; j < vertices.size(); j++) {
                Vec3d v1 = vertices.get(i);
                Vec3d v2 = vertices.get(j);

                // Если вершины близки, соединяем их
                double distance = v1.func_72438_d(v2);
                // The threshold scales with the edge length of 0.618*size. Edges are about 1.85 at
                // size 3, 2.47 at size 4 and 3.09 at size 5, so they all join. The next-closest
                // pairs are size apart, so they never join.
                if (distance < size * 0.8) { // Пороговое расстояние для соединения
                    connectVertices(world, center, v1, v2);
                }
            }
        }
    }

    /**
     * Draws one star face for each of the 12 directions returned by getDodecahedronFaceNormals.
     */
    private void generatePentagrammicFaces(World world, BlockPos center, int size, Random rand) {
        // Генерируем пентаграммные грани вдоль нормалей
        List<Vec3d> faceNormals = getDodecahedronFaceNormals();

        for (Vec3d normal : faceNormals) {
            generatePentagrammicFace(world, center, normal, size, rand);
        }
    }

    /**
     * Twelve unit vectors, the face normals: the cyclic permutations of (0, ±PHI, ±1). Each one
     * gets a pentagram and a spike.
     */
    private List<Vec3d> getDodecahedronFaceNormals() {
        List<Vec3d> normals = new ArrayList<>();

        // Нормали к граням (12 штук)
        normals.add(new Vec3d(0, PHI, 1).func_72432_b());
        normals.add(new Vec3d(0, PHI, -1).func_72432_b());
        normals.add(new Vec3d(0, -PHI, 1).func_72432_b());
        normals.add(new Vec3d(0, -PHI, -1).func_72432_b());
        normals.add(new Vec3d(1, 0, PHI).func_72432_b());
        normals.add(new Vec3d(1, 0, -PHI).func_72432_b());
        normals.add(new Vec3d(-1, 0, PHI).func_72432_b());
        normals.add(new Vec3d(-1, 0, -PHI).func_72432_b());

        // Дополнительные нормали
        normals.add(new Vec3d(PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(PHI, -1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, 1, 0).func_72432_b());
        normals.add(new Vec3d(-PHI, -1, 0).func_72432_b());

        return normals;
    }

    private void generatePentagrammicFace(World world, BlockPos center, Vec3d normal, int size, Random rand) {
        // Вычисляем точку на грани
        double distance = size * 1.2;
        Vec3d faceCenter = new Vec3d(
                normal.field_72450_a * distance,
                normal.field_72448_b * distance,
                normal.field_72449_c * distance
        );

        // Создаем пентагональные вершины грани
        List<Vec3d> pentagramVertices = generatePentagramVertices(faceCenter, normal, size * 0.8);

        // Соединяем вершины для создания пятиконечной звезды
        for (int i = 0; i < pentagramVertices.size(); i++) {
            Vec3d start = pentagramVertices.get(i);
            Vec3d end = pentagramVertices.get((i + 2) % pentagramVertices.size()); // Пропускаем 1 вершину = пятиконечная звезда

            drawLine(world, center, start, end, rand);
        }

        // Центр грани
        BlockPos faceCenterPos = center.func_177982_a(
                (int)Math.round(faceCenter.field_72450_a),
                (int)Math.round(faceCenter.field_72448_b),
                (int)Math.round(faceCenter.field_72449_c)
        );
        if (isValidPosition(world, faceCenterPos)) {
            world.func_180501_a(faceCenterPos, getWeightedStarBlock(rand), 2 | 16);
        }

        // Создаем стеллированные выступы
        generateStellatedSpikes(world, center, normal, size);
    }

    private List<Vec3d> generatePentagramVertices(Vec3d center, Vec3d normal, double radius) {
        List<Vec3d> vertices = new ArrayList<>();

        // Создаем локальную систему координат для плоскости грани
        Vec3d up = new Vec3d(0, 1, 0);
        // The helper axis is swapped when nearly parallel to the normal; otherwise the cross
        // product is near zero. No face normal is that close: the (0, ±PHI, ±1) ones have y
        // about 0.851, so all keep the y axis.
        if (Math.abs(normal.func_72430_b(up)) > 0.9) {
            up = new Vec3d(1, 0, 0);
        }

        // u = normal × up and v = normal × u, both normalised, give two axes at right angles that
        // span the face plane.
        Vec3d u = normal.func_72431_c(up).func_72432_b();
        Vec3d v = normal.func_72431_c(u).func_72432_b();

        // Создаем 5 вершин пентаграммы
        for (int i = 0; i < 5; i++) {
            // Corners are spaced every 72 degrees, starting along u.
            double angle = 2.0 * Math.PI * i / 5.0;
            double x = Math.cos(angle) * radius;
            double y = Math.sin(angle) * radius;

            Vec3d vertex = new Vec3d(
                    center.field_72450_a + u.field_72450_a * x + v.field_72450_a * y,
                    center.field_72448_b + u.field_72448_b * x + v.field_72448_b * y,
                    center.field_72449_c + u.field_72449_c * x + v.field_72449_c * y
            );
            vertices.add(vertex);
        }

        return vertices;
    }

    private void generateStellatedSpikes(World world, BlockPos center, Vec3d normal, int size) {
        // Создаем стеллированные выступы на гранях
        double spikeLength = size * 1.5;

        for (int i = 1; i <= spikeLength; i++) {
            double progress = i / spikeLength;
            // The width shrinks with progress but never drops below 0.5. At size 4, step 1 has
            // width about 1.67 and fills 19 blocks, a 3x3x3 cube without its corners. Steps 2 and
            // 3 fill the centre plus its six neighbours. From step 4 the loops reach only offset
            // 0, so each step is a single block.
            double width = Math.max(0.5, (1.0 - progress) * 2.0);

            Vec3d spikePos = new Vec3d(
                    normal.field_72450_a * i,
                    normal.field_72448_b * i,
                    normal.field_72449_c * i
            );

            // Создаем сужающийся выступ
            for (int dx = -(int)width; dx <= width; dx++) {
                for (int dy = -(int)width; dy <= width; dy++) {
                    for (int dz = -(int)width; dz <= width; dz++) {
                        if (dx*dx + dy*dy + dz*dz <= width*width) {
                            BlockPos pos = center.func_177982_a(
                                    (int)Math.round(spikePos.field_72450_a) + dx,
                                    (int)Math.round(spikePos.field_72448_b) + dy,
                                    (int)Math.round(spikePos.field_72449_c) + dz
                            );

                            if (isValidPosition(world, pos)) {
                                world.func_180501_a(pos, block, 2 | 16);
                            }
                        }
                    }
                }
            }
        }
    }

    private void connectVertices(World world, BlockPos center, Vec3d v1, Vec3d v2) {
        // Соединяем две вершины линией
        double distance = v1.func_72438_d(v2);
        // Takes two samples per block of length; an edge of 1.85 at size 3 gives 3 steps and 4
        // points at t = 0, 1/3, 2/3 and 1.
        int steps = (int)(distance * 2);

        for (int i = 0; i <= steps; i++) {
            double t = (double)i / steps;
            Vec3d point = new Vec3d(
                    v1.field_72450_a + t * (v2.field_72450_a - v1.field_72450_a),
                    v1.field_72448_b + t * (v2.field_72448_b - v1.field_72448_b),
                    v1.field_72449_c + t * (v2.field_72449_c - v1.field_72449_c)
            );

            BlockPos pos = center.func_177982_a(
                    (int)Math.round(point.field_72450_a),
                    (int)Math.round(point.field_72448_b),
                    (int)Math.round(point.field_72449_c)
            );

            if (isValidPosition(world, pos)) {
                world.func_180501_a(pos, block, 2 | 16);
            }
        }
    }

    private void drawLine(World world, BlockPos center, Vec3d start, Vec3d end, Random rand) {
        // Рисуем линию между двумя точками
        double distance = start.func_72438_d(end);
        // Uses the same sampling as connectVertices, but each point draws its own weighted state,
        // so one star line can mix all three.
        int steps = (int)(distance * 2);

        for (int i = 0; i <= steps; i++) {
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

            if (isValidPosition(world, pos)) {
                world.func_180501_a(pos, getWeightedStarBlock(rand), 2 | 16);
            }
        }
    }

    private boolean intersectsExisting(BlockPos newCenter, int size, List<GreatStellatedDodecahedron> existing) {
        // Проверка пересечений (можно использовать для множественной генерации)
        return false; // Для одиночного генератора - заглушка
    }

    /**
     * The placement test shared by every layer except the core: a height within 0..255 plus the
     * world check with false.
     */
    private boolean isValidPosition(World world, BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false);
    }

    private static class GreatStellatedDodecahedron {
        BlockPos center;
        int size;

        GreatStellatedDodecahedron(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
