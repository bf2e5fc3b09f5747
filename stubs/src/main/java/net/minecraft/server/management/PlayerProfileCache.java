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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

/** Every profile that has joined, kept in a file as "uuid name" lines. */
public class PlayerProfileCache {

    private final File file;
    private final Map<UUID, GameProfile> profiles = new LinkedHashMap<>();

    public PlayerProfileCache(File file) {
        this.file = file;
        if (file.exists()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.trim().split(" ");
                    if (parts.length == 2)
                        profiles.put(UUID.fromString(parts[0]), new GameProfile(UUID.fromString(parts[0]), parts[1]));
                }
            } catch (IOException e) {
                throw new RuntimeException("Could not read " + file, e);
            }
        }
    }

    public void func_152649_a(GameProfile profile) {
        profiles.put(profile.getId(), profile);
    }

    /** The profile of that name, or null. */
    public GameProfile func_152655_a(String name) {
        for (GameProfile profile : profiles.values())
            if (profile.getName().equalsIgnoreCase(name))
                return profile;
        return null;
    }

    public GameProfile func_152652_a(UUID uuid) {
        return profiles.get(uuid);
    }

    public void func_152658_c() {
        List<String> lines = new ArrayList<>();
        for (GameProfile profile : profiles.values())
            lines.add(profile.getId() + " " + profile.getName());
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}
