/*
 * Stand-in for part of the host (Forge's ForgeRegistryEntry), not the host itself: it only keeps
 * an object's registry name.
 */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {

    private ResourceLocation registryName;

    @Override
    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return (V) this;
    }

    public V setRegistryName(String namespace, String path) {
        return setRegistryName(new ResourceLocation(namespace, path));
    }

    @Override
    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
