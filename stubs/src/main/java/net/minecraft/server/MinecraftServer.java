/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

/** The server: one world per dimension type, its players, profiles and commands. */
public class MinecraftServer {

    private final File gameDir;
    private final List<ServerWorld> worlds = new ArrayList<>();
    private final PlayerList playerList;
    private final PlayerProfileCache profileCache;
    private final Commands commands = new Commands();

    public MinecraftServer(File gameDir) {
        this.gameDir = gameDir;
        File level = new File(gameDir, "world");
        for (DimensionType type : new DimensionType[]{DimensionType.field_223227_a_, DimensionType.field_223228_b_, DimensionType.field_223229_c_})
            worlds.add(new ServerWorld(this, type, type.func_212678_a().isEmpty() ? level : new File(level, type.func_212678_a())));
        this.profileCache = new PlayerProfileCache(new File(gameDir, "usercache.txt"));
        this.playerList = new PlayerList(this, new File(gameDir, "ops.txt"));
    }

    public Iterable<ServerWorld> func_212370_w() {
        return worlds;
    }

    public ServerWorld func_71218_a(DimensionType type) {
        for (ServerWorld world : worlds)
            if (world.func_201675_m().func_186058_p() == type)
                return world;
        return null;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public PlayerProfileCache func_152358_ax() {
        return profileCache;
    }

    public Commands func_195571_aL() {
        return commands;
    }
}
