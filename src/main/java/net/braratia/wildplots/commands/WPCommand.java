/*
 * Builds the Brigadier command tree for the root literal plot, and builds the chat panels that
 * show mod information and plot details. register attaches one nested chain of literal and
 * argument nodes to the dispatcher. Most executors take the sender's player, look up a plot with
 * PlotManager.getPlotAtInPosition and pass both to a handler obtained through an INSTANCE() call
 * on another command class. The admin branch sits behind a requires predicate, so its nodes are
 * offered only to sources that pass it. The static info and component builders assemble text that
 * is either sent with Main.sendChatMessage or, for a source without a player, printed to standard
 * output.
 */
package net.braratia.wildplots.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.command.arguments.GameProfileArgument;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.World;

/**
 * Holds only static members. register wires the command tree, and the remaining methods build the
 * text components that some of its executors send.
 */
public class WPCommand {
    /**
     * An executor runs only when the typed input ends at its node, so an input such as plot friend
     * add with no name has no executor and Brigadier reports it as incomplete. Sibling subtrees
     * are written out separately, suggestion lambdas included, so a change to one branch has to be
     * repeated in its twins. The admin property toggles pvp, mobGrief, invincibility, monsterSpawn
     * and canItemClick each take a bool. Each calls func_197035_h three times: once for the
     * handler's player argument and twice for the plot lookup.
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        // The single root literal: every path below hangs off this node, so the dispatcher sees
        // one top-level command.
        dispatcher.register(Commands.func_197057_a("plot")
                .then(Commands.func_197057_a("modinfo")
                        .executes(WPCommand::info))
                .then(Commands.func_197057_a("help")
                        .executes((context) -> {
                            // func_197035_h returns a ServerPlayerEntity and throws
                            // CommandSyntaxException when the source has no player, as info shows.
                            // Here nothing catches it, so the exception propagates and the command
                            // fails before HelpCommand is reached.
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            // The handler's int becomes the command result that the dispatcher
                            // reports.
                            return HelpCommand.INSTANCE().help(player);
                        }))
                .then(Commands.func_197057_a("info")
                        .executes((context) -> {
                            // Same player lookup as help; a source without a player fails here
                            // too.
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            // Sends the player-facing panel for the plot returned by
                            // getPlotAtInPosition. When that lookup yields null, infoComponent
                            // sends a single red fallback line instead of the panel.
                            Main.sendChatMessage(player, infoComponent(player, PlotManager.getPlotAtInPosition(player.func_71121_q(),
                                    player.func_180425_c()), player.func_71121_q()));
                            // Returns 1 whether or not a plot was found, because the panel or the
                            // fallback message has already been sent.
                            return 1;
                        }))
                .then(Commands.func_197057_a("friend")
                        .then(Commands.func_197057_a("add")
                                .then(Commands.func_197056_a("players", GameProfileArgument.func_197108_a())
                                        .suggests((context, builder) -> {
                                            // Suggestions are drawn from the PlayerList reached
                                            // through the source, and are computed again each time
                                            // the client asks for completions.
                                            PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                            // Streams the entries from func_181057_v, keeps those
                                            // whose profile fails func_152596_g and offers their
                                            // profile names. Suggestions are hints only, so a
                                            // typed name that is not suggested still reaches the
                                            // profile parser.
                                            return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                                    .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                                    .map(player -> player.func_146103_bH().getName()), builder);
                                        })
                                        .executes(context -> {
                                            // The player lookup comes first; without a player the
                                            // executor fails before any profile is read.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // Every profile the argument resolves to is copied
                                            // into an ArrayList, so one invocation can pass
                                            // several friends at once. The plot comes from the
                                            // player's lookup and is forwarded without a null
                                            // check; handling the case where no plot is found is
                                            // left to addFriend.
                                            return FriendCommand.INSTANCE().addFriend(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "players")),
                                                    PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                        }))
                        )
                        .then(Commands.func_197057_a("remove")
                                .then(Commands.func_197056_a("players", GameProfileArgument.func_197108_a())
                                        .suggests((context, builder) -> {
                                            // Same PlayerList source as the add branch, but a
                                            // separate copy, so edits to one do not reach the
                                            // other.
                                            PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                            // Same filter and name mapping as the add suggestions.
                                            return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                                    .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                                    .map(player -> player.func_146103_bH().getName()), builder);
                                        })
                                        .executes(context -> {
                                            // Player lookup first; a source without a player fails
                                            // here.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // removeFriend receives the resolved profiles as a
                                            // list, plus whatever the plot lookup returned, null
                                            // included.
                                            return FriendCommand.INSTANCE().removeFriend(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "players")),
                                                    PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                        })
                                )
                        )
                        .then(Commands.func_197057_a("list")
                                .executes(context -> {
                                    // The list literal takes no argument, so its output depends
                                    // only on the player and where the lookup places them.
                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                    // Passes the plot lookup result straight to friendList; there
                                    // is no separate path for standing outside every plot.
                                    return FriendCommand.INSTANCE().friendList(player,
                                            PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                })
                        )
                )

                .then(Commands.func_197057_a("localize")
                        .executes((context) -> {
                            // Player lookup; no catch, as elsewhere in the tree.
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            // The non-admin localize calls localizeNotOP, while admin localize
                            // further down calls localize. Both use the same plot lookup but
                            // different handlers.
                            return AdminCommands.INSTANCE().localizeNotOP(player,
                                    PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                        }))

                .then(Commands.func_197057_a("stats")
                        .executes((context) -> {
                            // Player lookup only; stats takes no plot.
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            // Unlike most top-level commands, stats gets only the player, so where
                            // the player stands has no effect on what is passed.
                            return StatsCommand.INSTANCE().stats(player);
                        }))

                .then(Commands.func_197057_a("plots")
                        .executes((context) -> {
                            // Player lookup only.
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            // plots also takes only the player; no plot lookup is made.
                            return PlotsCommand.INSTANCE().plots(player);
                        }))

                .then(Commands.func_197057_a("tiers")
                        .executes((context) -> {
                            // Player lookup; the plot follows on the next call.
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            // tiers gets the player and the plot lookup result, which may be null
                            // when nothing is found.
                            return TiersCommand.INSTANCE().tiers(player,
                                    PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                        }))

                .then(Commands.func_197057_a("delete")
                        .executes((context) -> {
                            // Player lookup before the delete handler.
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            // The non-admin delete; the admin branch routes the same lookup to
                            // deleteAdmin.
                            return DeleteCommand.INSTANCE().delete(player, PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                        })
                )

                .then(Commands.func_197057_a("transfer")
                        .then(Commands.func_197056_a("newOwner", GameProfileArgument.func_197108_a())
                                .suggests((context, builder) -> {
                                    // Suggestions for the new owner use the same PlayerList source
                                    // as the friend commands.
                                    PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                    // Same filter and mapping: entries whose profile fails
                                    // func_152596_g, offered by name.
                                    return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                            .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                            .map(player -> player.func_146103_bH().getName()), builder);
                                })
                                .executes(context -> {
                                    // Player lookup; a source without a player fails here.
                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                    // The profile argument can resolve to several profiles, and
                                    // all of them are passed as a list. Choosing one, or rejecting
                                    // more than one, is left to TransferCommand.transfer.
                                    return TransferCommand.INSTANCE().transfer(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "newOwner")),
                                            PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                })
                        )
                )

                .then(Commands.func_197057_a("admin")
                        .requires(perm -> perm.func_197034_c(4))
                        .then(Commands.func_197057_a("info")
                                .executes((context) -> {
                                    // Admin info runs only for sources that pass the requires
                                    // check on the admin literal.
                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                    // Uses infoAdminComponent, which adds the raw owner UUID, the
                                    // center block, world, dimension and the property flags to the
                                    // fields of the player panel.
                                    Main.sendChatMessage(player, infoAdminComponent(player, PlotManager.getPlotAtInPosition(player.func_71121_q(),
                                            player.func_180425_c()), player.func_71121_q()));
                                    // Returns 1 whether a plot was found or not, as the player
                                    // version does.
                                    return 1;
                                })
                        )

                        .then(Commands.func_197057_a("transfer")
                                .then(Commands.func_197056_a("newOwner", GameProfileArgument.func_197108_a())
                                        .suggests((context, builder) -> {
                                            // Admin transfer suggestions are another independent
                                            // copy of the PlayerList lambda.
                                            PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                            // Same filter and name mapping as the other profile
                                            // suggestions.
                                            return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                                    .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                                    .map(player -> player.func_146103_bH().getName()), builder);
                                        })
                                        .executes(context -> {
                                            // Player lookup for the admin transfer that takes
                                            // profiles.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // Calls the transferAdmin overload that takes a list
                                            // of resolved profiles.
                                            return TransferCommand.INSTANCE().transferAdmin(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "newOwner")),
                                                    PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                        })
                                )
                                .then(Commands.func_197057_a("uuid")
                                        .then(Commands.func_197056_a("newUUID", StringArgumentType.string())
                                                .executes(context -> {
                                                    // Player lookup for the transfer form that takes a
                                                    // raw UUID string.
                                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                                    // StringArgumentType.string() accepts one unquoted
                                                    // word or a quoted string, and the value is passed
                                                    // unparsed to the String overload of transferAdmin.
                                                    // Checking the UUID format therefore happens there,
                                                    // not in the tree.
                                                    return TransferCommand.INSTANCE().transferAdmin(player, StringArgumentType.getString(context, "newUUID"),
                                                            PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                                })
                                        )
                                )
                        )

                        .then(Commands.func_197057_a("friend")
                                .then(Commands.func_197057_a("add")
                                        .then(Commands.func_197056_a("players", GameProfileArgument.func_197108_a())
                                                .suggests((context, builder) -> {
                                                    // Admin friend add suggestions, copied from the
                                                    // player branch.
                                                    PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                                    // Same filter and mapping as the other copies.
                                                    return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                                            .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                                            .map(player -> player.func_146103_bH().getName()), builder);
                                                })
                                                .executes(context -> {
                                                    // Player lookup before the admin friend add.
                                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                                    // addFriendAdmin gets the same arguments as
                                                    // addFriend: the profile list and the plot lookup
                                                    // result.
                                                    return FriendCommand.INSTANCE().addFriendAdmin(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "players")),
                                                            PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                                }))
                                )
                                .then(Commands.func_197057_a("remove")
                                        .then(Commands.func_197056_a("players", GameProfileArgument.func_197108_a())
                                                .suggests((context, builder) -> {
                                                    // Admin friend remove suggestions, another separate
                                                    // copy.
                                                    PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                                    // Same filter and mapping.
                                                    return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                                            .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                                            .map(player -> player.func_146103_bH().getName()), builder);
                                                })
                                                .executes(context -> {
                                                    // Player lookup before the admin friend remove.
                                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                                    // removeFriendAdmin receives the resolved profiles
                                                    // and the plot lookup result.
                                                    return FriendCommand.INSTANCE().removeFriendAdmin(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "players")),
                                                            PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                                })
                                        )
                                )
                                .then(Commands.func_197057_a("list")
                                        .executes(context -> {
                                            // Player lookup for the admin friend list.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // friendListAdmin takes the plot lookup result with no
                                            // argument from the user.
                                            return FriendCommand.INSTANCE().friendListAdmin(player,
                                                    PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                        })
                                )
                        )

                        .then(Commands.func_197057_a("delete")
                                .executes((context) -> {
                                    // Player lookup for the admin delete.
                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                    // deleteAdmin receives whatever the lookup returns for the
                                    // admin's own position, so the admin must stand in the target
                                    // plot.
                                    return DeleteCommand.INSTANCE().deleteAdmin(player, PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                })
                        )

                        .then(Commands.func_197057_a("deleteAll")
                                .then(Commands.func_197056_a("owner", EntityArgument.func_197096_c())
                                        .executes((context) -> {
                                            // deleteAll uses no plot lookup. The player is still
                                            // read first, so a source without a player fails
                                            // before the owner argument is resolved.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // The owner comes from the entity-selector argument
                                            // created with func_197096_c and read with
                                            // func_197089_d, and is passed next to the acting
                                            // player.
                                            return DeleteCommand.INSTANCE().deleteAllAdmin(player, EntityArgument.func_197089_d(context, "owner"));
                                        })
                                )
                        )

                        .then(Commands.func_197057_a("localize")
                                .executes((context) -> {
                                    // Player lookup for the admin localize.
                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                    // The admin localize calls localize instead of localizeNotOP.
                                    return AdminCommands.INSTANCE().localize(player,
                                            PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()));
                                }))

                        .then(Commands.func_197057_a("playerPlots")
                                .then(Commands.func_197056_a("player", GameProfileArgument.func_197108_a())
                                        .suggests((context, builder) -> {
                                            // playerPlots suggestions are another copy of the
                                            // PlayerList lambda.
                                            PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                            // Same filter and mapping.
                                            return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                                    .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                                    .map(player -> player.func_146103_bH().getName()), builder);
                                        })
                                        .executes(context -> {
                                            // Player lookup for playerPlots.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // The resolved profiles are passed as a list; no plot
                                            // lookup is made, so the admin's position does not
                                            // matter.
                                            return AdminCommands.INSTANCE().getPlayerPlots(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "player")));
                                        })
                                )
                        )

                        .then(Commands.func_197057_a("friendPlots")
                                .then(Commands.func_197056_a("player", GameProfileArgument.func_197108_a())
                                        .suggests((context, builder) -> {
                                            // friendPlots suggestions, again a separate copy.
                                            PlayerList playerlist = context.getSource().func_197028_i().func_184103_al();
                                            // Same filter and mapping.
                                            return ISuggestionProvider.func_197013_a(playerlist.func_181057_v().stream()
                                                    .filter(player -> !playerlist.func_152596_g(player.func_146103_bH()))
                                                    .map(player -> player.func_146103_bH().getName()), builder);
                                        })
                                        .executes(context -> {
                                            // Player lookup for friendPlots.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // Like playerPlots, this passes only the player and
                                            // the profile list to its handler.
                                            return AdminCommands.INSTANCE().getPlayerFriendPlots(player, new ArrayList<>(GameProfileArgument.func_197109_a(context, "player")));
                                        })
                                )
                        )

                        .then(Commands.func_197057_a("setSize")
                                .then(Commands.func_197056_a("size", IntegerArgumentType.integer(1))
                                        .executes((context) -> {
                                            // integer(1) makes Brigadier reject values below 1
                                            // while parsing. For example, setSize 0 fails with a
                                            // parse error before this lambda runs, while setSize 5
                                            // passes 5.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // setSize gets the plot from the lookup together with
                                            // the parsed size, so the admin must stand in the plot
                                            // being resized.
                                            return AdminCommands.INSTANCE().setSize(player, PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()),
                                                    IntegerArgumentType.getInteger(context, "size"));
                                        })
                                )
                        )

                        .then(Commands.func_197057_a("setPos")
                                .then(Commands.func_197056_a("pos1", BlockPosArgument.func_197276_a())
                                        .then(Commands.func_197056_a("pos2", BlockPosArgument.func_197276_a())
                                                .then(Commands.func_197056_a("posCenter", BlockPosArgument.func_197276_a())
                                                        .executes((context) -> {
                                                            // The three positions are nested, so all must be
                                                            // given in the order pos1, pos2, posCenter; stopping
                                                            // after pos2 leaves the input incomplete.
                                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                                            // Each position is read with func_197274_b under its
                                                            // argument name and passed, with the looked-up plot,
                                                            // to setPos in the same order.
                                                            return AdminCommands.INSTANCE().setPos(player, PlotManager.getPlotAtInPosition(player.func_71121_q(), player.func_180425_c()),
                                                                    BlockPosArgument.func_197274_b(context, "pos1"), BlockPosArgument.func_197274_b(context, "pos2"),
                                                                    BlockPosArgument.func_197274_b(context, "posCenter"));
                                                        })
                                                )
                                        )
                                )
                        )

                        .then(Commands.func_197057_a("privileges")
                                .then(Commands.func_197056_a("boolean", BoolArgumentType.bool())
                                        .executes((context) -> {
                                            // Player lookup for privileges.
                                            ServerPlayerEntity player = context.getSource().func_197035_h();
                                            // The parsed bool goes straight to adminPrivileges; no
                                            // plot is involved.
                                            return AdminCommands.INSTANCE().adminPrivileges(player, BoolArgumentType.getBool(context, "boolean"));
                                        })
                                )
                        )

                        .then(Commands.func_197057_a("create")
                                .then(Commands.func_197056_a("ownerUUID", StringArgumentType.string())
                                        .then(Commands.func_197056_a("pos1", BlockPosArgument.func_197276_a())
                                                .then(Commands.func_197056_a("pos2", BlockPosArgument.func_197276_a())
                                                        .then(Commands.func_197056_a("posCenter", BlockPosArgument.func_197276_a())
                                                                .executes((context) -> {
                                                                    // create uses the same three-position nesting as
                                                                    // setPos, behind a leading ownerUUID string.
                                                                    ServerPlayerEntity player = context.getSource().func_197035_h();
                                                                    // The owner is a raw string from
                                                                    // StringArgumentType.string(), passed unparsed.
                                                                    // Unlike setPos, no existing plot is looked up; the
                                                                    // handler gets only the owner string and the three
                                                                    // positions.
                                                                    return AdminCommands.INSTANCE().createPlot(player, StringArgumentType.getString(context, "ownerUUID"),
                                                                            BlockPosArgument.func_197274_b(context, "pos1"), BlockPosArgument.func_197274_b(context, "pos2"),
                                                                            BlockPosArgument.func_197274_b(context, "posCenter"));
                                                                })
                                                        )
                                                )
                                        )
                                )
                        )

                        .then(Commands.func_197057_a("list")
                                .then(Commands.func_197056_a("page", IntegerArgumentType.integer(1))
                                        .executes((context) -> new PlotListCommand(context.getSource().func_197035_h()).showPage(IntegerArgumentType.getInteger(context, "page")))
                                )
                        )

                        .then(Commands.func_197057_a("property")
                                .then(Commands.func_197057_a("pvp")
                                        .then(Commands.func_197056_a("boolean", BoolArgumentType.bool()).executes((context) ->
                                                AdminCommands.INSTANCE().pvp(context.getSource().func_197035_h(),
                                                        PlotManager.getPlotAtInPosition(context.getSource().func_197035_h().func_71121_q(),
                                                                context.getSource().func_197035_h().func_180425_c()),
                                                        BoolArgumentType.getBool(context, "boolean"))))
                                )
                                .then(Commands.func_197057_a("mobGrief")
                                        .then(Commands.func_197056_a("boolean", BoolArgumentType.bool()).executes((context) ->
                                                AdminCommands.INSTANCE().mobGrief(context.getSource().func_197035_h(),
                                                        PlotManager.getPlotAtInPosition(context.getSource().func_197035_h().func_71121_q(),
                                                                context.getSource().func_197035_h().func_180425_c()),
                                                        BoolArgumentType.getBool(context, "boolean"))))
                                )
                                .then(Commands.func_197057_a("invincibility")
                                        .then(Commands.func_197056_a("boolean", BoolArgumentType.bool()).executes((context) ->
                                                AdminCommands.INSTANCE().invincibility(context.getSource().func_197035_h(),
                                                        PlotManager.getPlotAtInPosition(context.getSource().func_197035_h().func_71121_q(),
                                                                context.getSource().func_197035_h().func_180425_c()),
                                                        BoolArgumentType.getBool(context, "boolean"))))
                                )
                                .then(Commands.func_197057_a("monsterSpawn")
                                        .then(Commands.func_197056_a("boolean", BoolArgumentType.bool()).executes((context) ->
                                                AdminCommands.INSTANCE().monsterSpawn(context.getSource().func_197035_h(),
                                                        PlotManager.getPlotAtInPosition(context.getSource().func_197035_h().func_71121_q(),
                                                                context.getSource().func_197035_h().func_180425_c()),
                                                        BoolArgumentType.getBool(context, "boolean"))))
                                )
                                .then(Commands.func_197057_a("canItemClick")
                                        .then(Commands.func_197056_a("boolean", BoolArgumentType.bool()).executes((context) ->
                                                AdminCommands.INSTANCE().canItemClick(context.getSource().func_197035_h(),
                                                        PlotManager.getPlotAtInPosition(context.getSource().func_197035_h().func_71121_q(),
                                                                context.getSource().func_197035_h().func_180425_c()),
                                                        BoolArgumentType.getBool(context, "boolean"))))
                                )
                        )
                )
        );
    }

    /**
     * Serves plot modinfo. It is the one executor here that catches the missing-player exception,
     * so it also works from a source with no player.
     */
    private static int info(CommandContext<CommandSource> context) {
        // Stays false unless the player lookup throws.
        boolean console = false;
        // Remains null when the source has no player; it is passed on in that state.
        PlayerEntity entity = null;

        // a sender without a player entity is treated as the server console
        try {
            entity = context.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            // Set only on the catch path; it selects the output branch below.
            console = true;
        }

        // The panel is built once and then either printed or sent.
        ITextComponent s = infoComponent(entity, console);
        // The branch depends only on whether the player lookup threw.
        if (console) {
            // Console output skips chat and goes to System.out as the string func_150261_e
            // returns.
            System.out.println(s.func_150261_e());
        } else {
            // A player gets the same component as a chat message.
            Main.sendChatMessage(entity, s);
        }
        // Always 1; neither branch reports failure.
        return 1;
    }

    /**
     * Builds the mod information panel: a header rule, text lines, three clickable lines and a
     * closing rule, plus a two-line note on some setups.
     */
    public static ITextComponent infoComponent(PlayerEntity entity, boolean console) {
        // Header rule. The same bold strikethrough dashes frame the title on both sides, and both
        // plot panels below repeat this exact string, so a change to the banner has to be copied
        // there.
        StringTextComponent s1 = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------" + TextFormatting.GREEN + " WildPlots " + TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------\n");
        // Every line uses the bold -> bullet and ends with a newline, so the joined pieces stack
        // one per line.
        StringTextComponent s2 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.YELLOW + "Authors: " + TextFormatting.GRAY + "PlotSmith, RiverFox\n");
        // Main.version is concatenated when the panel is built, so the text shows whatever the
        // field holds at that moment.
        StringTextComponent s3 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.YELLOW + "Version: " + TextFormatting.GRAY + Main.version + "\n");
        // This line and the two after it become clickable below. Their visible text and their
        // click targets are set separately, so both must be edited together.
        StringTextComponent s6 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Wild mods: " + TextFormatting.GRAY + "www.plotmods.example\n");
        StringTextComponent s8 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.YELLOW + "Discord: " + TextFormatting.GRAY + "chat.plotmods.example\n");
        StringTextComponent s10 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.YELLOW + "Patreon: " + TextFormatting.GRAY + "support.plotmods.example" + TextFormatting.LIGHT_PURPLE + "  [capes]\n");
        // The closing rule has no trailing newline, so anything appended after it must start with
        // its own line break, as the optional note does.
        StringTextComponent s11 = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "--------------------------------");

        // One HoverEvent instance is attached to every clickable line in this panel, the download
        // link included, so they all show the same tooltip.
        HoverEvent hover = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new StringTextComponent(TextFormatting.YELLOW + "Click to open"));
        // Each clickable line gets two calls on the object func_150256_b returns: func_150241_a
        // takes the ClickEvent and func_150209_a takes the HoverEvent. Both are needed for the
        // click action and the tooltip.
        s6.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://plotmods.example"));
        s6.func_150256_b().func_150209_a(hover);
        // Same pair of calls for the second clickable line.
        s8.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "http://chat.plotmods.example"));
        s8.func_150256_b().func_150209_a(hover);
        // Same pair for the third clickable line.
        s10.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://plotmods.example/donate/"));
        s10.func_150256_b().func_150209_a(hover);

        // The pieces are chained onto an empty root component in the order they should appear.
        ITextComponent component =
                new StringTextComponent("").func_150257_a(s1)
                        .func_150257_a(s2)
                        .func_150257_a(s3)
                        .func_150257_a(s6)
                        .func_150257_a(s8)
                        .func_150257_a(s10)
                        .func_150257_a(s11);

        // The note is added only when both Main flags are false, so on a dedicated server it never
        // appears, whatever the other flag holds.
        if (!Main.isDedicatedServer && !Main.usingWildNature) {
            // The note begins with its own newline because the closing rule lacks one. The text
            // after Main.WPPrefix ends with a newline so that the link starts on a fresh line.
            component.func_150257_a(
                    new StringTextComponent("").func_150257_a(new StringTextComponent("\n"))
                            .func_150257_a(Main.WPPrefix)
                            .func_150257_a(new StringTextComponent(TextFormatting.AQUA + "Get 8 new plots by installing WildNature mod.\n"))
            );
            // The link line shows the address in its text and opens the same address on click.
            StringTextComponent link = new StringTextComponent(TextFormatting.AQUA + "Download at " + TextFormatting.GOLD + "https://plotmods.example/downloads" + TextFormatting.AQUA + ".");
            // Click action for the link, set the same way as on the panel lines.
            link.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://plotmods.example/downloads"));
            // Reuses the shared hover, so the link shows the same tooltip as the panel lines.
            link.func_150256_b().func_150209_a(hover);
            // The link is wrapped in its own prefixed piece, so Main.WPPrefix appears once on each
            // note line.
            component.func_150257_a(
                    new StringTextComponent("")
                            .func_150257_a(Main.WPPrefix)
                            .func_150257_a(link)
            );
        }

        // The note is appended to the root itself, so the returned component includes it when the
        // condition holds.
        return component;
    }

    /**
     * Builds the player-facing plot panel: owner name, range, size, tier and creation date between
     * the banner rules.
     */
    public static ITextComponent infoComponent(ServerPlayerEntity entity, Plot plot, World world) {
        // A null plot returns one red prefixed line. This early return is what keeps every plot
        // getter below from being called on null.
        if (plot == null)
            return new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + ("Nobody claimed this terrain.")));

        // The owner name comes from the stored UUID through Utilities.getUUIDName, with a second
        // argument taken from the viewing player; the UUID itself is shown only in the admin
        // panel.
        String ownerName = Utilities.getUUIDName(plot.getOwnerUUID(), entity.func_184102_h());
        // Same banner as the mod information panel.
        StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------" + TextFormatting.GREEN + " WildPlots " + TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------\n");
        StringTextComponent si1 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Owner: " + TextFormatting.DARK_AQUA + ownerName + "\n");
        // Shows three values from getBlockPos1, separated by spaces, then >>>, then the same three
        // from getBlockPos2. For example, values 10, 64, -5 and 20, 80, 5 render as 10 64 -5 >>>
        // 20 80 5.
        StringTextComponent si2 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Range: " + TextFormatting.DARK_AQUA + plot.getBlockPos1().func_177958_n() + " " + plot.getBlockPos1().func_177956_o() + " " + plot.getBlockPos1().func_177952_p() + TextFormatting.GREEN + " >>> " + TextFormatting.DARK_AQUA + plot.getBlockPos2().func_177958_n() + " " + plot.getBlockPos2().func_177956_o() + " " + plot.getBlockPos2().func_177952_p() + "\n");
        // getSize is concatenated as text.
        StringTextComponent si3 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Size: " + TextFormatting.DARK_AQUA + plot.getSize() + "\n");
        // getDisplayName yields a component, so it is appended with func_150257_a instead of being
        // concatenated into the string, and the newline follows as a separate component.
        ITextComponent si4 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Tier: " + TextFormatting.DARK_AQUA).func_150257_a(plot.getTier().getDisplayName()).func_150257_a(new StringTextComponent("\n"));
        // The creation date is shown as the string conversion of getDate.
        StringTextComponent si5 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Created: " + TextFormatting.DARK_AQUA + plot.getDate() + "\n");
        // Closing rule with no trailing newline, matching the other panels.
        StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "--------------------------------");

        // Joined in display order: banner, owner, range, size, tier, date, closing rule.
        return new StringTextComponent("").func_150257_a(sStart)
                .func_150257_a(si1)
                .func_150257_a(si2)
                .func_150257_a(si3)
                .func_150257_a(si4)
                .func_150257_a(si5)
                .func_150257_a(sEnd);
    }

    /**
     * Builds the admin plot panel: the player panel's fields plus the raw owner UUID, center
     * block, world, dimension and the five property flags.
     */
    public static ITextComponent infoAdminComponent(PlayerEntity entity, Plot plot, World world) {
        // Same null short-circuit as the player panel, which guards every getter below.
        if (plot == null)
            return new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Nobody claimed this terrain."));

        // Owner name resolved the same way as in the player panel.
        String ownerName = Utilities.getUUIDName(plot.getOwnerUUID(), entity.func_184102_h());
        StringTextComponent sStart = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------" + TextFormatting.GREEN + " WildPlots " + TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "------------\n");
        StringTextComponent si1 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Owner: " + TextFormatting.DARK_AQUA + ownerName + "\n");
        // Prints the string conversion of getOwnerUUID next to the resolved name.
        StringTextComponent si2 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Owner UUID: " + TextFormatting.DARK_AQUA + plot.getOwnerUUID() + "\n");
        // Same range format as the player panel, for example 10 64 -5 >>> 20 80 5.
        StringTextComponent si3 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Range: " + TextFormatting.DARK_AQUA + plot.getBlockPos1().func_177958_n() + " " + plot.getBlockPos1().func_177956_o() + " " + plot.getBlockPos1().func_177952_p() + TextFormatting.GREEN + " >>> " + TextFormatting.DARK_AQUA + plot.getBlockPos2().func_177958_n() + " " + plot.getBlockPos2().func_177956_o() + " " + plot.getBlockPos2().func_177952_p() + "\n");
        StringTextComponent si4 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Size: " + TextFormatting.DARK_AQUA + plot.getSize() + "\n");
        // Tier is appended as a component followed by a separate newline, as in the player panel.
        ITextComponent si5 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Tier: " + TextFormatting.DARK_AQUA).func_150257_a(plot.getTier().getDisplayName()).func_150257_a(new StringTextComponent("\n"));
        // Shows three values from getBlockPosCenter, separated by spaces, in the same style as
        // each range endpoint.
        StringTextComponent si6 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Center block: " + TextFormatting.DARK_AQUA + plot.getBlockPosCenter().func_177958_n() + " " + plot.getBlockPosCenter().func_177956_o() + " " + plot.getBlockPosCenter().func_177952_p() + "\n");
        // The world line comes from the plot's own getWorld, through func_72912_H and
        // func_76065_j.
        StringTextComponent si7 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "World: " + TextFormatting.DARK_AQUA + plot.getWorld().func_72912_H().func_76065_j() + "\n");
        // The dimension is shown as the string form of getDimension's registry name.
        StringTextComponent si8 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Dimension: " + TextFormatting.DARK_AQUA + plot.getDimension().getRegistryName().toString() + "\n");
        StringTextComponent si9 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Created: " + TextFormatting.DARK_AQUA + plot.getDate() + "\n");
        // The flags are concatenated booleans, so they read true or false; a plot whose isPvp
        // returns true shows PVP: true.
        StringTextComponent si10 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "PVP: " + TextFormatting.DARK_AQUA + plot.isPvp() + "\n");
        StringTextComponent si11 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "MobGrief: " + TextFormatting.DARK_AQUA + plot.isMobGrief() + "\n");
        StringTextComponent si12 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "Invincibility: " + TextFormatting.DARK_AQUA + plot.isInvincibility() + "\n");
        // Same boolean rendering for monster spawning.
        StringTextComponent si13 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "MonsterSpawn: " + TextFormatting.DARK_AQUA + plot.isMonsterSpawn() + "\n");
        // The label reads ItemClickEvent, while the toggle command's literal is canItemClick; both
        // refer to isCanItemClick.
        StringTextComponent si14 = new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "-> " + TextFormatting.GREEN + "ItemClickEvent: " + TextFormatting.DARK_AQUA + plot.isCanItemClick() + "\n");
        // Closing rule, identical to the other panels.
        StringTextComponent sEnd = new StringTextComponent(TextFormatting.AQUA + "" + TextFormatting.BOLD + TextFormatting.STRIKETHROUGH + "--------------------------------");

        // Joined in display order, matching the si numbering from owner through the item-click
        // flag.
        return new StringTextComponent("").func_150257_a(sStart)
                .func_150257_a(si1)
                .func_150257_a(si2)
                .func_150257_a(si3)
                .func_150257_a(si4)
                .func_150257_a(si5)
                .func_150257_a(si6)
                .func_150257_a(si7)
                .func_150257_a(si8)
                .func_150257_a(si9)
                .func_150257_a(si10)
                .func_150257_a(si11)
                .func_150257_a(si12)
                .func_150257_a(si13)
                .func_150257_a(si14)
                .func_150257_a(sEnd);
    }
}
