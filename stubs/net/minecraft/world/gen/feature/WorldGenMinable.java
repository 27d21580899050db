// Stand-in for Minecraft's WorldGenMinable: a small ore blob, a random walk of `size` steps that replaces only matching blocks.
package net.minecraft.world.gen.feature;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator {

    private final IBlockState oreBlock;
    private final int numberOfBlocks;
    private final Predicate<IBlockState> predicate;

    public WorldGenMinable(IBlockState state, int size, Predicate<IBlockState> matcher) {
        this.oreBlock = state;
        this.numberOfBlocks = size;
        this.predicate = matcher;
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos pos) {
        // Fills at most size blocks, while Minecraft's sweeps spheres along a random line and can
        // fill more.
        for (int i = 0; i < numberOfBlocks; i++) {
            if (predicate.test(world.func_180495_p(pos)))
                world.func_180501_a(pos, oreBlock, 2);
            pos = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
        }
        return true;
    }
}
