/*
 * Builds the in-game help text for the plot commands and sends it to one player as a single chat
 * message. help assembles a header banner, a fixed list of command descriptions, a line with a
 * clickable link to the command reference page, and a footer, then passes the joined component to
 * Main.sendChatMessage. No state is kept between calls.
 */
package net.braratia.wildplots.commands;

import net.braratia.wildplots.Main;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class HelpCommand
{
    /**
     * Despite the name, each call creates a new instance rather than returning a shared one; the
     * class has no fields, so any instance behaves the same.
     */
    public static HelpCommand INSTANCE()
    {
        return new HelpCommand();
    }

    /**
     * Sends help messages to the sender
     */
    public int help(ServerPlayerEntity player)
    {
        // The empty string after the first formatting code makes the expression a String, so the
        // following TextFormatting values are concatenated as text; two enum values cannot be
        // added to each other directly.
        StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "------------" + TextFormatting.GREEN + " PlotManager " + TextFormatting.AQUA + "" + TextFormatting.BOLD
                + TextFormatting.STRIKETHROUGH + "------------\n");
        // Each entry ends with a newline so that, once all pieces are chained into one component,
        // every command shows on its own line of the same chat message.
        StringTextComponent si1 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot help" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows this page\n");
        StringTextComponent si2 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot modinfo" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows information about PlotManager and its author\n");
        StringTextComponent si3 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot info" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows information about plot in current position.\n");
        StringTextComponent si4 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot stats" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows global plot statistics\n");
        StringTextComponent si5 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot tiers" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows all available plot upgrades\n");
        StringTextComponent si6 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot plots" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows all your plots\n");
        StringTextComponent si7 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot localize" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows current plot block coordinates\n");
        StringTextComponent si8 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot friend list" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "shows list of players added as friends to your plot\n");
        // The friend limits quoted here are plain text; this line does not read them from the code
        // that enforces them.
        StringTextComponent si9 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot friend add <player>" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "adds player to friends on current plot. This allows him to build on that terrain. Max friend count is 10, for Patron plot, 25\n");
        StringTextComponent si10 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot friend remove <player>" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "removes player from friends on current plot\n");
        StringTextComponent si11 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot transfer <player>" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "sets player as new owner of current plot. Then you don't have any rights on that terrain\n");
        StringTextComponent si12 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "/plot delete" + TextFormatting.GOLD + " -> " + TextFormatting.DARK_AQUA + "deletes your plot. Same effect has breaking plot block.\n");

        // This hover text is used only by the link component below, so the prompt appears only
        // when the pointer is over the link itself.
        HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new StringTextComponent(TextFormatting.YELLOW + "Click to open"));

        // The link text and the click target on the next line are separate literals; a change to
        // one must be copied to the other, or the shown and opened addresses will differ.
        StringTextComponent link = new StringTextComponent(TextFormatting.GOLD + "https://plots.example/commands");
        link.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://plots.example/commands"));
        link.func_150256_b().func_150209_a(hover);

        // The link sits between two plain pieces, so only the link carries the click and hover
        // behaviour while the sentence around it stays inert.
        ITextComponent si13 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.AQUA + "To see all commands, check ").func_150257_a(link).func_150257_a(new StringTextComponent(TextFormatting.AQUA + ".\n"));
        // The footer has no trailing newline because it is the last piece of the message.
        StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH
                + "--------------------------------");
        // An empty root component is the base, and the order of the chained calls sets the display
        // order, from header through entries to footer.
        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(sStart).func_150257_a(si1).func_150257_a(si2)
                .func_150257_a(si3).func_150257_a(si4).func_150257_a(si5).func_150257_a(si6).func_150257_a(si7).func_150257_a(si8)
                .func_150257_a(si9).func_150257_a(si10).func_150257_a(si11).func_150257_a(si12).func_150257_a(si13)
                .func_150257_a(sEnd));
        return 1;
    }


}
