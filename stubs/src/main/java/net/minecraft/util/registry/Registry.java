/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.dimension.DimensionType;

/** A registry: values by name and names by value, in the order registered. */
public class Registry<T> implements Iterable<T> {

    public static final Registry<SoundEvent> field_212633_v = new Registry<>();
    public static final Registry<Block> field_212618_g = new Registry<>();
    public static final Registry<Item> field_212630_s = new Registry<>();
    public static final Registry<ParticleType<?>> field_212632_u = new Registry<>();
    public static final Registry<TileEntityType<?>> field_212626_o = new Registry<>();
    public static final Registry<DimensionType> field_212622_k = new Registry<>();

    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> names = new LinkedHashMap<>();

    /** Registers value under name and returns it. */
    @SuppressWarnings("unchecked")
    public static <T> T func_218325_a(Registry<? super T> registry, String name, T value) {
        ((Registry<T>) registry).put(new ResourceLocation(name), value);
        return value;
    }

    private void put(ResourceLocation name, T value) {
        byName.put(name, value);
        names.put(value, name);
    }

    /** The value of that name, or null. */
    public T func_82594_a(ResourceLocation name) {
        return byName.get(name);
    }

    /** The name of that value, or null. */
    public ResourceLocation func_177774_c(T value) {
        return names.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return byName.values().iterator();
    }
}
