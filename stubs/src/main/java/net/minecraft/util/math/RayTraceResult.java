/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util.math;

public abstract class RayTraceResult {

    protected final Vec3d field_72307_f;

    protected RayTraceResult(Vec3d hit) {
        field_72307_f = hit;
    }

    public Vec3d func_216347_e() {
        return field_72307_f;
    }
}
