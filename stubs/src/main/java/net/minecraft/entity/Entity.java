/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class Entity {

    private final String name;
    private final UUID uuid;
    protected World world;
    private Vec3d position = new Vec3d(0, 0, 0);

    protected Entity(World world, String name, UUID uuid) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public World func_130014_f_() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public Vec3d func_213303_ch() {
        return position;
    }

    public void func_70107_b(double x, double y, double z) {
        position = new Vec3d(x, y, z);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(position.field_72450_a, position.field_72448_b, position.field_72449_c);
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public ITextComponent func_145748_c_() {
        return new StringTextComponent(name);
    }

    /** Sends a chat message; only players show it. */
    public void func_145747_a(ITextComponent component) {
    }

    /** This entity as a command source, permission level 0. */
    public CommandSource func_195051_bN() {
        return new CommandSource(func_184102_h(), world instanceof ServerWorld ? (ServerWorld) world : null, position, 0, name, this);
    }

    public MinecraftServer func_184102_h() {
        return world == null ? null : world.func_73046_m();
    }
}
