/*
 * Stand-in for part of the host (the game client). Not the host itself: it only lets the mod run
 * on the launcher in package standin.
 */
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A particle type's set of sprites. */
public interface IAnimatedSprite {

    /** A sprite picked at random. */
    TextureAtlasSprite func_217590_a(Random random);
}
