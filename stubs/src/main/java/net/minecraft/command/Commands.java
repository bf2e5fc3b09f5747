/*
 * Stand-in for part of the host (the game's command system, net.minecraft.command).
 * Not the game itself: a small plain version written from the mod's calls.
 */
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.util.text.StringTextComponent;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** The server's command manager: its dispatcher, and running and completing command lines. */
public class Commands {

    private static final Logger LOGGER = LogManager.getLogger();

    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<CommandSource>();

    public Commands() {
    }

    /** A literal word node. */
    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** An argument node. */
    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /**
     * Runs a command line (a leading '/' allowed) for the source. Returns the command's result,
     * or 0 after an error, which is sent to the source.
     */
    public int func_197059_a(CommandSource source, String line) {
        String command = withoutSlash(line);
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            return 0;
        } catch (RuntimeException e) {
            LOGGER.error("Command '{}' failed", command, e);
            source.func_197021_a(new StringTextComponent("An unexpected error occurred while running that command: " + e));
            return 0;
        }
    }

    /**
     * The completions the source is offered for the last word of a command line (a leading '/'
     * allowed; after a trailing space, the completions for a new word), sorted.
     */
    public List<String> complete(CommandSource source, String line) {
        return dispatcher.complete(withoutSlash(line), source);
    }

    private static String withoutSlash(String line) {
        return line.startsWith("/") ? line.substring(1) : line;
    }
}
