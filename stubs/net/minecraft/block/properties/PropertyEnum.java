// Stand-in for Minecraft's PropertyEnum: a property over the constants of an enum.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {

    private final String name;
    private final Class<T> type;

    /**
     * These are compared by identity here, not by name and values as in Minecraft.
     */
    protected PropertyEnum(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <T extends Enum<T>> PropertyEnum<T> create(String name, Class<T> type) {
        return new PropertyEnum<>(name, type);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<T> getAllowedValues() {
        return Arrays.asList(type.getEnumConstants());
    }
}
