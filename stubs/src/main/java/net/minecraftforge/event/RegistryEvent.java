/*
 * Stand-in for part of the host (Forge's RegistryEvent), not the host itself: posted on the mod
 * bus, once per registry type, by the launcher in package standin.
 */
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends Event {

    private final Class<T> type;

    protected RegistryEvent(Class<T> type) {
        this.type = type;
    }

    /** The registry type (Block, Item, ParticleType, ...). */
    public Class<T> getGenericType() {
        return type;
    }

    /**
     * Reaches a listener whose parameter is {@code Register<X>} only when X is this registry type.
     */
    public static class Register<T> extends RegistryEvent<T> {

        private final IForgeRegistry<T> registry;

        public Register(Class<T> type, IForgeRegistry<T> registry) {
            super(type);
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}
