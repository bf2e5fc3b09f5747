/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntNBT implements INBT {

    private final int value;

    private IntNBT(int value) {
        this.value = value;
    }

    public static IntNBT func_229692_a_(int value) {
        return new IntNBT(value);
    }

    public int func_150287_d() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
