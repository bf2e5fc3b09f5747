/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import standin.Output;

public class ServerPlayerEntity extends PlayerEntity {

    private final MinecraftServer server;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) world;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return server;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        Output.chat(getName(), component.func_150254_d());
    }

    /** Plays a sound to this player alone, at the player's position. */
    public void func_213823_a(SoundEvent sound, SoundCategory category, float volume, float pitch) {
        Vec3d pos = func_213303_ch();
        Output.line("[sound " + getName() + "]", sound.func_187503_a() + " at " + Output.number(pos.field_72450_a) + " " + Output.number(pos.field_72448_b) + " " + Output.number(pos.field_72449_c) + " pitch " + Output.number(pitch));
    }

    /** This player as a command source, with the player's permission level. */
    @Override
    public CommandSource func_195051_bN() {
        Vec3d pos = func_213303_ch();
        return new CommandSource(server, func_71121_q(), pos, server.func_184103_al().func_152596_g(func_146103_bH()) ? 4 : 0, getName(), this);
    }
}
