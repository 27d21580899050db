// Stand-in for Minecraft's WorldGenLakes: a small round pool of the block, 2 or 3 deep, with its top at the position and air above it.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenLakes extends WorldGenerator {

    private final Block block;

    public WorldGenLakes(Block block) {
        this.block = block;
    }

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos pos) {
        // Always places a round pool where asked; Minecraft's sinks through air, carves random
        // blobs and may give up.
        int radius = 2 + rand.nextInt(3);
        int depth = 2 + rand.nextInt(2);
        IBlockState liquid = block.func_176223_P();
        IBlockState air = Blocks.field_150350_a.func_176223_P();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > radius * radius) continue;
                for (int dy = 1 - depth; dy <= 4; dy++)
                    world.func_180501_a(pos.func_177982_a(dx, dy, dz), dy <= 0 ? liquid : air, 2);
            }
        }
        return true;
    }
}
