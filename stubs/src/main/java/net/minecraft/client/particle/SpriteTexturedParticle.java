/*
 * Stand-in for part of the host (the game client). Not the host itself: it only lets the mod run
 * on the launcher in package standin.
 */
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.World;

public class SpriteTexturedParticle extends Particle {

    protected TextureAtlasSprite field_217569_E;

    protected SpriteTexturedParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** Takes a sprite at random from the set. */
    protected void func_217568_a(IAnimatedSprite sprites) {
        field_217569_E = sprites.func_217590_a(field_187136_p);
    }
}
