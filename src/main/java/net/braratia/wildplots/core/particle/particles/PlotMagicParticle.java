/*
 * Magic particle built entirely by PlotParticle, which sets position, speed and sprite. Its
 * Factory registers PlotMagicParticle::new as the Maker, and PlotParticle.Factory calls it with
 * the stored sprites.
 */
package net.braratia.wildplots.core.particle.particles;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.world.World;

public class PlotMagicParticle extends PlotParticle {

    protected PlotMagicParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, IAnimatedSprite sprites) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }

    public static class Factory extends PlotParticle.Factory {

        public Factory(IAnimatedSprite sprites) {
            super(sprites, PlotMagicParticle::new);
        }
    }
}
