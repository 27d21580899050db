// Stand-in for Forge's NetworkRegistry: makes the in-process message channels.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        // A second channel of the same name replaces the first here, where Forge throws because
        // the name is already registered.
        channels.put(name, channel);
        return channel;
    }

    /** The channel made under that name, as the host's network side finds it for a packet. */
    public SimpleNetworkWrapper getChannel(String name) {
        return channels.get(name);
    }
}
