/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.stats;

import net.minecraft.util.ResourceLocation;

/** The vanilla custom statistics the mod names. */
public class Stats {
    public static final ResourceLocation field_188087_U = new ResourceLocation("field_188087_u");
    public static final ResourceLocation field_188086_T = new ResourceLocation("field_188086_t");
}
