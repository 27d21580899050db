// Stand-in for Forge's SimpleNetworkWrapper: an in-process channel; each message goes through toBytes/fromBytes on a real ByteBuf into a new instance, to the handler of the receiving side.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> clientHandlers = new HashMap<>();
    private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> serverHandlers = new HashMap<>();

    /**
     * The name, and the discriminator id in registerMessage, are ignored; handlers are keyed by
     * message class, so a later one for the same class and side replaces the earlier.
     */
    public SimpleNetworkWrapper(String name) {
    }

    /** side: the side that receives the message and runs the handler. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int id, Side side) {
        (side == Side.CLIENT ? clientHandlers : serverHandlers).put(message, (IMessageHandler<IMessage, IMessage>) create(handler));
    }

    /** Delivered at once, as from the player the client is connected to. */
    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, Minecraft.func_71410_x().getServerPlayer());
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        // Delivery runs at once on the calling thread, where Forge sends a packet and runs the
        // handler later on its network thread.
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received = create(message.getClass());
        received.fromBytes(buf);
        IMessage reply = (side == Side.CLIENT ? clientHandlers : serverHandlers).get(message.getClass()).onMessage(received, new MessageContext(side, player));
        if (reply != null)
            deliver(reply, side == Side.CLIENT ? Side.SERVER : Side.CLIENT, player);
    }

    private static <T> T create(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
