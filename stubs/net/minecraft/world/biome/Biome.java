// Stand-in for Minecraft's Biome: surface blocks, spawn lists, decorator counts, and the id each registered biome gets.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {

    /** Registered biomes; a biome's id is its index here. */
    private static final List<Biome> REGISTERED = new ArrayList<>();

    /**
     * Null until a subclass sets it, while Minecraft's Biome starts with grass here and dirt in
     * field_76753_B.
     */
    public IBlockState field_76752_A;
    public IBlockState field_76753_B;
    public BiomeDecorator field_76760_I = new BiomeDecorator();
    protected List<SpawnListEntry> field_76761_J = new ArrayList<>();
    protected List<SpawnListEntry> field_76762_K = new ArrayList<>();
    protected List<SpawnListEntry> field_76755_L = new ArrayList<>();
    protected List<SpawnListEntry> field_82914_M = new ArrayList<>();

    /**
     * The properties are ignored, unlike Minecraft's, which takes the biome's name, heights,
     * temperature and rainfall from them.
     */
    public Biome(BiomeProperties properties) {
    }

    /** Gives the biome the next id; the biome registry calls this when a biome is registered. */
    public static void registerBiome(Biome biome) {
        REGISTERED.add(biome);
    }

    /** The biome's id, or -1 when it was never registered. */
    public static int func_185362_a(Biome biome) {
        return REGISTERED.indexOf(biome);
    }

    public static Biome func_150568_d(int id) {
        return id >= 0 && id < REGISTERED.size() ? REGISTERED.get(id) : null;
    }

    public List<SpawnListEntry> func_76747_a(EnumCreatureType type) {
        switch (type) {
            case MONSTER:
                return field_76761_J;
            case CREATURE:
                return field_76762_K;
            case WATER_CREATURE:
                return field_76755_L;
            default:
                return field_82914_M;
        }
    }

    /** Decorates a chunk; the game's decoration is not rebuilt here, so it places nothing. */
    public void func_180624_a(World world, Random rand, BlockPos pos) {
    }

    /** The biome's settings; the terrain values are not read here. */
    public static class BiomeProperties {

        public BiomeProperties(String name) {
        }

        public BiomeProperties func_185398_c(float baseHeight) {
            return this;
        }

        public BiomeProperties func_185400_d(float heightVariation) {
            return this;
        }

        public BiomeProperties func_185410_a(float temperature) {
            return this;
        }

        public BiomeProperties func_185396_a() {
            return this;
        }

        public BiomeProperties func_185402_a(int waterColor) {
            return this;
        }
    }

    public static class SpawnListEntry {

        public final Class<? extends EntityLiving> entityClass;

        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
            // Weight, min and max are dropped, while Minecraft's entry keeps all three for spawn
            // rolls.
            this.entityClass = entityClass;
        }
    }
}
