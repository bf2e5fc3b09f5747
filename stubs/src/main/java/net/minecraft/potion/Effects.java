/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.potion;

/** The vanilla effects the mod names; each is known by its field name in lower case. */
public class Effects {
    public static final Effect field_220309_E = new Effect("field_220309_e");
    public static final Effect field_76437_t = new Effect("field_76437_t");
}
