// Stand-in for Forge's MessageContext: the side a message arrived on and the server player it concerns.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {

    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(Side side, EntityPlayerMP player) {
        this.side = side;
        // Made on both sides here; in Forge only a message received on the server has a server
        // handler.
        this.serverHandler = new NetHandlerPlayServer(player);
    }

    public NetHandlerPlayServer getServerHandler() {
        return serverHandler;
    }
}
