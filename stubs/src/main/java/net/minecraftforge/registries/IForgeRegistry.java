/*
 * Stand-in for part of the host (Forge's IForgeRegistry), not the host itself.
 */
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {

    /** Puts the value into the game's registry of its type, under its registry name. */
    void register(T value);

    @SuppressWarnings("unchecked")
    void registerAll(T... values);
}
