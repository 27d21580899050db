// Stand-in for Minecraft's RegistryDefaulted: a map that answers a default value for missing keys.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class RegistryDefaulted<K, V> {

    private final Map<K, V> map = new HashMap<>();
    private final V defaultObject;

    public RegistryDefaulted(V defaultObject) {
        this.defaultObject = defaultObject;
    }

    /** The value put for the key, or the default. */
    public V func_82594_a(K key) {
        V value = map.get(key);
        return value == null ? defaultObject : value;
    }

    public void func_82595_a(K key, V value) {
        map.put(key, value);
    }
}
