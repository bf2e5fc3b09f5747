/*
 * Part of the launcher that stands in for the host (the game server with Forge). Not the host
 * itself: the state the stand-in shares across its parts.
 */
package standin;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public final class Host {

    /** The game directory (--dir). */
    public static Path gameDir = Paths.get("run");
    /** True with --dedicated: no client, no particles made. */
    public static boolean dedicated;
    /** Mod ids besides wildplots that ModList reports as loaded (--mods a,b). */
    public static final Set<String> extraMods = new HashSet<>();
    /** The running server, once started. */
    public static MinecraftServer server;

    private Host() {
    }
}
