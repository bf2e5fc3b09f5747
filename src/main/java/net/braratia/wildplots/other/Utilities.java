package net.braratia.wildplots.other;

import java.util.Random;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.World;

/**
 * Helpers shared by the plot code: player UUIDs as the text plots store, names, heights,
 * distances and random numbers.
 */
public class Utilities {

    private static final Random RANDOM = new Random();

    public static String getUUID(PlayerEntity player) {
        return player.func_110124_au().toString();
    }

    /**
     * The online player with that UUID, or null when offline or when the text is no UUID.
     */
    public static PlayerEntity getPlayerByUUID(String uuid, MinecraftServer server) {
        try {
            return server.func_184103_al().func_177451_a(UUID.fromString(uuid));
        } catch (Exception e) {
            return null;
        }
    }

    public static PlayerEntity getPlayerByUUID(String uuid, World world) {
        return getPlayerByUUID(uuid, world.func_73046_m());
    }

    /**
     * The online player's name, else the name of the profile the server remembers, else the text
     * itself.
     */
    public static String getUUIDName(String uuid, MinecraftServer server) {
        PlayerEntity player = getPlayerByUUID(uuid, server);
        if (player != null)
            return player.func_146103_bH().getName();
        try {
            GameProfile profile = server.func_152358_ax().func_152652_a(UUID.fromString(uuid));
            if (profile != null)
                return profile.getName();
        } catch (Exception e) {
        }
        return uuid;
    }

    public static String getUUIDName(String uuid, World world) {
        return getUUIDName(uuid, world.func_73046_m());
    }

    /**
     * The same x and z at the surface: one above the highest block that is not air.
     */
    public static BlockPos getY(World world, BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            if (!world.func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())))
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public static double getDistance(BlockPos pos1, BlockPos pos2) {
        double x = pos1.func_177958_n() - pos2.func_177958_n();
        double y = pos1.func_177956_o() - pos2.func_177956_o();
        double z = pos1.func_177952_p() - pos2.func_177952_p();
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int rint(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static double rdoub(double min, double max) {
        return min + RANDOM.nextDouble() * (max - min);
    }

    /**
     * The text in the given colour; clicking it suggests the UUID.
     */
    public static ITextComponent UUIDComponent(TextFormatting color, String text, String uuid) {
        StringTextComponent component = new StringTextComponent(color + text);
        component.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, uuid));
        component.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new StringTextComponent(TextFormatting.YELLOW + "Click to suggest the UUID")));
        return component;
    }
}
