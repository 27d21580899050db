/*
 * A message with no payload that, when the client handles it, opens the GuiQRTransition screen. It
 * carries no fields, so receiving it is the whole signal.
 */
package bralavan.mods.pymtech.network;

import io.netty.buffer.ByteBuf;

import bralavan.mods.lucraftcore.BralavanCore;
import bralavan.mods.lucraftcore.network.AbstractClientMessageHandler;
import bralavan.mods.pymtech.client.gui.GuiQRTransition;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageOpenQRGui implements IMessage 
{

	/**
	 * Nothing to read, since the message holds no data.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{		
	}

	@Override
	public void toBytes(ByteBuf buf)
	{	
	}
	
	public static class Handler extends AbstractClientMessageHandler<MessageOpenQRGui> 
	{
		@SideOnly(Side.CLIENT)
		@Override
		public IMessage handleClientMessage(EntityPlayer player, MessageOpenQRGui message, MessageContext ctx) 
		{
			// The screen is opened in a task handed to the thread returned for this context, not
			// on the thread that calls the handler.
			BralavanCore.proxy.getThreadFromContext(ctx).func_152344_a(() -> Minecraft.func_71410_x().func_147108_a(new GuiQRTransition()));
			// Returning null sends no reply message.
			return null;
		}
	}

}
