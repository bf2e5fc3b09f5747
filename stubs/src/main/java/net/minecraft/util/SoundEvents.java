/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util;

import net.minecraft.util.registry.Registry;

/** The vanilla sounds the mod names; each registry name is its field name in lower case. */
public class SoundEvents {
    public static final SoundEvent field_187913_gm = register("field_187913_gm");
    public static final SoundEvent field_187698_i = register("field_187698_i");
    public static final SoundEvent field_219687_it = register("field_219687_it");
    public static final SoundEvent field_187604_bf = register("field_187604_bf");
    public static final SoundEvent field_219721_mv = register("field_219721_mv");
    public static final SoundEvent field_187802_ec = register("field_187802_ec");
    public static final SoundEvent field_187680_c = register("field_187680_c");
    public static final SoundEvent field_219653_gZ = register("field_219653_gz");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name.toLowerCase());
        return Registry.func_218325_a(Registry.field_212633_v, id.toString(), new SoundEvent(id));
    }
}
