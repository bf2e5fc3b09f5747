/*
 * Handles the plot friend commands, which add, remove and list the friend UUIDs a plot stores,
 * each in an owner form and an admin form. Every method replies to the calling player through
 * Main.sendChatMessage and returns 1 on success or 0 on refusal. Owner methods first require the
 * caller's UUID to equal the plot's owner UUID, while admin methods only need a plot and compare
 * the target with the owner instead. Changes go through Plot.addFriend and Plot.removeFriend,
 * whose boolean result picks the success or failure message, and a target who is online is told of
 * the change.
 */
package net.braratia.wildplots.commands;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotTier;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Holds no fields, so each method depends only on its arguments and on static state read from Main
 * and Utilities.
 */
public class FriendCommand {

    /**
     * Builds a new object on each call; since the class has no state, any two instances behave the
     * same.
     */
    public static FriendCommand INSTANCE(){
        return new FriendCommand();
    }

    /**
     * Runs a fixed chain of guards (one profile, caller owns the plot, valid target, not the
     * owner, not already a friend, under the tier limit, target online, in the plot's world,
     * standing in the plot block's column) and only then calls Plot.addFriend. Each guard sends a
     * red prefixed message and returns 0, so the first failing check decides the reply.
     */
    public int addFriend(ServerPlayerEntity player, List<GameProfile> friends, Plot plot){
        // Both size checks must come before friends.get(0), which would throw on an empty list; a
        // list with two or more profiles is refused rather than using the first.
        if (friends.size() > 1) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        }
        if (friends.size() == 0){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        }
        GameProfile profile = friends.get(0);
        // The plot keeps friends as UUID strings, so the target's UUID is turned into a string
        // once and all later checks compare strings by equality.
        String uuid = profile.getId().toString();
        // Looked up once, before the ownership check, and kept for the world check and the notice
        // to the new friend; it is null when the target is not online.
        PlayerEntity friendOnline = Utilities.getPlayerByUUID(uuid, player.func_184102_h());
        // A null plot and a plot owned by someone else both fall through to the "haven't claimed"
        // reply at the end; the null test must come first so getOwnerUUID is never called on null.
        if (plot != null &&  plot.getOwnerUUID().equals(Utilities.getUUID(player))){
            if (uuid == null || uuid.isEmpty()){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find player " + TextFormatting.GRAY + profile.getName() + TextFormatting.RED + ".")));
                return 0;
            }
            // Here the caller is known to be the owner, so matching the caller's UUID is the same
            // as trying to add the owner.
            if (uuid.equals(Utilities.getUUID(player))){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You are already an owner of this plot.")));
                return 0;
            }
            // Refusing duplicates here means Plot.addFriend is only reached for a UUID the list
            // does not yet hold.
            if (plot.getFriendsUUID().contains(uuid)) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + " is already added to friends list.")));
                return 0;
            }
            // A plot that already holds the tier's maximum is refused. Tiers below PATRON use
            // maxFriendCount, PATRON uses
            // maxPatronFriendCount, and ADMIN is never limited. A tier indexed above PATRON, other
            // than PATRON and ADMIN, matches neither clause and so has no limit.
            if (((plot.getFriendsUUID().size() >= Main.maxFriendCount && plot.getTier().getIndex() < PlotTier.PATRON.getIndex()) || (plot.getTier() == PlotTier.PATRON && plot.getFriendsUUID().size() >= Main.maxPatronFriendCount)) && plot.getTier() != PlotTier.ADMIN){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This plot reached max friend limit!")));
                return 0;
            }
            // The online check runs before the world and position checks because both of those
            // read the friend's entity.
            if (Utilities.getPlayerByUUID(uuid, player.func_184102_h()) == null){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Player has to be online!")));
                return 0;
            }
            // Compares world objects by reference, so the friend must be in the very world
            // instance the plot records.
            if (friendOnline.func_130014_f_() != plot.getWorld()){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Player isn't in plot's world!")));
                return 0;
            }
            // Only the two coordinates read here are compared with the plot centre, so any height
            // in that column passes, which fits the "on or under" wording of the reply.
            if (Utilities.getPlayerByUUID(uuid, player.func_184102_h()).func_180425_c().func_177958_n() != plot.getBlockPosCenter().func_177958_n() ||  Utilities.getPlayerByUUID(uuid, player.func_184102_h()).func_180425_c().func_177952_p() != plot.getBlockPosCenter().func_177952_p()){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Player should stay on or under plot block to add him to friend list.")));
                // Marks the plot block for the owner with particles half a block into the centre
                // and 1.5 above and below it; with centre values 10, 64 and -5 from the three
                // getters, the points are (10.5, 65.5, -4.5) and (10.5, 62.5, -4.5).
                player.func_71121_q().func_195598_a(ParticleTypes.field_203219_V, plot.getBlockPosCenter().func_177958_n()+0.5, plot.getBlockPosCenter().func_177956_o()+1.5, plot.getBlockPosCenter().func_177952_p()+0.5, 10, 0.05, 0.5, 0.05, 0.01);
                player.func_71121_q().func_195598_a(ParticleTypes.field_203219_V, plot.getBlockPosCenter().func_177958_n()+0.5, plot.getBlockPosCenter().func_177956_o()-1.5, plot.getBlockPosCenter().func_177952_p()+0.5, 10, 0.05, 0.5, 0.05, 0.01);
                return 0;
            }
            // A false result from Plot.addFriend leads to the "Unable to add" reply and a return
            // of 0, even after every guard has passed.
            boolean added = plot.addFriend(uuid);
            if (added) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Added " + TextFormatting.AQUA + profile.getName() + TextFormatting.GREEN + " to friends for this plot.")));
                if (friendOnline != null){
                    Main.sendChatMessage(friendOnline, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "You have been added by " + TextFormatting.AQUA + player.func_145748_c_().func_150254_d() + TextFormatting.GREEN + " to his plot at " + TextFormatting.AQUA + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + ".")));
                }
                // Success draws at the same two points as the refusal above, but with a different
                // particle type.
                player.func_71121_q().func_195598_a(ParticleTypes.field_197633_z, plot.getBlockPosCenter().func_177958_n()+0.5, plot.getBlockPosCenter().func_177956_o()+1.5, plot.getBlockPosCenter().func_177952_p()+0.5, 10, 0.05, 0.5, 0.05, 0.01);
                player.func_71121_q().func_195598_a(ParticleTypes.field_197633_z, plot.getBlockPosCenter().func_177958_n()+0.5, plot.getBlockPosCenter().func_177956_o()-1.5, plot.getBlockPosCenter().func_177952_p()+0.5, 10, 0.05, 0.5, 0.05, 0.01);
                return 1;
            } else {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to add player " + TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + ".")));
                return 0;
            }
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You haven't claimed this terrain.")));
            return 0;
        }
    }
    /**
     * Uses the same opening guards as addFriend but has no tier limit, online, world or position
     * checks, so an offline friend can be removed.
     */
    public int removeFriend(ServerPlayerEntity player, List<GameProfile> friends, Plot plot){
        if (friends.size() > 1) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        }
        if (friends.size() == 0){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        }
        // Reached only when the list holds exactly one profile.
        GameProfile profile = friends.get(0);
        String uuid = profile.getId().toString();
        PlayerEntity friendOnline = Utilities.getPlayerByUUID(uuid, player.func_184102_h());
        // As in addFriend, a null plot or another owner's plot gets the "haven't claimed" reply.
        if (plot != null &&  plot.getOwnerUUID().equals(Utilities.getUUID(player))) {
            if (uuid == null || uuid.isEmpty()) {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find player " + TextFormatting.GRAY + profile.getName() + TextFormatting.RED + ".")));
                return 0;
            }
            if (uuid.equals(Utilities.getUUID(player))){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You are already an owner of this plot.")));
                return 0;
            }
            // Requires the UUID to be present before calling Plot.removeFriend, so a false result
            // there is a separate failure that gets its own reply.
            if (!plot.getFriendsUUID().contains(uuid)){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + " isn't added to your friends list.")));
                return 0;
            }
            boolean removed = plot.removeFriend(uuid);
            if (removed){
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Removed " + TextFormatting.AQUA + profile.getName() + TextFormatting.GREEN + " from friends for this plot.")));
                // The removed friend is told only when online; otherwise the removal happens
                // silently for them.
                if (friendOnline != null){
                    Main.sendChatMessage(friendOnline, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "You have been removed by " + TextFormatting.AQUA + player.func_145748_c_().func_150254_d() + TextFormatting.GREEN + " from his plot.")));
                }
                return 1;
            } else {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to remove player " + TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + ".")));
                return 0;
            }
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You haven't claimed this terrain.")));
            return 0;
        }
    }
    /**
     * Shows the friend list only to the plot's owner, as one chat message made of a header, a
     * count line, one row per friend and a footer. The rows carry no prefix.
     */
    public int friendList(ServerPlayerEntity player, Plot plot){
        if (plot != null &&  plot.getOwnerUUID().equals(Utilities.getUUID(player))) {
            StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------" + TextFormatting.GREEN + " PlotManager " + TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------\n");
            StringTextComponent si1 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Friends count: " + TextFormatting.DARK_AQUA + plot.getFriendsUUID().size() + "\n");
            ITextComponent si = new StringTextComponent("");
            // Rows are numbered from 1 against the total; with three friends they read 1/3, 2/3
            // and 3/3, and an empty list gives "Friends count: 0" with no rows.
            int index = 0;
            for (String s : plot.getFriendsUUID()) {
                index++;
                // Each stored UUID string is turned into a display name by Utilities.getUUIDName
                // using the caller's server, one lookup per row.
                StringTextComponent stc = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + index + "/" + plot.getFriendsUUID().size() + ": " + TextFormatting.DARK_AQUA + Utilities.getUUIDName(s, player.func_184102_h()) + "\n");
                si.func_150257_a(stc);
            }
            StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "--------------------------------");
            // Parts are appended in this order, so the count line always sits between the header
            // and the rows.
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(sStart).func_150257_a(si1).func_150257_a(si).func_150257_a(sEnd));
            return 1;
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You haven't claimed this terrain.")));
            return 0;
        }
    }

    /**
     * Admin form of the list: it skips the ownership check and only refuses a null plot, and each
     * row also shows the raw UUID.
     */
    public int friendListAdmin(ServerPlayerEntity player, Plot plot){
        if (plot == null){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        }
        StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------" + TextFormatting.GREEN + " PlotManager " + TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------\n");
        StringTextComponent si1 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Friends count: " + TextFormatting.DARK_AQUA + plot.getFriendsUUID().size() + "\n");
        ITextComponent si = new StringTextComponent("");
        int index = 0;
        for (String s : plot.getFriendsUUID()) {
            index++;
            // The row text ends with " : " and is followed by Utilities.UUIDComponent, built from
            // the same UUID string passed twice, with the newline appended after it so each friend
            // keeps one line.
            ITextComponent stc = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + index + "/" + plot.getFriendsUUID().size() + ": " + TextFormatting.DARK_AQUA + Utilities.getUUIDName(s, player.func_184102_h()) + " : ").func_150257_a(Utilities.UUIDComponent(TextFormatting.GRAY, s , s).func_150257_a(new StringTextComponent("\n")));
            si.func_150257_a(stc);
        }
        StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "--------------------------------");
        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(sStart).func_150257_a(si1).func_150257_a(si).func_150257_a(sEnd));
        return 1;
    }

    /**
     * Admin add: it skips ownership and the online, world and position checks, so an offline
     * player can be added, and the tier limit only warns.
     */
    public int addFriendAdmin(ServerPlayerEntity player, List<GameProfile> friends, Plot plot){
        if (friends.size() > 1) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        }
        if (friends.size() == 0){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        }
        GameProfile profile = friends.get(0);
        String uuid = profile.getId().toString();
        PlayerEntity friendOnline = Utilities.getPlayerByUUID(uuid, player.func_184102_h());
        // This plot check comes after the profile lookup, so an empty or oversized list is
        // reported before a missing plot.
        if (plot == null){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        }
        if (uuid == null || uuid.isEmpty()){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find player " + TextFormatting.GRAY + profile.getName() + TextFormatting.RED + ".")));
            return 0;
        }
        // Compares the target with the plot's owner, not with the caller, because in the admin
        // form the caller need not own the plot.
        if (uuid.equals(plot.getOwnerUUID())){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You are already an owner of this plot.")));
            return 0;
        }
        if (plot.getFriendsUUID().contains(uuid)) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + " is already added to friends list.")));
            return 0;
        }
        // Uses the same tier rule as addFriend but only warns. Say maxFriendCount is 3 and a plot
        // below PATRON already holds 3 friends: 3 >= 3 sends the warning, the add still runs, and
        // the plot then holds 4.
        if (((plot.getFriendsUUID().size() >= Main.maxFriendCount && plot.getTier().getIndex() < PlotTier.PATRON.getIndex()) || (plot.getTier() == PlotTier.PATRON && plot.getFriendsUUID().size() >= Main.maxPatronFriendCount)) && plot.getTier() != PlotTier.ADMIN){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This plot reached max friend limit, but adding player.")));
        }
        // Reached whether or not the limit warning was sent, so Plot.addFriend's own result is the
        // only thing that can refuse here.
        boolean added = plot.addFriend(uuid);
        if (added) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Added " + TextFormatting.AQUA + profile.getName() + TextFormatting.GREEN + " to friends for this plot.")));
            // The notice names the admin as the one who added the friend, and is sent only when
            // the target is online.
            if (friendOnline != null){
                Main.sendChatMessage(friendOnline, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "You have been added by " + TextFormatting.AQUA + player.func_145748_c_().func_150254_d() + TextFormatting.GREEN + " to his plot at " + TextFormatting.AQUA + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + ".")));
            }
            return 1;
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to add player " + TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + ".")));
            return 0;
        }
    }

    /**
     * Admin removal: it drops the ownership check, refuses a null plot, compares the target with
     * the plot's owner and then runs the same membership check as removeFriend.
     */
    public int removeFriendAdmin(ServerPlayerEntity player, List<GameProfile> friends, Plot plot){
        if (friends.size() > 1) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        }
        if (friends.size() == 0){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        }
        // The profile is read before the plot check, so the list size is validated first, as in
        // addFriendAdmin.
        GameProfile profile = friends.get(0);
        String uuid = profile.getId().toString();
        PlayerEntity friendOnline = Utilities.getPlayerByUUID(uuid, player.func_184102_h());
        if (plot == null){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        }
        if (uuid == null || uuid.isEmpty()) {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find player " + TextFormatting.GRAY + profile.getName() + TextFormatting.RED + ".")));
            return 0;
        }
        if (uuid.equals(plot.getOwnerUUID())){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You are already an owner of this plot.")));
            return 0;
        }
        // Like the owner form, an absent UUID is refused before Plot.removeFriend is called, which
        // keeps "not a friend" apart from a failed removal.
        if (!plot.getFriendsUUID().contains(uuid)){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + " isn't added to this plot friends list.")));
            return 0;
        }
        boolean removed = plot.removeFriend(uuid);
        if (removed){
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Removed " + TextFormatting.AQUA + profile.getName() + TextFormatting.GREEN + " from friends for this plot.")));
            if (friendOnline != null){
                // The notice goes only to an online target and names the admin who ran the
                // command, not the plot's owner.
                Main.sendChatMessage(friendOnline, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "You have been removed by " + TextFormatting.AQUA + player.func_145748_c_().func_150254_d() + TextFormatting.GREEN + " from his plot.")));
            }
            return 1;
        } else {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to remove player " + TextFormatting.GRAY + profile.getName() + "" + TextFormatting.RED + ".")));
            return 0;
        }
    }

}
