/*
 * Removes land plots through three entry points: a player deleting their own plot, an admin
 * deleting any single plot, and an admin deleting every plot a given player owns. Each path
 * captures the plot's center position and friend list, calls plot.delete(), then sends chat
 * messages, all prefixed with Main.WPPrefix. Friends, and for the admin single delete also the
 * owner, are notified only if Utilities.getPlayerByUUID finds them on the calling player's server.
 * Only the owner path also breaks the physical plot block.
 */
package net.braratia.wildplots.commands;

import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.blocks.PlotBlock;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class DeleteCommand {


    /**
     * Returns a fresh instance on every call; the class holds no fields, so instances are
     * interchangeable.
     */
    public static DeleteCommand INSTANCE() {
        return new DeleteCommand();
    }

    /**
     * Returns 1 only when the plot was removed. A null plot and a plot owned by someone else both
     * fall through to the same "haven't claimed" message and return 0.
     */
    public int delete(ServerPlayerEntity player, Plot plot) {
        if (plot != null) {
            if (plot.getOwnerUUID().equals(Utilities.getUUID(player))) {
                BlockPos pos = plot.getBlockPosCenter();
                // If the block at the plot center is not a PlotBlock, the plot record is left
                // untouched and the player is told to ask an administrator.
                if (!(player.func_71121_q().func_180495_p(pos).func_177230_c() instanceof PlotBlock)) {
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Your plot block does not exist. Ask server administrator to delete this dummy plot.")));
                    return 0;
                } else {
                    // The friend list is copied before plot.delete(), so the notifications below
                    // don't depend on what delete does to the plot's own list.
                    ArrayList<String> friends = new ArrayList<>(plot.getFriendsUUID());
                    plot.delete();
                    // The record is deleted before the block is broken; the true argument lets the
                    // block drop for the player to collect, as the message says.
                    player.func_71121_q().func_175655_b(pos, true);
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Successfully removed plot. Plot block has been broken and is waiting for you to collect.")));

                    // Friends who are not found on the server get no message and no later notice.
                    for (String friend : friends) {
                        if (Utilities.getPlayerByUUID(friend, player.func_184102_h()) != null) {
                            Main.sendChatMessage(Utilities.getPlayerByUUID(friend, player.func_184102_h()), new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Plot on " + TextFormatting.GRAY + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " where you had friend rights has been removed.")));
                        }
                    }
                    return 1;
                }
            }
        }
        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You haven't claimed this terrain.")));
        return 0;
    }

    /**
     * Unlike delete, this skips the ownership check and does not break the plot block, so the
     * block stays in the world.
     */
    public int deleteAdmin(ServerPlayerEntity player, Plot plot) {
        if (plot != null) {
            BlockPos pos = plot.getBlockPosCenter();
            String owner = plot.getOwnerUUID();
            ArrayList<String> friends = new ArrayList<>(plot.getFriendsUUID());
            plot.delete();

            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Successfully removed plot.")));

            // The owner is notified only if found online; an offline owner gets no message.
            if (Utilities.getPlayerByUUID(owner, player.func_184102_h()) != null) {
                Main.sendChatMessage(Utilities.getPlayerByUUID(owner, player.func_184102_h()), new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Your plot has been removed by admin.")));
            }

            for (String friend : friends) {
                if (Utilities.getPlayerByUUID(friend, player.func_184102_h()) != null) {
                    Main.sendChatMessage(Utilities.getPlayerByUUID(friend, player.func_184102_h()), new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Plot on " + TextFormatting.GRAY + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " where you had friend rights has been removed by admin.")));
                }
            }
            return 1;
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
        }
        return 0;
    }

    /**
     * Always returns 1, even when the player owned no plots.
     */
    public int deleteAllAdmin(ServerPlayerEntity player, PlayerEntity toDelete) {
        int i = 0;
        // The loop walks a snapshot copy, so changes plot.delete() makes to PlotManager.PLOTS
        // during the loop cannot disturb the iteration.
        ArrayList<Plot> currentPlots = new ArrayList<>(PlotManager.PLOTS);
        for (Plot plot : currentPlots) {
            if (plot.getOwnerUUID().equals(Utilities.getUUID(toDelete))) {
                ArrayList<String> friends = new ArrayList<>(plot.getFriendsUUID());
                plot.delete();
                // Coordinates are read from the plot after delete(), relying on the plot object
                // still reporting its center.
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GOLD + "Successfully removed plot at " + TextFormatting.GRAY + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p())));
                for (String friend : friends) {
                    if (Utilities.getPlayerByUUID(friend, player.func_184102_h()) != null) {
                        Main.sendChatMessage(Utilities.getPlayerByUUID(friend, player.func_184102_h()), new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Plot on " + TextFormatting.GRAY + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p() + " where you had friend rights has been removed by admin.")));
                    }
                }
                i++;
            }
        }
        currentPlots.clear();
        currentPlots = null;

        // For example, two matching plots leave i at 2 and produce "Successfully removed 2
        // plots.", while zero matches produce "No plot has been removed.".
        if (i == 0) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "No plot has been removed.")));
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Successfully removed " + i + " plots.")));
        }

        return 1;
    }
}
