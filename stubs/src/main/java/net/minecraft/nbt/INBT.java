/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT {

    /** The tag's type id. */
    byte func_74732_a();

    /** Writes the tag's payload. */
    void func_74734_a(DataOutput output) throws IOException;
}
