// Stand-in for Minecraft's IProperty: a named block-state property with its allowed values.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {

    /**
     * Minecraft's IProperty also parses and names values, and this one does not.
     */
    String getName();

    Collection<T> getAllowedValues();
}
