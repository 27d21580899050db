// Stand-in for Minecraft's Blocks: the game's blocks the code names, each registered under its name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockSand;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {

    public static final Block field_150350_a = reg("air", new Block(Material.field_151579_a));
    /** Metas 0-6: stone, granite, polished granite, diorite, polished diorite, andesite, polished andesite. */
    public static final Block field_150348_b = reg("stone", new Variants(Material.field_151576_e, 6));
    /** Metas 0-2: dirt, coarse dirt, podzol. */
    public static final Block field_150346_d = reg("dirt", new Variants(Material.field_151577_b, 2));
    public static final Block field_150347_e = reg("cobblestone", new Block(Material.field_151576_e));
    public static final Block field_150357_h = reg("bedrock", new Block(Material.field_151576_e));
    public static final Block field_150358_i = reg("flowing_water", new Block(Material.WATER));
    public static final Block field_150355_j = reg("water", new Block(Material.WATER));
    public static final Block field_150356_k = reg("flowing_lava", new Block(Material.LAVA));
    public static final Block field_150353_l = reg("lava", new Block(Material.LAVA));
    /** Meta 0 sand, meta 1 red sand. */
    public static final BlockSand field_150354_m = reg("sand", new BlockSand());
    public static final Block field_150351_n = reg("gravel", new BlockFalling());
    public static final Block field_150352_o = reg("gold_ore", new Block(Material.field_151576_e));
    public static final Block field_150366_p = reg("iron_ore", new Block(Material.field_151576_e));
    public static final Block field_150365_q = reg("coal_ore", new Block(Material.field_151576_e));
    /**
     * Unlike Minecraft's log, this one is a plain rock-material block with no variant or axis
     * property, so every log meta reads back as 0.
     */
    public static final Block field_150364_r = reg("log", new Block(Material.field_151576_e));
    public static final Block field_150362_t = reg("leaves", new BlockLeaves());
    public static final Block field_150359_w = reg("glass", new Block(Material.field_151576_e));
    public static final Block field_150369_x = reg("lapis_ore", new Block(Material.field_151576_e));
    public static final BlockDispenser DISPENSER = reg("dispenser", new BlockDispenser());
    public static final Block field_150482_ag = reg("diamond_ore", new Block(Material.field_151576_e));
    public static final Block field_150484_ah = reg("diamond_block", new Block(Material.field_151576_e));
    public static final Block field_150450_ax = reg("redstone_ore", new Block(Material.field_151576_e));
    public static final Block field_150432_aD = reg("ice", new Block(Material.field_151576_e));
    public static final Block field_150435_aG = reg("clay", new Block(Material.field_151577_b));
    public static final Block field_150426_aN = reg("glowstone", new Block(Material.field_151576_e));
    public static final Block field_150412_bA = reg("emerald_ore", new Block(Material.field_151576_e));
    public static final Block field_150451_bX = reg("redstone_block", new Block(Material.field_151576_e));

    private static <T extends Block> T reg(String name, T block) {
        block.setRegistryName("minecraft:" + name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    /** A block whose meta is its variant number. */
    private static class Variants extends Block {

        private final PropertyInteger variant;

        Variants(Material material, int maxMeta) {
            super(material);
            variant = PropertyInteger.func_177719_a("variant", 0, maxMeta);
            field_176227_L = new BlockStateContainer(this, variant);
            func_180632_j(field_176227_L.func_177621_b());
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            return func_176223_P().func_177226_a(variant, meta);
        }

        @Override
        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(variant);
        }
    }
}
