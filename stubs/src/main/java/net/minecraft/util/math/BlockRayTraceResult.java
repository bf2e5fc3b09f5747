/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {

    private final Direction face;
    private final BlockPos pos;

    public BlockRayTraceResult(Vec3d hit, Direction face, BlockPos pos, boolean inside) {
        super(hit);
        this.face = face;
        this.pos = pos;
    }
}
