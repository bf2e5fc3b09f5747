/*
 * Stand-in for part of the host (Forge event bus API). Not the host itself: it only lets the mod
 * run on the launcher in package standin.
 */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** Subscribes the listener to every event that is an instance of its parameter type. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** A Class: its static @SubscribeEvent methods; any other object: its instance ones. */
    void register(Object target);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
