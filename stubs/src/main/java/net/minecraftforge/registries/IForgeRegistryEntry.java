/*
 * Stand-in for part of the host (Forge's IForgeRegistryEntry), not the host itself.
 */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();
}
