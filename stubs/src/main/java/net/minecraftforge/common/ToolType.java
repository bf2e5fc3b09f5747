/*
 * Stand-in for part of the host (Forge). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraftforge.common;

public final class ToolType {
    public static final ToolType PICKAXE = new ToolType("pickaxe");

    private final String name;

    private ToolType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
