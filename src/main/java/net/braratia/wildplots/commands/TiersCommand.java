/*
 * Shows the plot tiers a player can see, with each tier's size. The tier of the given plot, if
 * there is one, is highlighted, and the configured maximum plot count per dimension is added at
 * the end. Everything is sent as one chat message, and 1 is returned.
 */
package net.braratia.wildplots.commands;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.config.CommonConfig;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotTier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class TiersCommand
{
    /**
     * Each call creates a new instance; the class holds nothing.
     */
    public static TiersCommand INSTANCE()
    {
        return new TiersCommand();
    }

    /**
     * Shows all plot tiers to the sender
     */
    public int tiers(ServerPlayerEntity player, Plot plot)
    {
        // A null plot leaves current as null, so no tier is highlighted and the PATRON tier stays
        // hidden.
        PlotTier current = null;
        if (plot != null) current = plot.getTier();
        StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "------------" + TextFormatting.GREEN + " WildPlots " + TextFormatting.AQUA + "" + TextFormatting.BOLD
                + TextFormatting.STRIKETHROUGH + "------------\n");
        ITextComponent itc = new StringTextComponent("");
        for (PlotTier value : PlotTier.getValues())
        {
            // ADMIN, NONE and null entries are never listed. PATRON is listed only when the plot's
            // own tier is PATRON, so a player without that tier, or with no plot, does not see it.
            if (value != PlotTier.ADMIN && value != PlotTier.NONE && value != null && !(value == PlotTier.PATRON && current != PlotTier.PATRON))
            {
                TextFormatting arrowColor = TextFormatting.YELLOW;
                // The tier matching the plot's own tier gets a light purple arrow instead of
                // yellow.
                if (current != null && value == current) arrowColor = TextFormatting.LIGHT_PURPLE;
                ITextComponent s = new StringTextComponent(arrowColor + "" + TextFormatting.BOLD + "-> ").func_150257_a(value.getDisplayName()).func_150257_a(
                        new StringTextComponent(TextFormatting.GREEN + " -> " + TextFormatting.DARK_AQUA + "size: " + value.getSize() + "\n"));
                itc.func_150257_a(s);
            }
        }

        // The limit is read from the config on every call, so a changed value shows at once.
        StringTextComponent sCount = new StringTextComponent(TextFormatting.DARK_AQUA + "Max plot count per dimension: " + TextFormatting.GOLD + CommonConfig.maxCount.get());

        StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "--------------------------------");
        Main.sendChatMessage(player,
                new StringTextComponent("").func_150257_a(sStart).func_150257_a(itc).func_150257_a(sCount).func_150257_a(sEnd));
        return 1;
    }


}
