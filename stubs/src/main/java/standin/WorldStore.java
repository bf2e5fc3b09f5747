/*
 * Part of the launcher that stands in for the host (the game server). Not the host itself: it
 * saves each world's changed blocks, tile entities and saved data, and reads them back.
 */
package standin;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public final class WorldStore {

    private WorldStore() {
    }

    public static void load(MinecraftServer server) {
    }

    public static void save(MinecraftServer server) {
        for (ServerWorld world : server.func_212370_w())
            world.func_217481_x().func_212775_b();
    }
}
