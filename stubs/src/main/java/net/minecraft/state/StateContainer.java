/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The properties an owner (a block) declares for its states. */
public class StateContainer<O, S> {

    public static class Builder<O, S> {

        private final List<IProperty<?>> properties = new ArrayList<>();

        public Builder<O, S> func_206894_a(IProperty<?>... added) {
            properties.addAll(Arrays.asList(added));
            return this;
        }

        public List<IProperty<?>> getProperties() {
            return properties;
        }
    }
}
