/*
 * Runs the admin side of the plot commands: each public method takes the requesting
 * ServerPlayerEntity, reads or changes plot state, reports the outcome in chat and returns 1 on
 * success or 0 on failure. Plots either arrive as already resolved Plot objects or are searched
 * for in the shared static PlotManager.PLOTS list, and admin build rights are kept in the static
 * PlotManager.CAN_BUILD_PLAYERS collection. Nearly every chat message is built the same way, by
 * chaining Main.WPPrefix and a coloured StringTextComponent onto an empty component and sending it
 * through Main.sendChatMessage. The class holds no fields, so calls need no set order. createPlot
 * and setPos share the same corner sorting and column scan but apply different conflict rules.
 */
package net.braratia.wildplots.commands;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class AdminCommands {

    /**
     * Returns a new instance on every call rather than a shared one; because the class has no
     * fields, any two instances behave the same.
     */
    public static AdminCommands INSTANCE() {
        return new AdminCommands();
    }

    /**
     * Owner-only variant of localize: it shows the plot's center only when the plot's owner UUID
     * equals Utilities.getUUID(player). A null plot and a plot owned by someone else get the same
     * refusal, so the caller cannot tell them apart. Unlike localize, clicking only suggests the
     * three center values and does not teleport.
     */
    public int localizeNotOP(ServerPlayerEntity player, Plot plot) {
        if (plot != null && plot.getOwnerUUID().equals(Utilities.getUUID(player))) {

            StringTextComponent s = new StringTextComponent(TextFormatting.GREEN + "Plot block is on "
                    + TextFormatting.GOLD + plot.getBlockPosCenter().func_177958_n() + " "
                    + plot.getBlockPosCenter().func_177956_o() + " "
                    + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + ". Click to copy.");

            HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                    new StringTextComponent(TextFormatting.YELLOW + "Copy to command shell"));
            // SUGGEST_COMMAND places the bare three numbers, for example "120 64 -35", into the
            // player's chat input without running anything; the hover text set next tells the
            // player this.
            s.func_150256_b().func_150241_a(new ClickEvent(
                    ClickEvent.Action.SUGGEST_COMMAND, plot.getBlockPosCenter().func_177958_n() + " "
                    + plot.getBlockPosCenter().func_177956_o() + " "
                    + plot.getBlockPosCenter().func_177952_p()));
            s.func_150256_b().func_150209_a(hover);
            // The prefix is chained first and the body second, so the plugin tag appears at the
            // start of the line.
            ITextComponent component = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(s);

            Main.sendChatMessage(player, component);
            return 1;
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "You haven't claimed this terrain.")));
            return 0;
        }
    }

    /**
     * Operator variant: it reports the center of any plot regardless of owner, and the text can be
     * clicked to teleport there. A null plot means no plot was resolved, and the method returns 0.
     */
    public int localize(ServerPlayerEntity player, Plot plot) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else {
            StringTextComponent s = new StringTextComponent(TextFormatting.GREEN + "Plot block is on "
                    + TextFormatting.GOLD + plot.getBlockPosCenter().func_177958_n() + " "
                    + plot.getBlockPosCenter().func_177956_o() + " "
                    + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + ". Click to teleport.");
            HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                    new StringTextComponent(TextFormatting.YELLOW + "Click to teleport"));
            // RUN_COMMAND has the client execute "/tp" followed by the three center values when
            // the text is clicked, for example "/tp 120 64 -35".
            s.func_150256_b().func_150241_a(new ClickEvent(
                    ClickEvent.Action.RUN_COMMAND, "/tp " + plot.getBlockPosCenter().func_177958_n() + " "
                    + plot.getBlockPosCenter().func_177956_o() + " "
                    + plot.getBlockPosCenter().func_177952_p()));
            s.func_150256_b().func_150209_a(hover);

            ITextComponent component = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(s);
            Main.sendChatMessage(player, component);
            return 1;
        }
    }

    /**
     * Lists every plot in PlotManager.PLOTS whose owner UUID string equals the UUID of the single
     * selected profile. Exactly one profile is accepted; more than one, or none, is refused before
     * any scan.
     */
    public int getPlayerPlots(ServerPlayerEntity player, List<GameProfile> profiles) {
        if (profiles.size() > 1) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(
                            new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        } else if (profiles.size() == 0) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        } else {
            GameProfile profile = profiles.get(0);
            // Owner UUIDs are compared as strings, so the profile id is turned into a String with
            // toString before the equality test.
            String uuid = profile.getId().toString();
            ArrayList<Plot> plots = new ArrayList<>();
            // A linear scan over the whole shared list, so results appear in the order they have
            // in PLOTS.
            for (Plot pl : PlotManager.PLOTS) {
                if (pl.getOwnerUUID().equals(uuid))
                    plots.add(pl);
            }
            // An empty result produces a single red line and returns 0, with no header or footer.
            if (plots.isEmpty()) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(
                                new StringTextComponent(TextFormatting.RED + "This player not owns any plot.")));
                return 0;
            } else {
                StringTextComponent sStart = new StringTextComponent(
                        TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                                + "------------" + TextFormatting.GREEN + " PlotManager " + TextFormatting.AQUA + ""
                                + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------\n");
                // si starts with the count line and each plot line is chained onto it, so the
                // final message reads header, count, one line per plot, footer.
                ITextComponent si = new StringTextComponent(
                        TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> "
                                + TextFormatting.GREEN + "Found plots: " + TextFormatting.DARK_AQUA + plots.size()
                                + "\n");
                // i is increased before each line is built, so numbering starts at 1: with three
                // plots the lines read "Plot 1/3", "Plot 2/3", "Plot 3/3".
                int i = 0;
                for (Plot plot : plots) {
                    i++;
                    // Each line shows the three center values. After "W:" comes a value read
                    // through the plot's world, and after "D:" the toString of the lookup of
                    // plot.getDimension() in Registry.field_212622_k.
                    StringTextComponent s = new StringTextComponent(
                            TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> "
                                    + TextFormatting.GREEN + "Plot " + i + "/" + plots.size() + ": "
                                    + TextFormatting.DARK_AQUA + plot.getBlockPosCenter().func_177958_n() + " "
                                    + plot.getBlockPosCenter().func_177956_o() + " "
                                    + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + " | W:"
                                    + TextFormatting.DARK_AQUA + plot.getWorld().func_72912_H().func_76065_j()
                                    + TextFormatting.GREEN + " | D:" + TextFormatting.DARK_AQUA
                                    + Registry.field_212622_k.func_177774_c(plot.getDimension()).toString()
                                    + "\n");
                    si.func_150257_a(s);
                }
                // The footer of dashes closes the block; header, body and footer are chained onto
                // a fresh empty component and sent as one chat message.
                StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD
                        + TextFormatting.STRIKETHROUGH + "--------------------------------");
                Main.sendChatMessage(player,
                        new StringTextComponent("").func_150257_a(sStart).func_150257_a(si).func_150257_a(sEnd));
                return 1;
            }
        }
    }

    /**
     * Follows the same flow as getPlayerPlots, but it matches plots whose getFriendsUUID() list
     * contains the profile's UUID string. Each line also names the plot's owner through
     * Utilities.getUUIDName.
     */
    public int getPlayerFriendPlots(ServerPlayerEntity player, List<GameProfile> profiles) {
        if (profiles.size() > 1) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(
                            new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        } else if (profiles.size() == 0) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        } else {
            GameProfile profile = profiles.get(0);
            String uuid = profile.getId().toString();
            ArrayList<Plot> plots = new ArrayList<>();
            for (Plot pl : PlotManager.PLOTS) {
                // The break after a match adds each plot at most once, even if its friend list
                // holds the same UUID twice; a list of ["u","u"] still gives one entry.
                for (String s : pl.getFriendsUUID()) {
                    if (s.equals(uuid)) {
                        plots.add(pl);
                        break;
                    }
                }
            }
            // As in getPlayerPlots, no match gives a single red message and 0 instead of an empty
            // listing.
            if (plots.isEmpty()) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(new StringTextComponent(
                                TextFormatting.RED + "This player isn't added anywhere as friend.")));
                return 0;
            } else {
                StringTextComponent sStart = new StringTextComponent(
                        TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                                + "------------" + TextFormatting.GREEN + " PlotManager " + TextFormatting.AQUA + ""
                                + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------\n");
                ITextComponent si = new StringTextComponent(
                        TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> "
                                + TextFormatting.GREEN + "Found plots: " + TextFormatting.DARK_AQUA + plots.size()
                                + "\n");
                int i = 0;
                for (Plot plot : plots) {
                    i++;
                    StringTextComponent s = new StringTextComponent(
                            TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> "
                                    + TextFormatting.GREEN + "Plot " + i + "/" + plots.size() + ": "
                                    + TextFormatting.DARK_AQUA + plot.getBlockPosCenter().func_177958_n() + " "
                                    + plot.getBlockPosCenter().func_177956_o() + " "
                                    + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + " : "
                                    + TextFormatting.DARK_AQUA + Utilities.getUUIDName(plot.getOwnerUUID(),
                                            player.func_184102_h())
                                    + TextFormatting.GREEN + " | W:" + TextFormatting.DARK_AQUA
                                    + plot.getWorld().func_72912_H().func_76065_j() + TextFormatting.GREEN
                                    + " | D:" + TextFormatting.DARK_AQUA
                                    + Registry.field_212622_k.func_177774_c(plot.getDimension()).toString()
                                    + "\n");
                    si.func_150257_a(s);
                }
                StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD
                        + TextFormatting.STRIKETHROUGH + "--------------------------------");
                Main.sendChatMessage(player,
                        new StringTextComponent("").func_150257_a(sStart).func_150257_a(si).func_150257_a(sEnd));
                return 1;
            }
        }
    }

    /**
     * Changes a plot's stored size. It refuses a null plot and a size equal to the current one, so
     * repeating a command reports "already set" and returns 0 without rewriting the value. Any
     * other int is passed unchanged to Plot.setSize.
     */
    public int setSize(ServerPlayerEntity player, Plot plot, int size) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else if (plot.getSize() == size) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "That size is already set.")));
            return 0;
        } else {
            // oldSize must be read before setSize is called. The message then calls getSize again,
            // so it shows what the Plot actually stored, for example "from 16 to 32".
            int oldSize = plot.getSize();
            plot.setSize(size);
            Main.sendChatMessage(player,
                    new StringTextComponent("").func_150257_a(Main.WPPrefix)
                            .func_150257_a(new StringTextComponent(
                                    TextFormatting.GREEN + "Changed plot size from " + TextFormatting.AQUA + oldSize
                                            + TextFormatting.GREEN + " to " + TextFormatting.AQUA + plot.getSize()
                                            + TextFormatting.GREEN + ".")));
            return 1;
        }
    }

    /**
     * Switches the caller's membership in the shared PlotManager.CAN_BUILD_PLAYERS collection:
     * true adds the caller's UUID and false removes it. The contains check runs first, so a
     * repeated enable or disable reports "already" and returns 0; this also keeps the UUID from
     * being added twice.
     */
    public int adminPrivileges(ServerPlayerEntity player, boolean privileges) {
        if (privileges) {
            if (!PlotManager.CAN_BUILD_PLAYERS.contains(Utilities.getUUID(player))) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(
                                new StringTextComponent(TextFormatting.GREEN + "Admin privileges enabled.")));
                // The collection is static state shared with PlotManager, so the change outlasts
                // this call.
                PlotManager.CAN_BUILD_PLAYERS.add(Utilities.getUUID(player));
                return 1;
            } else {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(
                                new StringTextComponent(TextFormatting.RED + "Admin privileges are already enabled.")));
                return 0;
            }
        } else {
            if (PlotManager.CAN_BUILD_PLAYERS.contains(Utilities.getUUID(player))) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(
                                new StringTextComponent(TextFormatting.GREEN + "Admin privileges disabled.")));
                PlotManager.CAN_BUILD_PLAYERS.remove(Utilities.getUUID(player));
                return 1;
            } else {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(
                                new StringTextComponent(TextFormatting.RED + "Admin privileges are already disabled.")));
                return 0;
            }
        }
    }

    /**
     * Creates a plot spanning pos1 and pos2, with the given owner UUID and center, in the caller's
     * current world. The corners are sorted on each axis. Each column in the range is then tested
     * with PlotManager.isPlotAllowed at a fixed height of 63, and any failing column stops
     * creation and reports a position there. center is passed on as given and is not checked
     * against the corners.
     */
    public int createPlot(ServerPlayerEntity player, String ownerUUID, BlockPos pos1, BlockPos pos2, BlockPos center) {
        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                .func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Creating admin plot...")));
        // The corners may arrive in either order, so the values are sorted so that x1<=x2 and
        // z1<=z2 before the loop. For example, 10 for pos1 and -5 for pos2 give x1=-5 and x2=10.
        // Equal values take the else branch and give x1==x2.
        int x1mutable = pos1.func_177958_n(), x2mutable = pos2.func_177958_n(),
                z1mutable = pos1.func_177952_p(), z2mutable = pos2.func_177952_p();
        int x1 = 0, x2 = 0;
        int z1 = 0, z2 = 0;
        if (x1mutable < x2mutable) {
            x1 = x1mutable;
            x2 = x2mutable;
        } else {
            x1 = x2mutable;
            x2 = x1mutable;
        }
        if (z1mutable < z2mutable) {
            z1 = z1mutable;
            z2 = z2mutable;
        } else {
            z1 = z2mutable;
            z2 = z1mutable;
        }
        boolean canPlace = true;
        BlockPos invalid = null;
        // The bounds are half-open: x runs from x1 to x2-1 and z from z1 to z2-1, so x1=-5 and
        // x2=10 check columns -5 through 9. When x1==x2 or z1==z2, no column is tested and
        // canPlace stays true.
        for (int x = x1; x < x2; x++) {
            for (int z = z1; z < z2; z++) {
                if (!PlotManager.isPlotAllowed(player.func_71121_q(), new BlockPos(x, 63, z))) {
                    canPlace = false;
                    // The reported position comes from Utilities.getY for the failing column
                    // instead of from the fixed probe height.
                    invalid = Utilities.getY(player.func_71121_q(), new BlockPos(x, 63, z));
                    break;
                }
            }
        }
        // invalid is non-null here, because canPlace only becomes false in the same branch that
        // assigns invalid.
        if (!canPlace) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to create. Found existing plot at "
                            + TextFormatting.GRAY + invalid.func_177958_n() + " " + invalid.func_177956_o() + " "
                            + invalid.func_177952_p())));
            return 0;
        } else {
            // The Plot receives pos1 and pos2 as they arrived, not the sorted values, so their
            // original order is kept.
            Plot p = new Plot(player.func_71121_q(), center, pos1, pos2, ownerUUID,
                    player.func_71121_q().func_201675_m().func_186058_p());
            // This method does not add p to PlotManager.PLOTS itself. The plot counts as created
            // only if the list already contains it once the constructor returns; otherwise the
            // caller sees "Unable to create this plot."
            if (p != null && PlotManager.PLOTS.contains(p)) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Successfully created plot.")));
                return 1;
            } else {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                        new StringTextComponent(TextFormatting.RED + "Unable to create this plot.")));
                return 0;
            }
        }
    }

    /**
     * Moves an existing plot to new corners and a new center. It uses the same corner sorting and
     * half-open column scan as createPlot, but a column blocks the move only when a plot with a
     * different owner is there. Overlapping the plot's own current area, or another plot with the
     * same owner, is therefore allowed.
     */
    public int setPos(ServerPlayerEntity player, Plot plot, BlockPos pos1, BlockPos pos2, BlockPos center) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                    new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.GOLD + "Resizing plot...")));
            int x1mutable = pos1.func_177958_n(), x2mutable = pos2.func_177958_n(),
                    z1mutable = pos1.func_177952_p(), z2mutable = pos2.func_177952_p();
            int x1 = 0, x2 = 0;
            int z1 = 0, z2 = 0;
            if (x1mutable < x2mutable) {
                x1 = x1mutable;
                x2 = x2mutable;
            } else {
                x1 = x2mutable;
                x2 = x1mutable;
            }
            if (z1mutable < z2mutable) {
                z1 = z1mutable;
                z2 = z2mutable;
            } else {
                z1 = z2mutable;
                z2 = z1mutable;
            }
            boolean canPlace = true;
            BlockPos invalid = null;
            for (int x = x1; x < x2; x++) {
                for (int z = z1; z < z2; z++) {
                    // getPlotAtInPosition is called twice per column, once for the null test and
                    // once for the owner comparison. The null test must come first, because the
                    // result of the second call is dereferenced.
                    if (PlotManager.getPlotAtInPosition(player.func_71121_q(),
                            new BlockPos(x, 63, z)) != null
                            && !(PlotManager
                                    .getPlotAtInPosition(player.func_71121_q(), new BlockPos(x, 63, z))
                                    .getOwnerUUID().equals(plot.getOwnerUUID()))) {
                        canPlace = false;
                        invalid = Utilities.getY(player.func_71121_q(), new BlockPos(x, 63, z));
                        break;
                    }
                }
            }
            // invalid is again set wherever canPlace became false, so the coordinates can be read
            // here.
            if (!canPlace) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                        .func_150257_a(
                                new StringTextComponent(TextFormatting.RED + "Unable to resize. Found existing plot at "
                                        + TextFormatting.GRAY + invalid.func_177958_n() + " " + invalid.func_177956_o()
                                        + " " + invalid.func_177952_p())));
                return 0;
            } else {
                // The corners are stored as received, not sorted, and only after the whole scan
                // has passed, so a refused resize leaves the plot untouched.
                plot.setBlockPos1(pos1);
                plot.setBlockPos2(pos2);
                plot.setBlockPosCenter(center);
                // Every successful resize replaces the stored size with -1, so a value set earlier
                // through setSize does not survive a change of position.
                plot.setSize(-1);
                // The debug line records the new corners, center and size as read back from the
                // plot after the setters ran.
                Main.LOGGER.debug("Resized plot. " + plot.getBlockPos1() + " >>> " + plot.getBlockPos2() + " | C: "
                        + plot.getBlockPosCenter() + " | S: " + plot.getSize());
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                        new StringTextComponent(TextFormatting.GREEN + "Successfully resized plot.")));
                return 1;
            }
        }
    }

    /**
     * Sets the plot's PVP flag and echoes it by reading isPvp back, so the message shows the
     * stored state. mobGrief, invincibility, monsterSpawn and canItemClick below use the same
     * pattern: refuse a null plot, set the flag, then echo it.
     */
    public int pvp(ServerPlayerEntity player, Plot plot, boolean pvp) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                    new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else {
            plot.setPvp(pvp);
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                    new StringTextComponent(
                            TextFormatting.GREEN + "PVP on this plot: " + TextFormatting.DARK_AQUA + plot.isPvp())));
            return 1;
        }
    }

    /**
     * Sets the mob-grief flag. Setting a value equal to the current one still returns 1, unlike
     * setSize, which refuses unchanged values.
     */
    public int mobGrief(ServerPlayerEntity player, Plot plot, boolean mobGrief) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                    new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else {
            plot.setMobGrief(mobGrief);
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.GREEN + "MobGrief on this plot: "
                            + TextFormatting.DARK_AQUA + plot.isMobGrief())));
            return 1;
        }
    }

    /**
     * Sets the invincibility flag and reports isInvincibility as read back from the plot; only a
     * null plot returns 0.
     */
    public int invincibility(ServerPlayerEntity player, Plot plot, boolean invincibility) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                    new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else {
            plot.setInvincibility(invincibility);
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Invincibility on this plot: "
                            + TextFormatting.DARK_AQUA + plot.isInvincibility())));
            return 1;
        }
    }

    /**
     * Sets the monster-spawn flag. The value comes straight from the command argument, and nothing
     * is checked beyond the plot being non-null.
     */
    public int monsterSpawn(ServerPlayerEntity player, Plot plot, boolean monsterSpawn) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                    new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else {
            plot.setMonsterSpawn(monsterSpawn);
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.GREEN + "MonsterSpawn on this plot: "
                            + TextFormatting.DARK_AQUA + plot.isMonsterSpawn())));
            return 1;
        }
    }

    /**
     * Sets the item-click flag and reports isCanItemClick as read back after the change; it
     * returns 0 only when no plot was found.
     */
    public int canItemClick(ServerPlayerEntity player, Plot plot, boolean canItemClick) {
        if (plot == null) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(
                    new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        } else {
            plot.setCanItemClick(canItemClick);
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.GREEN + "CanItemClick on this plot: "
                            + TextFormatting.DARK_AQUA + plot.isCanItemClick())));
            return 1;
        }
    }
}
