// Stand-in for Minecraft's BlockStateContainer: builds every state of a block once, so equal states are the same object.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {

    private final Block block;
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new LinkedHashMap<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        // Minecraft checks each property's name and throws if it has fewer than two values, but
        // nothing is checked here, and a property with no values leaves no states at all.
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> more = new LinkedHashMap<>(combo);
                    more.put(property, value);
                    next.add(more);
                }
            }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> combo : combos)
            states.put(combo, new State(Collections.unmodifiableMap(combo)));
    }

    /** The state with every property at its first value. */
    public IBlockState func_177621_b() {
        // With no states this throws NoSuchElementException.
        return states.values().iterator().next();
    }

    private class State implements IBlockState {

        private final Map<IProperty<?>, Comparable<?>> values;

        State(Map<IProperty<?>, Comparable<?>> values) {
            this.values = values;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property))
                throw new IllegalArgumentException("Cannot get property " + property.getName() + " of " + this);
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<IProperty<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
            wanted.put(property, value);
            IBlockState state = states.get(wanted);
            if (state == null)
                throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + this);
            return state;
        }

        @Override
        public Material func_185904_a() {
            return block.func_149688_o(this);
        }

        @Override
        public String toString() {
            String s = "";
            for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
                s += (s.isEmpty() ? "[" : ",") + e.getKey().getName() + "=" + e.getValue();
            return block.getRegistryName() + (s.isEmpty() ? "" : s + "]");
        }
    }
}
