package bralavan.mods.pymtech.dimensions.vormir.dungeons;

import net.minecraft.world.gen.structure.MapGenStructure;
import net.minecraft.world.gen.structure.StructureStart;

/**
 * Vormir dungeons: one in every REGION x REGION chunk square, in a chunk of that square picked
 * from the world seed and the square's coordinates, so a seed always gives the same places. The
 * base class finds the nearest and answers the middle of its chunk, which is over the pit.
 */
public class MapGenVormirDungeon extends MapGenStructure {

    private static final int REGION = 16;

    @Override
    public String func_143025_a() {
        return "VormirDungeon";
    }

    @Override
    protected boolean func_75047_a(int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, REGION);
        int regionZ = Math.floorDiv(chunkZ, REGION);
        field_75038_b.setSeed(field_75039_c.func_72905_C() + regionX * 341873128712L + regionZ * 132897987541L);
        return chunkX == regionX * REGION + field_75038_b.nextInt(REGION) && chunkZ == regionZ * REGION + field_75038_b.nextInt(REGION);
    }

    @Override
    protected StructureStart func_75049_b(int chunkX, int chunkZ) {
        return new Start(chunkX, chunkZ);
    }

    public static class Start extends StructureStart {

        public Start() {
        }

        public Start(int chunkX, int chunkZ) {
            // The 9 x 10 piece sits inside its chunk, with the pit's middle at chunk block 8, 8.
            field_75075_a.add(new ComponentVormirDungeon((chunkX << 4) + 4, (chunkZ << 4) + 4));
            func_75076_c();
        }
    }
}
