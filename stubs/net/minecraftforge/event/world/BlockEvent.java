// Stand-in for Forge's BlockEvent: block events with their world and position; the two placement events can be cancelled.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {

    private final World world;
    private final BlockPos pos;
    private final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public IBlockState getState() {
        return state;
    }

    /** A block placed by a player; the state is the placed one. */
    public static class PlaceEvent extends BlockEvent {

        /**
         * In Forge, PlaceEvent extends EntityPlaceEvent, so EntityPlaceEvent handlers also see
         * player placements; here the two are separate, and PlaceEvent has no player, hand or
         * snapshot.
         */
        public PlaceEvent(World world, BlockPos pos, IBlockState placed) {
            super(world, pos, placed);
        }

        public IBlockState getPlacedBlock() {
            return getState();
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }

    /** A block placed by any other entity, or by a fluid flowing; the state is the placed one. */
    public static class EntityPlaceEvent extends BlockEvent {

        public EntityPlaceEvent(World world, BlockPos pos, IBlockState placed) {
            super(world, pos, placed);
        }

        public IBlockState getPlacedBlock() {
            return getState();
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
