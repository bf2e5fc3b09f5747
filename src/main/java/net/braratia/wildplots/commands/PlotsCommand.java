/*
 * Lists every plot the calling player owns or is a friend on, sending them as one chat message
 * with each plot's position, world and dimension. A first pass over PlotManager.PLOTS collects the
 * matches. A second pass over those matches labels each one O for owner or F for friend. When
 * nothing matches, a red notice is sent and 0 is returned; otherwise 1 is returned.
 */
package net.braratia.wildplots.commands;

import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class PlotsCommand
{
    /**
     * Each call returns a new instance; the class keeps no state.
     */
    public static PlotsCommand INSTANCE()
    {
        return new PlotsCommand();
    }

    /**
     * Lists the plots the player owns or is a friend on
     */
    public int plots(ServerPlayerEntity player)
    {
        ArrayList<Plot> plots = new ArrayList<>();
        // Ownership is tested first, so an owned plot is added once even if the owner also appears
        // among its friends.
        for (Plot pl : PlotManager.PLOTS)
        {
            if (pl.getOwnerUUID().equals(Utilities.getUUID(player)))
            {
                plots.add(pl);
            }
            else
            {
                for (String s : pl.getFriendsUUID())
                {
                    if (s.equals(Utilities.getUUID(player)))
                    {
                        plots.add(pl);
                        // Stopping at the first match keeps a plot from being added twice when the
                        // player's UUID appears more than once in its friend list.
                        break;
                    }
                }
            }
        }
        // The 0 return distinguishes "no plots" from the normal result of 1.
        if (plots.isEmpty())
        {
            Main.sendChatMessage(player,
                    new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You have no plots anywhere!")));
            return 0;
        }

        String type = "";
        StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "------------" + TextFormatting.GREEN + " PlotManager " + TextFormatting.AQUA + "" + TextFormatting.BOLD
                + TextFormatting.STRIKETHROUGH + "------------\n");
        ITextComponent si = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Found plots: " + TextFormatting.DARK_AQUA + plots.size() + "\n");
        int i = 0;
        for (Plot plot : plots)
        {
            // "X" is kept only if neither test below matches. Both tests are the same as in the
            // first pass, so it can appear only if a plot's owner or friends change between the
            // two passes.
            type = "X";
            if (!plot.getOwnerUUID().equals(Utilities.getUUID(player)))
            {
                for (String s : plot.getFriendsUUID())
                {
                    if (s.equals(Utilities.getUUID(player)))
                    {
                        type = "F";
                        break;
                    }
                }
            }
            else
            {
                type = "O";
            }
            // Incremented before use, so labels run from "Plot 1/n" to "Plot n/n".
            i++;
            // The dimension is shown as its registry name, obtained from the registry lookup
            // rather than from the plot.
            StringTextComponent s = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GOLD + "[" + type + "] " + TextFormatting.GREEN + "Plot " + i + "/" + plots.size() + ": " + TextFormatting.DARK_AQUA + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p()
                    + TextFormatting.GREEN + " | W:" + TextFormatting.DARK_AQUA + plot.getWorld().func_72912_H().func_76065_j() + TextFormatting.GREEN + " | D:" + TextFormatting.DARK_AQUA
                    + Registry.field_212622_k.func_177774_c(plot.getDimension()).toString() + "\n");

            // Entries are appended to si, so si holds the count line followed by every plot line.
            si.func_150257_a(s);
        }
        ITextComponent legend = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.YELLOW + "O" + TextFormatting.DARK_GREEN + " - owner; " + TextFormatting.YELLOW + "F" + TextFormatting.DARK_GREEN + " - friend\n");
        StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "--------------------------------");
        Main.sendChatMessage(player,
                new StringTextComponent("").func_150257_a(sStart).func_150257_a(si).func_150257_a(legend).func_150257_a(sEnd));
        return 1;
    }


}
