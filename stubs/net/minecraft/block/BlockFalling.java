// Stand-in for Minecraft's BlockFalling: with air below it falls straight down to rest on the first block under it.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFalling extends Block {

    /**
     * Set while generators place blocks, to make them settle at once. No falling entity exists
     * here, so every fall settles at once on its tick.
     */
    public static boolean field_149832_M;

    public BlockFalling() {
        this(Material.field_151595_p);
    }

    public BlockFalling(Material material) {
        super(material);
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        world.func_175684_a(pos, this, 2);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos) {
        world.func_175684_a(pos, this, 2);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        // Only air counts as room to fall here, while Minecraft's falling blocks also drop through
        // fire, water and lava.
        if (world.field_72995_K || pos.func_177956_o() <= 0 || !world.func_175623_d(pos.func_177977_b())) return;
        BlockPos rest = pos.func_177977_b();
        while (rest.func_177956_o() > 0 && world.func_175623_d(rest.func_177977_b())) rest = rest.func_177977_b();
        world.func_175698_g(pos);
        world.func_180501_a(rest, state, 3);
    }
}
