/*
 * Holds the mod's single network channel, "pymtech", registers its two message types, and sends
 * messages to the server over it.
 */
package bralavan.mods.pymtech.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's network channel. Each message is registered for the side that receives it.
 */
public class PTPacketDispatcher 
{

	private static final SimpleNetworkWrapper dispatcher = NetworkRegistry.INSTANCE.newSimpleChannel("pymtech");

	/**
	 * Called once from the start; the ids must be the same on both sides.
	 */
	public static void registerMessages() 
	{
		// Discriminator 0 is handled on the client and 1 on the server; the numbers tag each
		// message on the wire.
		dispatcher.registerMessage(MessageOpenQRGui.Handler.class, MessageOpenQRGui.class, 0, Side.CLIENT);
		dispatcher.registerMessage(MessagePTInfoToServer.Handler.class, MessagePTInfoToServer.class, 1, Side.SERVER);
	}

	public static void sendToServer(IMessage message) 
	{
		dispatcher.sendToServer(message);
	}

}
