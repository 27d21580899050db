// Stand-in for Forge's DimensionManager: the dimension list, id to DimensionType; the overworld (0) is always there.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.DimensionType;

public class DimensionManager {

    private static final Map<Integer, DimensionType> DIMENSIONS = new HashMap<>();

    static {
        registerDimension(0, DimensionType.OVERWORLD);
    }

    public static void registerDimension(int id, DimensionType type) {
        DIMENSIONS.put(id, type);
    }

    /** Null for an id nobody registered. */
    public static DimensionType getProviderType(int id) {
        // Gives null for an unregistered id, where Forge throws IllegalArgumentException.
        return DIMENSIONS.get(id);
    }
}
