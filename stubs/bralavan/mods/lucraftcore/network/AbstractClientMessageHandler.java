// Stand-in for the core library's AbstractClientMessageHandler: hands a message arriving on the client to handleClientMessage with the client player.
package bralavan.mods.lucraftcore.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public abstract class AbstractClientMessageHandler<T extends IMessage> implements IMessageHandler<T, IMessage> {

	public abstract IMessage handleClientMessage(EntityPlayer player, T message, MessageContext ctx);

	@Override
	public IMessage onMessage(T message, MessageContext ctx) {
		if (ctx.side == Side.CLIENT)
			return handleClientMessage(Minecraft.func_71410_x().field_71439_g, message, ctx);
		return null;
	}
}
