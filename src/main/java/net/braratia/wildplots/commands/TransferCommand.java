/*
 * Changes which player owns a plot. Each outcome is reported to the caller as a chat message with
 * Main.WPPrefix, and each method returns 1 when ownership changes and 0 otherwise. The owner path,
 * transfer, requires the caller to own the plot. The recipient must also be online, in the plot's
 * world, lined up with the plot's centre block and under their plot limit. The two transferAdmin
 * overloads skip the ownership, presence and position checks: the profile overload only warns
 * about the limit, and the string overload takes a raw UUID with no name lookup or limit check.
 */
package net.braratia.wildplots.commands;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.event.PBlockEvent;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Has no fields, so every instance behaves the same.
 */
public class TransferCommand
{

    /**
     * Builds a fresh instance on each call rather than returning a shared one; this costs nothing
     * because the class holds no state.
     */
    public static TransferCommand INSTANCE()
    {
        return new TransferCommand();
    }
    public TransferCommand(){}

    /**
     * The checks run in a fixed order, and the first failure sends its message and returns 0:
     * profile count, caller ownership, self-transfer, recipient online, same world, recipient
     * position, the recipient's plot limit, then friend removal. Only after all of them pass are
     * the success messages sent and setOwnerUUID called.
     */
    public int transfer(ServerPlayerEntity player, List<GameProfile> profiles, Plot plot)
    {
        // Exactly one profile is accepted. For example, an argument resolving to two players gives
        // size 2 and is rejected here, so profiles.get(0) never silently picks one of them.
        if (profiles.size() > 1)
        {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        }
        if (profiles.size() == 0)
        {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        }
        GameProfile profile = profiles.get(0);

        // The UUID is kept as a string and compared that way against Utilities.getUUID, the plot's
        // owner and the plot's friend list.
        String uuid = profile.getId().toString();
        // Looked up once here and reused for the world check and for both notifications to the
        // recipient.
        PlayerEntity friendOnline = Utilities.getPlayerByUUID(uuid, player.func_184102_h());

        // A null plot and a plot owned by someone else both get the same "not claimed" reply from
        // the outer else branch.
        if (plot != null && plot.getOwnerUUID().equals(Utilities.getUUID(player)))
        {
            if (profile != null && !uuid.isEmpty())
            {
                // The caller naming themselves is rejected before the online and position checks.
                if (uuid.equals(Utilities.getUUID(player)))
                {
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You cannot transfer own plot to yourself.")));
                    return 0;
                }

                if (Utilities.getPlayerByUUID(uuid, player.func_184102_h()) == null)
                {
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Player have to be online!")));
                    return 0;
                }
                // Compares the recipient's world object with plot.getWorld() by reference. A
                // recipient who is online but elsewhere stops here, before the position check.
                if(friendOnline.func_130014_f_() != plot.getWorld())
                {
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Player isn't in plot's world!")));
                    return 0;
                }
                 // Only two position components are compared with the plot centre, and the third
                 // is ignored. This is why the recipient may stand on or under the block. For
                 // example, a centre reading 10 and -4 on those components matches a recipient
                 // reading 10 and -4, whatever their third component is.
                 if (Utilities.getPlayerByUUID(uuid, player.func_184102_h()).func_180425_c().func_177958_n() == plot.getBlockPosCenter().func_177958_n() && Utilities.getPlayerByUUID(uuid, player.func_184102_h()).func_180425_c().func_177952_p() == plot.getBlockPosCenter().func_177952_p())
                {
                    // Resolved before setOwnerUUID, so the recipient's message names the previous
                    // owner and not themselves.
                    String oldOwner = Utilities.getUUIDName(plot.getOwnerUUID(), player.func_184102_h());
                    // Checks the limit against this plot's tier. On failure both players are told,
                    // and ownership is left untouched.
                    if (PlotManager.canHaveAnotherPlot(player.func_71121_q(), uuid, plot.getTier()))
                    {
                        // An existing friend entry for the recipient is removed first so they do
                        // not end up as both owner and friend. If removal reports false, the
                        // method returns before setOwnerUUID, so the plot keeps its owner.
                        if (plot.getFriendsUUID().contains(uuid))
                        {
                            boolean removed = plot.removeFriend(uuid);
                            if (!removed)
                            {
                                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to remove this player from plot's friend list. Try to do it manually.")));
                                return 0;
                            }
                        }
                        // The success messages are sent before the owner actually changes.
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Transfered your plot to " + TextFormatting.AQUA + profile.getName() + TextFormatting.GREEN + ". Now you have no rights here.")));
                        if (friendOnline != null)
                        {
                            Main.sendChatMessage(friendOnline, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "You have been set as new owner of " + TextFormatting.AQUA + oldOwner + TextFormatting.GREEN + " plot. Now plot on " + TextFormatting.AQUA + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + " is yours.")));
                        }
                        plot.setOwnerUUID(uuid);
                        // Particles appear at the plot centre plus 0.5 on two components, with the
                        // middle component offset by +1.5 here and by -1.5 in the next call. Both
                        // calls pass the same remaining arguments.
                        player.func_71121_q().func_195598_a(ParticleTypes.field_197604_O, plot.getBlockPosCenter().func_177958_n() + 0.5, plot.getBlockPosCenter().func_177956_o() + 1.5, plot.getBlockPosCenter().func_177952_p() + 0.5, 10, 0.05, 0.5, 0.05, 0.01);
                        player.func_71121_q().func_195598_a(ParticleTypes.field_197604_O, plot.getBlockPosCenter().func_177958_n() + 0.5, plot.getBlockPosCenter().func_177956_o() - 1.5, plot.getBlockPosCenter().func_177952_p() + 0.5, 10, 0.05, 0.5, 0.05, 0.01);
                        return 1;
                    }
                    else
                    {
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This player has reached the limit of plots!")));
                        if (friendOnline != null)
                        {
                            Main.sendChatMessage(friendOnline, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(PBlockEvent.TOO_MUCH_PLOTS));
                        }
                        return 0;
                    }
                }
                else
                {
                    // This branch does not return on its own; after the particles it falls through
                    // to the final return 0.
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Player should stay on or under plot block to make him new owner.")));
                    // Uses a different particle type from the success case, placed at the same two
                    // spots around the plot's centre block.
                    player.func_71121_q().func_195598_a(ParticleTypes.field_203219_V, plot.getBlockPosCenter().func_177958_n() + 0.5, plot.getBlockPosCenter().func_177956_o() + 1.5, plot.getBlockPosCenter().func_177952_p() + 0.5, 10, 0.05, 0.5, 0.05, 0.01);
                    player.func_71121_q().func_195598_a(ParticleTypes.field_203219_V, plot.getBlockPosCenter().func_177958_n() + 0.5, plot.getBlockPosCenter().func_177956_o() - 1.5, plot.getBlockPosCenter().func_177952_p() + 0.5, 10, 0.05, 0.5, 0.05, 0.01);
                }
            }
            else
            {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find a player.")));
                return 0;
            }
        }
        else
        {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You haven't claimed this terrain.")));
            return 0;
        }

        // Only the wrong-position branch reaches this line, so that failure also yields 0.
        return 0;
    }

    /**
     * Admin transfer from a profile. It does not require the caller to own the plot, or the
     * recipient to be online, in the plot's world or near the block. The recipient is notified
     * only when friendOnline is not null.
     */
    public int transferAdmin(ServerPlayerEntity player, List<GameProfile> profiles, Plot plot)
    {
        if (profiles.size() > 1)
        {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You can add only one player at once.")));
            return 0;
        }
        if (profiles.size() == 0)
        {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "No player choosen.")));
            return 0;
        }

        GameProfile profile = profiles.get(0);

        String uuid = profile.getId().toString();
        PlayerEntity friendOnline = Utilities.getPlayerByUUID(uuid, player.func_184102_h());

        if (plot != null)
        {
            if (profile != null && !uuid.isEmpty())
            {
                // Here the comparison is with the plot's current owner rather than with the
                // caller, so an admin can transfer a plot they do not own. Handing it to the
                // existing owner is refused.
                if (plot.getOwnerUUID().equals(uuid))
                {
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You cannot transfer own plot to owner.")));
                    return 0;
                }

                // As in transfer, the recipient is removed from the friend list before taking
                // ownership, and a failed removal aborts with no change.
                if (plot.getFriendsUUID().contains(uuid))
                {
                    boolean removed = plot.removeFriend(uuid);
                    if (!removed)
                    {
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to remove this player from plot's friend list. Try to do it manually.")));
                        return 0;
                    }


                }
                // Unlike transfer, exceeding the plot limit only produces a warning to the caller,
                // and the transfer continues.
                if (!PlotManager.canHaveAnotherPlot(player.func_71121_q(), uuid, plot.getTier()))
                {
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This player has reached the limit of plots, but transferring...")));
                }

                // Read before setOwnerUUID so both messages name the outgoing owner.
                String oldOwner = Utilities.getUUIDName(plot.getOwnerUUID(), player.func_184102_h());
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Transfered " + TextFormatting.AQUA + oldOwner + TextFormatting.GREEN + " plot to " + TextFormatting.AQUA + profile.getName() + TextFormatting.GREEN + ".")));
                if (friendOnline != null)
                {
                    Main.sendChatMessage(friendOnline, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "You have been set as new owner of " + TextFormatting.AQUA + oldOwner + TextFormatting.GREEN + " plot. Now plot on " + TextFormatting.AQUA + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p() + TextFormatting.GREEN + " is yours.")));
                }
                plot.setOwnerUUID(uuid);
                return 1;
            }
            else
            {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find a player.")));
                return 0;
            }
        }
        else
        {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        }
    }

    /**
     * Admin transfer to a raw UUID string, for recipients with no profile at hand. No online,
     * world, position or limit checks are done, and no message is sent to the new owner.
     */
    public int transferAdmin(ServerPlayerEntity player, String newOwnerUUID, Plot plot)
    {
       if (plot != null)
        {
            // Null and empty strings are both rejected, and no other format check is applied to
            // the UUID.
            if (newOwnerUUID != null && !newOwnerUUID.isEmpty())
            {
                // The string is compared exactly as given against the current owner.
                if (plot.getOwnerUUID().equals(newOwnerUUID))
                {
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This player is already an owner.")));
                    return 0;
                }

                if (plot.getFriendsUUID().contains(newOwnerUUID))
                {
                    boolean removed = plot.removeFriend(newOwnerUUID);
                    if (!removed)
                    {
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to remove this UUID from plot's friend list. Try to do it manually.")));
                        return 0;
                    }
                }

                // The old owner's name is evaluated inside this message before setOwnerUUID runs.
                // The new owner is shown as the raw string tagged "[uuid]" because no name is
                // looked up for it.
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Transfered " + TextFormatting.AQUA + Utilities.getUUIDName(plot.getOwnerUUID(), player.func_184102_h()) + TextFormatting.GREEN + " plot to " + TextFormatting.AQUA + newOwnerUUID + " [uuid]" + TextFormatting.GREEN + ".")));
                plot.setOwnerUUID(newOwnerUUID);
                return 1;

            }
            else
            {
                Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "UUID cannot be empty.")));
                return 0;
            }
        }
        else
        {
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Unable to find plot.")));
            return 0;
        }
    }
}
