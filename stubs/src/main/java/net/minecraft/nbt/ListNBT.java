/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {

    private final List<INBT> tags = new ArrayList<>();

    @Override
    public INBT get(int index) {
        return tags.get(index);
    }

    @Override
    public int size() {
        return tags.size();
    }

    @Override
    public void add(int index, INBT tag) {
        tags.add(index, tag);
    }

    @Override
    public INBT set(int index, INBT tag) {
        return tags.set(index, tag);
    }

    @Override
    public INBT remove(int index) {
        return tags.remove(index);
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(tags.size());
        for (INBT tag : tags) {
            output.writeByte(tag.func_74732_a());
            tag.func_74734_a(output);
        }
    }

    @Override
    public String toString() {
        return tags.toString().replace(", ", ",");
    }
}
