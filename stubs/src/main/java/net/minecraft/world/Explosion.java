/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion {

    private final World world;
    private final Entity exploder;
    private final Vec3d position;
    private final float size;
    private final List<BlockPos> affected = new ArrayList<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.world = world;
        this.exploder = exploder;
        this.position = new Vec3d(x, y, z);
        this.size = size;
    }

    /** Who caused it, or null. */
    public LivingEntity func_94613_c() {
        return exploder instanceof LivingEntity ? (LivingEntity) exploder : null;
    }

    /** The positions it affects; a mutable list. */
    public List<BlockPos> func_180343_e() {
        return affected;
    }

    public Vec3d getPosition() {
        return position;
    }

    public float getSize() {
        return size;
    }

    public World getWorld() {
        return world;
    }
}
