// Stand-in for the core library's BralavanCore: its proxy gives the thread of the side a message arrived on.
package bralavan.mods.lucraftcore;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class BralavanCore {

	public static final Proxy proxy = new Proxy();

	public static class Proxy {

		/** The client's Minecraft for client messages, the server for server messages. */
		public IThreadListener getThreadFromContext(MessageContext ctx) {
			if (ctx.side == Side.CLIENT)
				return Minecraft.func_71410_x();
			return FMLCommonHandler.instance().getMinecraftServerInstance();
		}
	}
}
