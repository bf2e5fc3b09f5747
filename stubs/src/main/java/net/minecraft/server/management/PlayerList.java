/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.server.management;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

/** The online players and the operators (kept in a file, one UUID a line). */
public class PlayerList {

    private final MinecraftServer server;
    /**
     * A plain text file of UUIDs; the game keeps operators as JSON with a name and permission
     * level for each.
     */
    private final File opsFile;
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private final Set<UUID> ops = new LinkedHashSet<>();

    public PlayerList(MinecraftServer server, File opsFile) {
        this.server = server;
        this.opsFile = opsFile;
        if (opsFile.exists()) {
            try {
                for (String line : Files.readAllLines(opsFile.toPath(), StandardCharsets.UTF_8))
                    if (!line.trim().isEmpty())
                        ops.add(UUID.fromString(line.trim()));
            } catch (IOException e) {
                throw new RuntimeException("Could not read " + opsFile, e);
            }
        }
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public ServerPlayerEntity func_177451_a(UUID uuid) {
        for (ServerPlayerEntity player : players)
            if (player.func_110124_au().equals(uuid))
                return player;
        return null;
    }

    public ServerPlayerEntity func_152612_a(String name) {
        for (ServerPlayerEntity player : players)
            if (player.getName().equalsIgnoreCase(name))
                return player;
        return null;
    }

    /** Whether the profile is an operator. */
    public boolean func_152596_g(GameProfile profile) {
        return ops.contains(profile.getId());
    }

    public void func_152605_a(GameProfile profile) {
        // Only changes memory until saveOps; the game writes the operator file on each add.
        ops.add(profile.getId());
    }

    public void saveOps() {
        List<String> lines = new ArrayList<>();
        for (UUID uuid : ops)
            lines.add(uuid.toString());
        try {
            opsFile.getParentFile().mkdirs();
            Files.write(opsFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + opsFile, e);
        }
    }
}
