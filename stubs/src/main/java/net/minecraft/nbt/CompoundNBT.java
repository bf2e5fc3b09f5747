/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {

    /**
     * Keeps insertion order for writing and printing; the game's compound uses an unordered hash
     * map.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) {
        tags.put(key, IntNBT.func_229692_a_(value));
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, StringNBT.func_229705_a_(value));
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, ByteNBT.func_229671_a_(value));
    }

    public INBT func_218657_a(String key, INBT value) {
        return tags.put(key, value);
    }

    /**
     * Only int and byte tags are read; the game reads any numeric tag, here others give 0.
     */
    public int func_74762_e(String key) {
        INBT tag = tags.get(key);
        return tag instanceof IntNBT ? ((IntNBT) tag).func_150287_d() : tag instanceof ByteNBT ? ((ByteNBT) tag).func_150290_f() : 0;
    }

    public String func_74779_i(String key) {
        INBT tag = tags.get(key);
        return tag instanceof StringNBT ? ((StringNBT) tag).func_150285_a_() : "";
    }

    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public INBT func_74781_a(String key) {
        return tags.get(key);
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().func_74732_a());
            output.writeUTF(entry.getKey());
            entry.getValue().func_74734_a(output);
        }
        output.writeByte(0);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, INBT> entry : tags.entrySet()) {
            if (b.length() > 1)
                b.append(',');
            b.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return b.append('}').toString();
    }
}
