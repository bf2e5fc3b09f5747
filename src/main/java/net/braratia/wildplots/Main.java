/*
 * Acts as the mod's entry point. The constructor hooks the lifecycle handlers onto the mod event
 * bus and the game bus, registers the config and decorates the shared chat prefix. Common setup
 * then registers the block and player event handlers, records a version change in CommonConfig,
 * and fixes the plot tier sizes, from which it derives maxPlotSize. Each server start registers
 * commands and rebuilds the static data list with one PlotData per world, which markDataDirty
 * later walks. The static helpers send chat, play sounds, look up registry entries, fetch text
 * over the network and print framed log banners.
 */
package net.braratia.wildplots;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import net.braratia.wildplots.commands.WPCommand;
import net.braratia.wildplots.core.config.CommonConfig;
import net.braratia.wildplots.core.config.Key;
import net.braratia.wildplots.core.config.WPConfig;
import net.braratia.wildplots.core.data.PlotData;
import net.braratia.wildplots.core.particle.WPParticles;
import net.braratia.wildplots.core.particle.particles.AlarmParticle;
import net.braratia.wildplots.core.particle.particles.PlotBarrierParticle;
import net.braratia.wildplots.core.particle.particles.PlotBreakParticle;
import net.braratia.wildplots.core.particle.particles.PlotMagicParticle;
import net.braratia.wildplots.core.particle.particles.PlotUpgradeParticle;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.core.plot.PlotTier;
import net.braratia.wildplots.event.PBlockEvent;
import net.braratia.wildplots.event.PlayerEvent;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("wildplots")
public class Main {

    /**
     * Compared with CommonConfig.currentVersion in setup to detect an upgrade, and also shown in
     * the prefix hover text and in the info banners.
     */
    public static final String version = "2.0";
    public static final String modid = "wildplots";
    public static final Logger LOGGER = LogManager.getLogger(modid);
    /**
     * The formatting codes apply in order: a bold dark aqua opening bracket, a bold green tag, a
     * bold dark aqua closing bracket, then aqua for whatever text follows the prefix.
     */
    public static final String Prefix = TextFormatting.DARK_AQUA + TextFormatting.BOLD.toString() + "[" + TextFormatting.GREEN + TextFormatting.BOLD.toString() + "WP" + TextFormatting.DARK_AQUA + TextFormatting.BOLD.toString() + "] " + TextFormatting.AQUA;
    /**
     * A single shared mutable component. The constructor attaches hover and click events to it, so
     * every message built from it carries those events.
     */
    public static StringTextComponent WPPrefix = new StringTextComponent(Prefix);
    public static boolean isFullYEnabled = true;

    /**
     * Starts at zero and only grows in setup, up to the largest size among the non-admin tiers.
     */
    public static int maxPlotSize = 0;
    public static int maxFriendCount = 10;
    public static int maxPatronFriendCount = 25;

    /**
     * Holds one PlotData per server world. It is cleared and refilled on each server start, and
     * markDataDirty iterates it.
     */
    public static ArrayList<PlotData> data = new ArrayList<PlotData>();

    public static boolean isDedicatedServer = false;
    /**
     * Set only when the dedicated server setup event fires, so it stays null on any other side.
     */
    public static FMLDedicatedServerSetupEvent dedicated = null;
    public static boolean usingWildNature = false;
    /**
     * Becomes true in setup only when the stored config version differs from version.
     */
    public static boolean loadedNewVersion = false;

    public Main() {
        LOGGER.info("Initializing WildPlots Mod");
        instance = this;

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onServerStarting);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onDedicatedServerStarting);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onLoadDone);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::registerParticles);
        MinecraftForge.EVENT_BUS.register(this);

        WPConfig.register(ModLoadingContext.get());

        WPPrefix.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                new StringTextComponent(TextFormatting.GOLD + "WildPlots " + TextFormatting.LIGHT_PURPLE + version)));
        WPPrefix.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://modsite.example"));
        // Checked in the constructor, so usingWildNature is settled before setup reads it to
        // choose tier sizes.
        usingWildNature = ModList.get().isLoaded("wildnature");

        if (usingWildNature) {
            LOGGER.info("Using WildPlots with WildNature.");
        } else {
            LOGGER.info("Using WildPlots without WildNature. Download at https://modsite.example/downloads");
        }
    }

    /**
     * Each PBlockEvent handler is bound to its own new instance, so any state kept in that class
     * is not shared between handlers.
     */
    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("Setup...");

        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onExplode);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onUse);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onItemClick);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onBlockBroken);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onBlockPlaced);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onFluid);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onFarmlandTrample);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onHurt);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onAttack);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onMobGrief);
        MinecraftForge.EVENT_BUS.addListener(new PBlockEvent()::onMobSpawn);
        MinecraftForge.EVENT_BUS.addListener(new PlayerEvent()::onPlayerJoin);

        LOGGER.info("Using Version " + CommonConfig.currentVersion + " / " + version);
        // On a mismatch it sets loadedNewVersion and writes version back into the config, so the
        // next start with the same build sees no change.
        if (!CommonConfig.currentVersion.get().equals(version)) {
            loadedNewVersion = true;
            LOGGER.info("Using new version! Current: " + version);
            CommonConfig.currentVersion.set(version);
        }

        // Without the companion mod, the tiers get fixed sizes from 30 up to 250. Tiers flagged
        // isWildNature are set to 0, so they can never raise maxPlotSize.
        if (!usingWildNature) {
            PlotTier.IRON.setSize(30);
            PlotTier.GOLD.setSize(50);
            PlotTier.DIAMOND.setSize(75);
            PlotTier.EMERALD.setSize(100);
            PlotTier.OBSIDIAN.setSize(125);
            PlotTier.ENDER.setSize(150);
            PlotTier.NETHER_STAR.setSize(200);
            PlotTier.PATRON.setSize(250);
            for (PlotTier value : PlotTier.values()) {
                if (value.isWildNature())
                    value.setSize(0);
            }
        }

        // ADMIN is skipped. With the sizes set above, maxPlotSize ends at PATRON's 250 unless
        // another tier returned by getValues is larger. With the companion mod loaded, the result
        // depends on the tiers' own sizes.
        for (PlotTier value : PlotTier.getValues())
            if (!(value == PlotTier.ADMIN)) {
                if (value.getSize() > maxPlotSize)
                    maxPlotSize = value.getSize();
            }

        LOGGER.info("Max plot size is set to " + maxPlotSize);
    }

    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent e) {
        LOGGER.debug("Registering commands");

        WPCommand.register(e.getCommandDispatcher());

        // Each world keeps its own PlotData, saved under PlotData.DATA_NAME. The supplier builds
        // a fresh one when none is stored. A new start drops the data and plots of an earlier one.
        data.clear();
        PlotManager.PLOTS.clear();
        // Runs once for each world the server reports. The lambda captures w, so a newly built
        // PlotData is tied to the world it belongs to.
        for (ServerWorld s : e.getServer().func_212370_w()) {
            LOGGER.info("Loading plots data for world " + s.func_72912_H().func_76065_j());
            ServerWorld w = (ServerWorld) s.func_201672_e();
            PlotData d = w.func_217481_x().func_215752_a(() -> new PlotData(w), PlotData.DATA_NAME);
            // Entries follow the order in which the server iterates its worlds.
            data.add(d);
        }
    }

    @SubscribeEvent
    public void registerParticles(ParticleFactoryRegisterEvent event) {
        LOGGER.debug("Registering particle factories...");
        Minecraft.func_71410_x().field_71452_i.func_215234_a(WPParticles.ALARM, AlarmParticle.Factory::new);
        Minecraft.func_71410_x().field_71452_i.func_215234_a(WPParticles.PLOT_BARRIER, PlotBarrierParticle.Factory::new);
        Minecraft.func_71410_x().field_71452_i.func_215234_a(WPParticles.PLOT_UPGRADE, PlotUpgradeParticle.Factory::new);
        Minecraft.func_71410_x().field_71452_i.func_215234_a(WPParticles.PLOT_MAGIC, PlotMagicParticle.Factory::new);
        Minecraft.func_71410_x().field_71452_i.func_215234_a(WPParticles.PLOT_BREAK, PlotBreakParticle.Factory::new);
    }

    public void onLoadDone(FMLLoadCompleteEvent e) {
        info("Loaded WildPlots");
    }

    @SubscribeEvent
    public void onDedicatedServerStarting(FMLDedicatedServerSetupEvent e) {
        LOGGER.info("Dedicated Server starting");
        isDedicatedServer = true;
        dedicated = e;
        info("Loaded on Dedicated Server. Consider supporting our mod on https://patreon.com/examplecreator");
    }

    /**
     * Gson maps a JSON array onto Key objects. The array is copied into a fresh ArrayList, so
     * callers can add or remove entries.
     */
    private static ArrayList<Key> parseKeys(String json) {
        Gson gson = new Gson();
        Key[] array = gson.fromJson(json, Key[].class);
        ArrayList<Key> list = new ArrayList<>(Arrays.asList(array));
        return list;
    }

    /**
     * Reads the whole response body line by line and appends a newline after each line, so a
     * non-empty result ends with a newline and an empty body gives "". Any failure, from a
     * malformed URL to a lost connection, is logged and returns null, so callers must check for
     * null.
     */
    public static String readFromURL(String sURL) {
        try {
            URL url = new URL(sURL);
            URLConnection con = url.openConnection();
            // try-with-resources closes the reader, and the stream under it, both on return and on
            // exception.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = in.readLine()) != null) {
                    builder.append(line + "\n");
                }
                return builder.toString();
            }
        } catch (Exception e) {
            LOGGER.warn("Cannot connect! Is the server unreachable?");
            return null;
        }
    }

    /**
     * Returns true for a 404 and also for any exception, so an unreachable host counts the same as
     * a missing page. Every other status code, including 500, returns false.
     */
    public static boolean is404(String url) {
        LOGGER.debug("Testing " + url + " for 404 exception...");
        try {
            URL u = new URL(url);
            HttpURLConnection huc = (HttpURLConnection) u.openConnection();
            huc.setRequestMethod("GET");
            huc.connect();
            int code = huc.getResponseCode();
            LOGGER.debug("Response code: " + code);
            return code == 404;
        } catch (Exception e) {
            LOGGER.warn("Exception during 404 test: " + e.getLocalizedMessage());
            return true;
        }
    }

    /**
     * Makes the same call on every PlotData in data, so it only covers the worlds loaded by the
     * latest onServerStarting.
     */
    public static void markDataDirty() {
        for (PlotData datum : data) {
            datum.func_76185_a();
        }
    }


    /**
     * Wraps the text in a plain component with no prefix; callers add Prefix or WPPrefix
     * themselves.
     */
    public static void sendChatMessage(PlayerEntity entity, String message) {
        entity.func_145747_a(new StringTextComponent(message));
    }

    public static void sendChatMessage(PlayerEntity entity, ITextComponent message) {
        entity.func_145747_a(message);
    }

    /**
     * Copies the world's player list first, so the loop walks a snapshot rather than the live
     * collection.
     */
    public static void sendServerChatMessage(ServerWorld world, ITextComponent message) {
        ArrayList<ServerPlayerEntity> players = new ArrayList<>(world.func_217369_A());
        for (ServerPlayerEntity player : players) {
            sendChatMessage(player, message);
        }
    }

    /**
     * The string is parsed as a ResourceLocation, so an id without a colon falls into the default
     * namespace.
     */
    public static Block getBlockByID(String resLoc) {
        return Registry.field_212618_g.func_82594_a(new ResourceLocation(resLoc));
    }

    public static Item getItemByID(String resLoc) {
        return Registry.field_212630_s.func_82594_a(new ResourceLocation(resLoc));
    }

    /**
     * Every player the chain returns hears the sound at the given category, volume and pitch.
     * Unlike in sendServerChatMessage, this list is not copied first.
     */
    public static void broadcastSound(SoundEvent event, SoundCategory category, float volume, float pitch, ServerWorld world) {
        for (ServerPlayerEntity player : world.func_73046_m().func_184103_al().func_181057_v()) {
            player.func_213823_a(event, category, volume, pitch);
        }
    }

    /**
     * Frames the message in a four-line banner tagged with version, so lifecycle notices stand out
     * in the log.
     */
    public static void info(String message) {
        LOGGER.info("------------------------------------");
        LOGGER.info("---    WildPlots " + version);
        LOGGER.info("--- " + message);
        LOGGER.info("------------------------------------");
    }

    /**
     * Assigned at the start of the constructor, and null until the loader builds the mod.
     */
    public static Main instance;
}
