/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    /** The item of this thing. */
    Item func_199767_j();
}
