// Stand-in for Minecraft's NBTTagCompound: named values a saved object keeps; only integers are called for here.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Integer> integers = new HashMap<>();

    public void func_74768_a(String key, int value) {
        integers.put(key, value);
    }

    /** The integer under key, or 0 when there is none. */
    public int func_74762_e(String key) {
        return integers.getOrDefault(key, 0);
    }
}
