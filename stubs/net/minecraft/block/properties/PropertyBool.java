// Stand-in for Minecraft's PropertyBool: a true/false property.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

public class PropertyBool implements IProperty<Boolean> {

    private final String name;

    /**
     * There is no equals here, so two properties with the same name are different keys, while
     * Minecraft compares them by name and values.
     */
    protected PropertyBool(String name) {
        this.name = name;
    }

    public static PropertyBool create(String name) {
        return new PropertyBool(name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<Boolean> getAllowedValues() {
        return Arrays.asList(true, false);
    }
}
