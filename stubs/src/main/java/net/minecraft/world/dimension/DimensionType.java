/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.dimension;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class DimensionType extends ForgeRegistryEntry<DimensionType> {
    public static final DimensionType field_223227_a_ = register("overworld", "");
    public static final DimensionType field_223228_b_ = register("the_nether", "DIM-1");
    public static final DimensionType field_223229_c_ = register("the_end", "DIM1");

    private final String directory;

    private DimensionType(String directory) {
        this.directory = directory;
    }

    private static DimensionType register(String name, String directory) {
        DimensionType type = new DimensionType(directory);
        type.setRegistryName(new ResourceLocation(name));
        return Registry.func_218325_a(Registry.field_212622_k, name, type);
    }

    /** The folder of this dimension's world inside the level folder ("" for the overworld). */
    public String func_212678_a() {
        return directory;
    }

    @Override
    public String toString() {
        return "DimensionType{" + getRegistryName() + "}";
    }
}
