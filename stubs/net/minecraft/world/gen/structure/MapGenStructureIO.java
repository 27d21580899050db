// Stand-in for Minecraft's MapGenStructureIO: the names structure starts and pieces are saved under; nothing is saved here.
package net.minecraft.world.gen.structure;

public class MapGenStructureIO {

    public static void func_143034_b(Class<? extends StructureStart> start, String name) {
    }

    public static void func_143031_a(Class<? extends StructureComponent> component, String name) {
    }
}
