// Stand-in for Minecraft's MapGenStructureIO: the names structure starts and pieces are saved under.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

public class MapGenStructureIO {

    /** Registered names to classes, read by the example and tests. */
    public static final Map<String, Class<? extends StructureStart>> STARTS = new HashMap<>();
    public static final Map<String, Class<? extends StructureComponent>> COMPONENTS = new HashMap<>();

    public static void func_143034_b(Class<? extends StructureStart> start, String name) {
        STARTS.put(name, start);
    }

    public static void func_143031_a(Class<? extends StructureComponent> component, String name) {
        COMPONENTS.put(name, component);
    }
}
