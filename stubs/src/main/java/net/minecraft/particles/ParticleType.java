/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {

    private final boolean alwaysShow;

    public ParticleType(boolean alwaysShow, IParticleData.IDeserializer<T> deserializer) {
        this.alwaysShow = alwaysShow;
    }
}
