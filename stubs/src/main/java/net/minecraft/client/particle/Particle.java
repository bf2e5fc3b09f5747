/*
 * Stand-in for part of the host (the game client). Not the host itself: it only lets the mod run
 * on the launcher in package standin.
 */
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.world.World;

/** A client particle: it moves by its speed each tick until its age reaches its maximum. */
public class Particle {

    protected static final Random field_187136_p = new Random();

    protected final World field_187122_b;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    protected int field_70546_d;
    protected int field_70547_e;
    private boolean alive = true;

    protected Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.field_187122_b = world;
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
        this.field_187129_i = xSpeed;
        this.field_187130_j = ySpeed;
        this.field_187131_k = zSpeed;
        this.field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
    }

    public void func_189213_a() {
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        field_187126_f += field_187129_i;
        field_187127_g += field_187130_j;
        field_187128_h += field_187131_k;
    }

    public void func_187112_i() {
        alive = false;
    }

    public boolean func_187113_k() {
        return alive;
    }
}
