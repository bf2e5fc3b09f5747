/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.state;

import java.util.List;

public interface IProperty<T extends Comparable<T>> {

    String func_177701_a();

    /** Every value, in order; the first is the default. */
    List<T> func_177700_c();

    /** The value's name as written in a state. */
    String func_177702_a(T value);
}
