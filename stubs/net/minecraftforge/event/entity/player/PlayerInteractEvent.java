// Stand-in for Forge's PlayerInteractEvent: a player using a hand; a cancelled one reports its cancellation result.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Unlike Forge's, there is no getItemStack, getPos, getFace or getSide here: only the player and
 * the hand are carried.
 */
public class PlayerInteractEvent extends EntityEvent {

    private final EntityPlayer player;
    private final EnumHand hand;
    private EnumActionResult cancellationResult = EnumActionResult.PASS;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand) {
        super(player);
        this.player = player;
        this.hand = hand;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public EnumHand getHand() {
        return hand;
    }

    public World getWorld() {
        return player.field_70170_p;
    }

    public EnumActionResult getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(EnumActionResult result) {
        this.cancellationResult = result;
    }

    /** The player right-clicks with the item in the hand, not aiming at a block. */
    public static class RightClickItem extends PlayerInteractEvent {

        public RightClickItem(EntityPlayer player, EnumHand hand) {
            super(player, hand);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
