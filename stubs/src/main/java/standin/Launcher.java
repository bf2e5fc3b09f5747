/*
 * The launcher that stands in for the host (the game server with Forge). Not the host itself: it
 * loads the mod as the host would, starts a server with its three worlds, and reads typed actions
 * and commands from standard input until `stop` or the end of input.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class Launcher {

    private final MinecraftServer server;

    private Launcher(MinecraftServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--dir"))
                Host.gameDir = new File(args[++i]).toPath();
            else if (args[i].equals("--dedicated"))
                Host.dedicated = true;
            else if (args[i].equals("--mods"))
                Host.extraMods.addAll(Arrays.asList(args[++i].split(",")));
            else
                throw new IllegalArgumentException("Unknown option " + args[i]);
        }
        final PrintStream real = Output.OUT;
        System.setOut(new PrintStream(new OutputStream() {
            private final StringBuilder line = new StringBuilder();

            @Override
            public void write(int b) {
                if (b == '\n') {
                    real.println(Output.strip(new String(line.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
                    real.flush();
                    line.setLength(0);
                } else {
                    line.append((char) (b & 0xff));
                }
            }
        }, true));
        Content.init();
        ModLoader.load();
        MinecraftServer server = new MinecraftServer(Host.gameDir.toFile());
        Host.server = server;
        WorldStore.load(server);
        ModLoader.serverStarting(server);
        Launcher launcher = new Launcher(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.replaceAll("^\\s+|\r$", "");
            if (line.startsWith("#") || line.trim().isEmpty())
                continue;
            if (line.trim().equals("stop"))
                break;
            try {
                launcher.run(line);
            } catch (Exception e) {
                Output.error(line + ": " + e);
            }
            for (ServerWorld world : server.func_212370_w())
                world.runBlockEvents();
        }
        launcher.stop();
    }

    /** The online player of that name; an error when there is none. */
    public ServerPlayerEntity player(String name) {
        ServerPlayerEntity player = server.func_184103_al().func_152612_a(name);
        if (player == null)
            throw new IllegalArgumentException("No player " + name + " is online");
        return player;
    }

    /** The world of a dimension name (overworld, the_nether, the_end). */
    public ServerWorld world(String dimension) {
        DimensionType type = Registry.field_212622_k.func_82594_a(new ResourceLocation(dimension));
        if (type == null)
            throw new IllegalArgumentException("Unknown dimension " + dimension);
        return server.func_71218_a(type);
    }

    public MinecraftServer server() {
        return server;
    }

    private void run(String line) {
        String[] a = line.split("\\s+");
        if (line.startsWith("/")) {
            CommandSource console = new CommandSource(server, world("overworld"), new Vec3d(0, 0, 0), 4, "Server", null);
            server.func_195571_aL().func_197059_a(console, line);
            return;
        }
        if (a.length >= 2 && a[1].startsWith("/")) {
            ServerPlayerEntity player = player(a[0]);
            server.func_195571_aL().func_197059_a(player.func_195051_bN(), line.substring(line.indexOf('/')));
            return;
        }
        if (a.length >= 3 && a[1].equals("tab") && a[2].startsWith("/")) {
            ServerPlayerEntity player = player(a[0]);
            List<String> completions = server.func_195571_aL().complete(player.func_195051_bN(), line.substring(line.indexOf('/')));
            Output.line("[tab " + player.getName() + "]", String.join(" ", completions));
            return;
        }
        switch (a[0]) {
            case "join":
                join(a[1]);
                break;
            case "leave": {
                ServerPlayerEntity player = player(a[1]);
                // Leaving drops the player from the list and from its world without posting
                // PlayerLoggedOutEvent, unlike Forge, which posts that event when a player
                // disconnects.
                server.func_184103_al().func_181057_v().remove(player);
                player.func_71121_q().getEntities().remove(player);
                break;
            }
            case "op": {
                GameProfile profile = server.func_152358_ax().func_152655_a(a[1]);
                if (profile == null)
                    throw new IllegalArgumentException("Unknown player " + a[1]);
                server.func_184103_al().func_152605_a(profile);
                break;
            }
            case "tp": {
                ServerPlayerEntity player = player(a[1]);
                ServerWorld to = world(a.length > 5 ? a[5] : "overworld");
                // Moving the player between worlds here posts no dimension change event, unlike
                // Forge, which posts PlayerChangedDimensionEvent when a player changes dimension.
                player.func_71121_q().getEntities().remove(player);
                player.setWorld(to);
                to.getEntities().add(player);
                player.func_70107_b(Integer.parseInt(a[2]) + 0.5, Integer.parseInt(a[3]), Integer.parseInt(a[4]) + 0.5);
                break;
            }
            case "give": {
                Item item = Registry.field_212630_s.func_82594_a(new ResourceLocation(a[2]));
                if (item == null)
                    throw new IllegalArgumentException("Unknown item " + a[2]);
                player(a[1]).func_184611_a(Hand.MAIN_HAND, new ItemStack(item, a.length > 3 ? Integer.parseInt(a[3]) : 1));
                break;
            }
            case "sneak":
                player(a[1]).setSneaking(a[2].equals("on"));
                break;
            case "creative":
                player(a[1]).setCreative(a[2].equals("on"));
                break;
            case "tick":
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--)
                    tick();
                break;
            default:
                if (!Actions.run(this, a))
                    Output.error("Unknown line: " + line);
        }
    }

    private void join(String name) {
        if (server.func_184103_al().func_152612_a(name) != null)
            throw new IllegalArgumentException(name + " is already online");
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        server.func_152358_ax().func_152649_a(profile);
        ServerWorld overworld = world("overworld");
        ServerPlayerEntity player = new ServerPlayerEntity(server, overworld, profile);
        player.func_70107_b(0.5, 64, 0.5);
        server.func_184103_al().func_181057_v().add(player);
        overworld.getEntities().add(player);
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, overworld));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** One server tick: tile entities, queued block events, item cooldowns, client particles. */
    public void tick() {
        // A tick here posts no tick events, unlike Forge, which posts ServerTickEvent and
        // WorldTickEvent on its bus every tick.
        for (ServerWorld world : server.func_212370_w())
            world.tick();
        for (ServerPlayerEntity player : new ArrayList<>(server.func_184103_al().func_181057_v()))
            player.func_184811_cZ().func_185144_a();
        Client.tick();
    }

    /** Saves every world, the profiles, the operators and the config. */
    private void stop() {
        // Stopping posts no FMLServerStoppingEvent or FMLServerStoppedEvent and logs no player
        // out, unlike Forge, which posts both events and disconnects the players when the server
        // stops.
        WorldStore.save(server);
        server.func_152358_ax().func_152658_c();
        server.func_184103_al().saveOps();
        ModLoader.saveConfigs();
    }
}
