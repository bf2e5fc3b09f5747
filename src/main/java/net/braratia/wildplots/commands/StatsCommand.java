/*
 * Sends one chat message with the total number of plots and the total friend count reported by
 * PlotManager, framed by the header and footer banners. Both numbers are read at the moment of the
 * call.
 */
package net.braratia.wildplots.commands;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.PlotManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class StatsCommand
{
    /**
     * Each call creates a new instance; the class has no state.
     */
    public static StatsCommand INSTANCE()
    {
        return new StatsCommand();
    }

    /**
     * Sends mod statistics
     */
    public int stats(ServerPlayerEntity player)
    {
        StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "------------" + TextFormatting.GREEN + " PlotManager " + TextFormatting.AQUA + "" + TextFormatting.BOLD
                + TextFormatting.STRIKETHROUGH + "------------\n");
        StringTextComponent si1 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Total plot count: " + TextFormatting.DARK_AQUA + PlotManager.PLOTS.size() + "\n");
        // The total comes from PlotManager.getAllFriendCount, which is computed outside this
        // class.
        StringTextComponent si2 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Total friends count: " + TextFormatting.DARK_AQUA + PlotManager.getAllFriendCount());
        StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "--------------------------------");
        Main.sendChatMessage(player,
                new StringTextComponent("").func_150257_a(sStart).func_150257_a(si1).func_150257_a(si2).func_150257_a(sEnd));
        return 1;
    }


}
