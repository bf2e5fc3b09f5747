/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {

    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow, new IParticleData.IDeserializer<BasicParticleType>() {
        });
    }

    @Override
    public BasicParticleType func_197554_b() {
        return this;
    }
}
