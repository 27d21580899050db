// Stand-in for the core library's PlayerHelper: arm swinging is an animation, so it does nothing here.
package bralavan.mods.lucraftcore.util.helper;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumHand;

public class PlayerHelper {

	public static void swingPlayerArm(EntityPlayerMP player, EnumHand hand) {
	}
}
