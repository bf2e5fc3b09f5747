/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT implements INBT {

    private final byte value;

    private ByteNBT(byte value) {
        this.value = value;
    }

    public static ByteNBT func_229671_a_(boolean value) {
        return new ByteNBT((byte) (value ? 1 : 0));
    }

    public static ByteNBT func_229670_a_(byte value) {
        return new ByteNBT(value);
    }

    public byte func_150290_f() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeByte(value);
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
