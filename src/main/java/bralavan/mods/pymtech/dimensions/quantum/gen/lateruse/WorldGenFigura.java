/*
 * Places one or two solid shapes of a single block state in a chunk, each a rough ball with rays
 * sticking out. generate picks a size and a centre, asks intersectsExisting whether that centre is
 * too close to shapes already placed in the same call, and only then draws the shape with
 * generateDodecahedron and records it. The list of placed shapes lives for one generate call only,
 * so shapes in neighbouring chunks are never compared.
 */
package bralavan.mods.pymtech.dimensions.quantum.gen.lateruse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenFigura {

    private final IBlockState block;
    private final int minSize = 4;
    private final int maxSize = 6;
    private final int separation = 3; // расстояние

    public WorldGenFigura() {
        this.block = Blocks.field_150347_e.func_176223_P();
    }

    public boolean generate(World world, Random rand, int chunkX, int chunkZ) {
        // Returns false when the world is null or its field_72995_K flag is set; otherwise the
        // result is true even when no shape fit.
        if (world == null || world.field_72995_K) {
            return false;
        }

        int worldX = chunkX * 16;
        int worldZ = chunkZ * 16;
        // One or two shapes with up to five tries each; a shape whose five centres all clash is
        // left out.
        int count = 1 + rand.nextInt(2);

        List<Dodecahedron> shapes = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            for (int attempt = 0; attempt < 5; attempt++) {
                int size = minSize + rand.nextInt(maxSize - minSize + 1);

                // The size margin keeps every ray and the body inside columns worldX..worldX+15;
                // for example, size 6 leaves x offsets 6..9, which is four choices.
                int minX = worldX + size;
                int maxX = worldX + 15 - size;
                int minZ = worldZ + size;
                int maxZ = worldZ + 15 - size;

                int x = minX + rand.nextInt(maxX - minX + 1);
                int z = minZ + rand.nextInt(maxZ - minZ + 1);
                // Centre height is 41..198, and size is at most 6, so blocks span at most 35..204
                // and the height checks below never reject them.
                int y = 41 + rand.nextInt(158);

                BlockPos center = new BlockPos(x, y, z);

                if (!intersectsExisting(center, size, shapes)) {
                    generateDodecahedron(world, center, size);
                    shapes.add(new Dodecahedron(center, size));
                    break;
                }
            }
        }
        return true;
    }

    private void generateDodecahedron(World world, BlockPos center, int size) {
        // Упрощенная форма: лучи из центра плюс заполненное тело
        int[][] directions = {
                // Направления вдоль осей
                {1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1},
                // Диагональные направления
                {1, 1, 1}, {-1, -1, -1}, {1, -1, 1}, {-1, 1, -1}, {1, 1, -1}, {-1, -1, 1}
        };

        // Генерация лучей
        for (int[] dir : directions) {
            // Each ray runs from the centre out to size steps; a diagonal ray moves one block on
            // every axis per step, so it ends size blocks away on all three axes.
            for (int i = 0; i <= size; i++) {
                BlockPos pos = center.func_177982_a(dir[0] * i, dir[1] * i, dir[2] * i);
                if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                    world.func_180501_a(pos, block, 2 | 16);
                }
            }
        }

        // Заполнение тела (упрощенное)
        for (int x = -size; x <= size; x++) {
            for (int y = -size; y <= size; y++) {
                for (int z = -size; z <= size; z++) {
                    // Проверка принадлежности к фигуре
                    double distance = Math.sqrt(x*x + y*y + z*z);
                    // For size 5, a body block must lie within 4.0 of the centre and have an
                    // axis-sum distance of at most 6, so the axis rays poke one block past the
                    // body.
                    if (distance <= size * 0.8) { // Урезанная сфера
                        // Фильтр по манхэттенскому расстоянию
                        if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= size * 1.2) {
                            BlockPos pos = center.func_177982_a(x, y, z);
                            if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_175668_a(pos, false)) {
                                world.func_180501_a(pos, block, 2 | 16);
                            }
                        }
                    }
                }
            }
        }

        // Заполнение центра
        if (world.func_175668_a(center, false)) {
            world.func_180501_a(center, block, 2 | 16);
        }
    }

    private boolean intersectsExisting(BlockPos newCenter, int size, List<Dodecahedron> existing) {
        for (Dodecahedron shape : existing) {
            double distSq = newCenter.func_177951_i(shape.center);
            // Centres clash when closer than both sizes plus separation; sizes 4 and 6 need 13,
            // but x and z can differ by only about 7 within one chunk, so most of that gap must
            // come from height.
            double minDist = size + shape.size + separation;
            if (distSq < minDist * minDist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Centre and size of a shape placed earlier in the current generate call, read only by
     * intersectsExisting.
     */
    private static class Dodecahedron {
        BlockPos center;
        int size;

        Dodecahedron(BlockPos center, int size) {
            this.center = center;
            this.size = size;
        }
    }
}
