/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.state;

import java.util.Arrays;
import java.util.List;

public class BooleanProperty implements IProperty<Boolean> {

    private final String name;

    protected BooleanProperty(String name) {
        this.name = name;
    }

    public static BooleanProperty func_177716_a(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public List<Boolean> func_177700_c() {
        return Arrays.asList(false, true);
    }

    @Override
    public String func_177702_a(Boolean value) {
        return value.toString();
    }
}
