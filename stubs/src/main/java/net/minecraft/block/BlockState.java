/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.state.IProperty;

/** A block with one value for each property the block declared. */
public class BlockState {

    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;

    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block func_177230_c() {
        return block;
    }

    public Material func_185904_a() {
        return block.material;
    }

    public Map<IProperty<?>, Comparable<?>> func_206871_b() {
        return values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property.func_177701_a() + " as it does not exist in " + block.getRegistryName());
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " as it does not exist in " + block.getRegistryName());
        if (!property.func_177700_c().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " to " + value + " on " + block.getRegistryName());
        // The game keeps one shared instance for each combination of values, so its states can be
        // compared with ==. This stub builds a new BlockState on every change, so only equals
        // finds two of them the same.
        Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    /** The state with the property's next value, wrapping round to the first. */
    public <T extends Comparable<T>> BlockState func_177231_a(IProperty<T> property) {
        List<T> all = property.func_177700_c();
        return func_206870_a(property, all.get((all.indexOf(func_177229_b(property)) + 1) % all.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        StringBuilder b = new StringBuilder(String.valueOf(block.getRegistryName()));
        if (!values.isEmpty()) {
            b.append('[');
            boolean first = true;
            for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                if (!first)
                    b.append(',');
                first = false;
                b.append(e.getKey().func_177701_a()).append('=').append(((IProperty) e.getKey()).func_177702_a((Comparable) e.getValue()));
            }
            b.append(']');
        }
        return b.toString();
    }
}
