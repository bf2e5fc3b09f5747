/*
 * Stand-in for part of the host (the game's command system, net.minecraft.command).
 * Not the game itself: a small plain version written from the mod's calls.
 */
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import standin.Output;

/** Who runs a command: a player (its entity) or the server console (no entity), with a permission level. */
public class CommandSource implements ISuggestionProvider {

    private final MinecraftServer server;
    private final ServerWorld world;
    private final Vec3d pos;
    private final int permissionLevel;
    private final String name;
    private final Entity entity;

    public CommandSource(MinecraftServer server, ServerWorld world, Vec3d pos, int permissionLevel, String name,
                         Entity entity) {
        this.server = server;
        this.world = world;
        this.pos = pos;
        this.permissionLevel = permissionLevel;
        this.name = name;
        this.entity = entity;
    }

    /** The player running the command; the console (or any other entity) cannot. */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) {
            return (ServerPlayerEntity) entity;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** Has at least this permission level. */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer func_197028_i() {
        return server;
    }

    /** The same source with another permission level. */
    public CommandSource func_197033_a(int level) {
        return new CommandSource(server, world, pos, level, name, entity);
    }

    /** Tells the source about a failed command: in its chat, or on the console. */
    public void func_197021_a(ITextComponent message) {
        if (entity != null) {
            entity.func_145747_a(message);
        } else {
            Output.console(message.func_150254_d());
        }
    }

    public ServerWorld getWorld() {
        return world;
    }

    public Vec3d getPos() {
        return pos;
    }

    public Entity getEntity() {
        return entity;
    }

    public String getName() {
        return name;
    }
}
