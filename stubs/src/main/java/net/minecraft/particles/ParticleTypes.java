/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.particles;

import net.minecraft.util.registry.Registry;

/** The vanilla particle types the mod names; each registry name is its field name in lower case. */
public class ParticleTypes {
    public static final BasicParticleType field_197613_f = register("field_197613_f");
    public static final BasicParticleType field_197610_c = register("field_197610_c");
    public static final BasicParticleType field_197604_O = register("field_197604_o");
    public static final BasicParticleType field_197633_z = register("field_197633_z");
    public static final BasicParticleType field_203219_V = register("field_203219_v");

    private static BasicParticleType register(String name) {
        return Registry.func_218325_a(Registry.field_212632_u, name, new BasicParticleType(false));
    }
}
