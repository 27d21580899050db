/*
 * A client-to-server message carrying a kind and an int. It is written as two ints, the kind's
 * ordinal then the value, and read back in that same order. On receipt the handler passes its work
 * on through the context's thread object. For ENTER_QUANTUM_DIMENSION, that work moves the player
 * into or out of the Quantum Realm.
 */
package bralavan.mods.pymtech.network;

import io.netty.buffer.ByteBuf;

import bralavan.mods.lucraftcore.BralavanCore;
import bralavan.mods.pymtech.abilities.soulstone.AbilitySoulWorldTeleportTarget;
import bralavan.mods.pymtech.dimensions.PTDimensions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the client when the transition screen closes. The int is the screen's tick count and
 * does not change what the server does.
 */
public class MessagePTInfoToServer implements IMessage 
{

	public InfoType type;
	public int info;

	public MessagePTInfoToServer() 
	{
	}

	public MessagePTInfoToServer(InfoType type, int info) 
	{
		this.type = type;
		this.info = info;
	}

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		// The kind travels as an ordinal, so both sides need the same constant order; a number
		// outside the enum's range throws ArrayIndexOutOfBoundsException.
		type = InfoType.values()[buf.readInt()];
		info = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		// type must be set before sending; a null type fails here.
		buf.writeInt(type.ordinal());
		buf.writeInt(info);
	}

	public enum InfoType 
	{
		ENTER_QUANTUM_DIMENSION
	}

	public static class Handler implements IMessageHandler<MessagePTInfoToServer, IMessage> 
	{
		@Override
		public IMessage onMessage(MessagePTInfoToServer message, MessageContext ctx) 
		{
			// The player is read at once, but only used later inside the task below.
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			BralavanCore.proxy.getThreadFromContext(ctx).func_152344_a(() -> {
				if (message.type == InfoType.ENTER_QUANTUM_DIMENSION)
					switchQuantumRealm(player);
			});
			// No reply is sent.
			return null;
		}
	}

	/**
	 * Into the Quantum Realm at the same position (living entities hover there), or out of any
	 * quantum dimension onto the overworld's ground at the same x and z.
	 */
	private static void switchQuantumRealm(EntityPlayerMP player) 
	{
		// Only the Quantum Realm counts as leaving, so from any other dimension, the Microscopic
		// one included, the player goes in.
		boolean leaving = PTDimensions.isQuantumDimension(player.field_71093_bK);
		int dim = leaving ? 0 : PTDimensions.QUANTUM_REALM.func_186068_a();
		WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(dim);
		// The coordinates are floored to whole blocks, e.g. y 70.6 becomes 70.
		BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		// The teleporter puts the player one block above the position it is given.
		pos = leaving ? world.func_175672_r(pos).func_177977_b() : pos.func_177977_b();
		// E.g. entering at block y 70, the teleporter gets 69 and the player ends up at 70.
		player.changeDimension(dim, new AbilitySoulWorldTeleportTarget.CustomTeleporter(world, pos));
	}

}
