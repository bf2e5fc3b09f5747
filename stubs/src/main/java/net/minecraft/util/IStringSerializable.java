/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
