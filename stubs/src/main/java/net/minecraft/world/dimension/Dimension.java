/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.dimension;

public class Dimension {

    private final DimensionType type;

    public Dimension(DimensionType type) {
        this.type = type;
    }

    public DimensionType func_186058_p() {
        return type;
    }

    @Override
    public String toString() {
        return String.valueOf(type.getRegistryName());
    }
}
