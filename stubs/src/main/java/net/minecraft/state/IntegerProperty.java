/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.state;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty implements IProperty<Integer> {

    private final String name;
    private final List<Integer> values = new ArrayList<>();

    protected IntegerProperty(String name, int min, int max) {
        this.name = name;
        for (int i = min; i <= max; i++)
            values.add(i);
    }

    public static IntegerProperty func_177719_a(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public List<Integer> func_177700_c() {
        return values;
    }

    @Override
    public String func_177702_a(Integer value) {
        return value.toString();
    }
}
