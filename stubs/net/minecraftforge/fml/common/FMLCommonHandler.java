// Stand-in for Forge's FMLCommonHandler: the running server and the side the game runs as.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /** Set by the MinecraftServer constructor. */
    public MinecraftServer server;
    /** One machine with a client and its own server. */
    public Side side = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /**
     * A plain field, CLIENT unless set, where Forge asks the side the game was launched as.
     */
    public Side getSide() {
        return side;
    }
}
