/*
 * Stand-in for part of the host (the game client). Not the host itself: it only lets the mod run
 * on the launcher in package standin.
 */
package net.minecraft.client.particle;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public interface IParticleFactory<T extends IParticleData> {

    Particle func_199234_a(T type, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
