package net.braratia.wildplots.core.particle.particles;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.world.World;

/**
 * What the mod's particles share: each starts at its position and speed with a sprite taken from
 * its type's sprite set, and each Factory makes its particle from that set.
 */
public abstract class PlotParticle extends SpriteTexturedParticle {

    protected PlotParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, IAnimatedSprite sprites) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.func_217568_a(sprites);
    }

    /**
     * Makes one kind of particle.
     */
    protected interface Maker {
        Particle make(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, IAnimatedSprite sprites);
    }

    public static class Factory implements IParticleFactory<BasicParticleType> {

        private final IAnimatedSprite sprites;
        private final Maker maker;

        protected Factory(IAnimatedSprite sprites, Maker maker) {
            this.sprites = sprites;
            this.maker = maker;
        }

        @Override
        public Particle func_199234_a(BasicParticleType type, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return maker.make(world, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
