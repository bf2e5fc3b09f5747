/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.particles;

public interface IParticleData {

    ParticleType<?> func_197554_b();

    /** Reads particle data of a type; the stand-in never reads any. */
    interface IDeserializer<T extends IParticleData> {
    }
}
