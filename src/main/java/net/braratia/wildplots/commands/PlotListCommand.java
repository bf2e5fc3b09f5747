/*
 * Shows every registered plot to one player as a paged list, ten plots per page. Each line carries
 * hover details and a click action that teleports to the plot. The constructor copies
 * PlotManager.PLOTS and works out the page count. showPage then sends a header, with a next-page
 * arrow where one applies, followed by ten lines through showListLine, padding past the end of the
 * list with placeholder lines. getFiles is a separate static helper that lists plain file names in
 * the config export folder.
 */
package net.braratia.wildplots.commands;

import java.io.File;
import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public class PlotListCommand
{
    /**
     * A copy taken at construction, so page numbers and indexes refer to the plots as they were
     * when this object was created.
     */
    private ArrayList<Plot> list;
    /**
     * Number of ten-plot pages, rounded up; 0 when there are no plots.
     */
    private int maxPages;
    private ServerPlayerEntity entity;

    public PlotListCommand(ServerPlayerEntity entity)
    {
        this.list = new ArrayList<>(PlotManager.PLOTS);

        int pageCount = 0;
        // Counts pages by steps of ten. For 25 plots, pageCount goes 10, 20, 30, giving 3 pages;
        // for 20 it gives 2; for 0 the loop never runs.
        while(pageCount < list.size())
        {
            pageCount += 10;
            maxPages++;
        }
        this.entity = entity;
    }

    public int showPage(int page)
    {
        if(maxPages < page)
        {
            Main.sendChatMessage(entity, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(
                    TextFormatting.RED + "Unknown page. Use values from " + TextFormatting.GOLD + "1" + TextFormatting.RED + " to " + TextFormatting.GOLD + maxPages + TextFormatting.RED + ".")));
            return 0;
        }

        // The hover total is the size of the whole list, not the number of plots on this page.
        StringTextComponent s = new StringTextComponent(TextFormatting.GREEN + "Plot List " + TextFormatting.GRAY + " - - - " + TextFormatting.LIGHT_PURPLE + " page " + TextFormatting.AQUA + page
                + TextFormatting.DARK_AQUA + "/" + TextFormatting.AQUA + this.maxPages);
        ITextComponent hovermsg = new StringTextComponent(TextFormatting.GRAY + "Showing " + TextFormatting.DARK_AQUA + this.list.size() + TextFormatting.GRAY + " plot(s)");
        s.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, hovermsg));

        StringTextComponent s2 = new StringTextComponent(TextFormatting.GOLD + "" + TextFormatting.BOLD + " >>>");
        s2.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new StringTextComponent(TextFormatting.GREEN + "Click to show next page")));
        // Clicking the arrow runs the admin list command with the next page number.
        s2.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/plot admin list " + (page + 1) + ""));

        ITextComponent s3 = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(s);
        // The arrow is added only when a later page exists; on page 3 of 3 it is left out.
        if (page < maxPages) s3.func_150257_a(s2);
        Main.sendChatMessage(entity,s3);

        // Pages are 1-based. Page 2 starts at index 10 and shows entries 10 to 19, labelled 11 to
        // 20.
        int startIndex = (page * 10) - 10;
        for(int i = 0; i < 10; i++)
        {
            // Reading past the end of the list throws, and the catch turns that into a "[-]"
            // placeholder, so the last page still shows ten lines. Any other exception raised
            // while building a real plot's line also ends up as a placeholder, because
            // showListLine sends only after the whole component is built.
            try
            {
                showListLine(list.get(startIndex+i), (startIndex+i+1)+"");
            }
            catch (Exception e)
            {
                showListLine(null, "-");
            }
        }
        return 1;
    }

    /**
     * Sends to the player a plot info
     *
     * @param plot plot
     * @param index label shown in brackets before the line
     */
    public void showListLine(Plot plot, String index)
    {
        // A null plot marks a padding slot, and only the bracketed label is sent.
        if(plot == null)
        {
            Main.sendChatMessage(entity,new StringTextComponent(TextFormatting.DARK_GRAY + "[" + index + "]").func_150257_a(new StringTextComponent(TextFormatting.AQUA + " ")));
        }
        else
        {
            // The visible part is the tier's display name in brackets, followed by the owner's
            // name looked up from the owner UUID.
            ITextComponent infocomponent = (new StringTextComponent(TextFormatting.DARK_PURPLE + "[")).
                    func_150257_a(plot.getTier().getDisplayName()).
                    func_150257_a(new StringTextComponent(
                            TextFormatting.DARK_PURPLE + "] " + TextFormatting.DARK_AQUA + Utilities.getUUIDName(plot.getOwnerUUID(), entity.func_184102_h())));


            // The hover text lists position (the plot's center block), owner, world, dimension,
            // raw owner UUID, size, friend count and creation date, each on its own line.
            infocomponent.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,(
                    (new StringTextComponent(TextFormatting.GOLD + "--- INFORMATION ---")).
                                    func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "position: " + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p()))).
                            func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "owner: " + Utilities.getUUIDName(plot.getOwnerUUID(), entity.func_184102_h()))).
                            func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "world: " + plot.getWorld().func_72912_H().func_76065_j())).
                            func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "dimension: " + plot.getDimension().getRegistryName().toString())).
                            func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "uuid: " + plot.getOwnerUUID())).
                            func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "size: " + plot.getSize())).
                            func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "friends: " + plot.getFriendsUUID().size())).
                            func_150257_a(new StringTextComponent(TextFormatting.GRAY + "\n-> " + TextFormatting.DARK_AQUA + "created: " + plot.getDate()))
            ));

            // The click runs a /tp command to the same center coordinates shown in the hover text.
            infocomponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tp " + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p()));
            Main.sendChatMessage(entity,new StringTextComponent(TextFormatting.DARK_GRAY + "[" + index + "] ").func_150257_a(infocomponent));
        }
    }

    /**
     * Returns the names, not paths, of the regular files directly inside the export folder;
     * subfolders are skipped and not searched. The order follows File.listFiles, which does not
     * guarantee any order.
     */
    public static ArrayList<String> getFiles()
    {
        // The folder is resolved under the loader's config directory.
        final File folder = new File(FMLPaths.CONFIGDIR.get().resolve("wildnature/export").toString());
        ArrayList<String> files = new ArrayList<>();
        final File[] entries = folder.listFiles();
        // listFiles returns null when the folder does not exist
        if (entries == null) return files;
        for (final File fileEntry : entries)
        {
            if (!fileEntry.isDirectory()) files.add(fileEntry.getName());
        }
        return files;
    }


}
