/*
 * Holds the global plot registry and answers placement and permission questions by scanning PLOTS
 * in insertion order and returning the first match. There are two kinds of lookup: by exact centre
 * (getPlotAtCertainPosition) and by containment (getPlotAtInPosition, built on
 * Plot.isPlotInRange). Both kinds require Plot.isDimTheSame. UUIDs listed in CAN_BUILD_PLAYERS
 * skip the ownership checks in canPlaceAndBreak.
 */
package net.braratia.wildplots.core.plot;

import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.config.CommonConfig;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.IWorld;

public class PlotManager
{
    /**
     * Plot adds itself here on construction and removes itself in delete().
     */
    public static ArrayList<Plot> PLOTS = new ArrayList<>();
    public static ArrayList<String> CAN_BUILD_PLAYERS = new ArrayList<>();

    /**
     * Matches all three centre coordinates exactly. Plot construction uses this to refuse
     * duplicates.
     */
    public static Plot getPlotAtCertainPosition(IWorld world, BlockPos pos)
    {
        for (Plot plot : PLOTS)
        {
            if(plot.getBlockPosCenter().func_177958_n() == pos.func_177958_n())
                if(plot.getBlockPosCenter().func_177956_o() == pos.func_177956_o())
                    if(plot.getBlockPosCenter().func_177952_p() == pos.func_177952_p())
                        if(plot.isDimTheSame(world))
                            return plot;
        }

        return null;
    }

    public static Plot getPlotAtInPosition(IWorld world, BlockPos pos)
    {
        for (Plot plot : PLOTS)
        {
            if(plot.isDimTheSame(world))
                if(plot.isPlotInRange(pos))
                    return plot;
        }

        return null;
    }

    public static boolean isPlotAllowed(IWorld world, BlockPos pos){
        return getPlotAtInPosition(world, pos) == null;
    }

    /**
     * Returns the distance reported by the first plot in this world that belongs to another owner
     * and whose placement range contains pos. The caller's own plots are ignored, and -1 means no
     * plot interferes.
     */
    public static int isPlotTooNear(IWorld world, BlockPos pos, String owner){
        for(Plot plot : PLOTS){
            if(plot.isDimTheSame(world)){
                if(plot.getPlotWithinMaxPlaceRange(pos) != -1
                        && !plot.getOwnerUUID().equals(owner)){
                    return plot.getPlotWithinMaxPlaceRange(pos);
                }
            }
        }
        return -1;
    }


    /**
     * Gives the same answer as isPlotAllowed: true only when no plot in this world contains pos.
     */
    public static boolean isPlotAllowedButMine(IWorld world, BlockPos pos)
    {
        return getPlotAtInPosition(world, pos) == null;
    }

    /**
     * The checks apply in order: outside every plot allows the action, then the bypass list allows
     * it, then a pos exactly on a plot centre allows only the owner of the containing plot, and
     * anywhere else the owner or a friend is allowed.
     */
    public static boolean canPlaceAndBreak(IWorld world, BlockPos pos, String uuid){
        Plot plot = getPlotAtInPosition(world, pos);
        if(plot == null)
            return true;

        if(CAN_BUILD_PLAYERS.contains(uuid))
            return true;

        Plot certain = getPlotAtCertainPosition(world, pos);
        if(certain != null){
            return plot.getOwnerUUID().equals(uuid);
        }

        return plot.getOwnerUUID().equals(uuid) || plot.isFriend(uuid);
    }

    /**
     * Admin tier is unlimited. Otherwise only this owner's plots in this world count. Example:
     * with maxCount 3, an owner holding 3 plots here gets false.
     */
    public static boolean canHaveAnotherPlot(IWorld world, String uuid, PlotTier tier){
        if(tier == PlotTier.ADMIN)
            return true;
        int currentPlotAmount = 0;
        for(Plot plot : PLOTS){
            if(plot.getOwnerUUID().equals(uuid))
                if(plot.isDimTheSame(world))
                    currentPlotAmount++;
        }
        return currentPlotAmount < CommonConfig.maxCount.get();
    }

    /**
     * A uuid that is a friend on two plots is counted twice.
     */
    public static int getAllFriendCount(){
        int i = 0;
        for(Plot plot : PLOTS){
            i += plot.getFriendsUUID().size();
        }
        return i;
    }

    /**
     * Refuses tiers that need WildNature when Main.usingWildNature is false. It sends the player
     * two prefixed chat lines, a red notice and then a clickable link with hover text, and returns
     * false.
     */
    public static boolean canUse(PlotTier tier, PlayerEntity entity){
        if(tier.isWildNature() && !Main.usingWildNature){
            Main.sendChatMessage(entity, new StringTextComponent("").func_150257_a(Main.WPPrefix)
                    .func_150257_a(new StringTextComponent(TextFormatting.RED + "This plot needs WildNature Mod installed.")));
            HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new StringTextComponent(TextFormatting.YELLOW + "Click to open"));
            StringTextComponent link = new StringTextComponent(TextFormatting.RED + "Get it from " + TextFormatting.GOLD
                    + "https://addon-site.example/downloads" + TextFormatting.RED + " and get 8 new plots!");
            link.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL,
                    "https://addon-site.example/downloads"));
            link.func_150256_b().func_150209_a(hover);
            Main.sendChatMessage(entity, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(link));
            return false;
        }
        return true;
    }

}
