/*
 * Stand-in for part of the host (the game client). Not the host itself: it only lets the mod run
 * on the launcher in package standin.
 */
package net.minecraft.client;

import net.minecraft.client.particle.ParticleManager;
import net.minecraft.server.MinecraftServer;
import standin.Host;

/** The client of the default (integrated) mode; there is none on a dedicated server. */
public class Minecraft {

    private static Minecraft instance;

    public final ParticleManager field_71452_i = new ParticleManager();

    public static Minecraft func_71410_x() {
        if (Host.dedicated)
            return null;
        if (instance == null)
            instance = new Minecraft();
        return instance;
    }

    /** The integrated server. */
    public MinecraftServer func_71401_C() {
        return Host.server;
    }
}
