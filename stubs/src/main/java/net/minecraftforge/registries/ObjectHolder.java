/*
 * Stand-in for part of the host (Forge's @ObjectHolder), not the host itself: the launcher in
 * package standin fills such static fields after registration.
 */
package net.minecraftforge.registries;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ObjectHolder {

    /** The registry name, "namespace:path". */
    String value();
}
