/*
 * Stand-in for part of the host (FML's @Mod annotation), not the host itself: the launcher in
 * package standin finds the mod's classes by it.
 */
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {

    /** The mod id. */
    String value();

    /** A class whose static @SubscribeEvent methods the host subscribes at load. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {

        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
