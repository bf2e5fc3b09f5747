/*
 * Stand-in for part of the host (the game's command system, net.minecraft.command).
 * Not the game itself: a small plain version written from the mod's calls.
 */
package net.minecraft.command.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

/**
 * One word: the name of a player the server knows, or @a for every online player. The word is
 * kept as typed and turned into profiles when the command runs.
 */
public class GameProfileArgument implements ArgumentType<String> {

    private static final String ALL_PLAYERS = "@a";

    private GameProfileArgument() {
    }

    public static GameProfileArgument func_197108_a() {
        return new GameProfileArgument();
    }

    /** The profiles the argument names; an unknown name (or nobody for @a) is an error. */
    public static Collection<GameProfile> func_197109_a(CommandContext<CommandSource> context, String name)
            throws CommandSyntaxException {
        String word = context.getArgument(name, String.class);
        MinecraftServer server = context.getSource().func_197028_i();
        List<GameProfile> profiles = new ArrayList<GameProfile>();
        if (word.equals(ALL_PLAYERS)) {
            for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
                profiles.add(player.func_146103_bH());
            }
        } else {
            GameProfile profile = server.func_152358_ax().func_152655_a(word);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        if (profiles.isEmpty()) {
            throw new CommandSyntaxException("Unknown player");
        }
        return Collections.unmodifiableList(profiles);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readWord();
        if (word.isEmpty()) {
            reader.setCursor(start);
            throw reader.error("Expected a player name or @a");
        }
        return word;
    }

    /** Without a provider of its own: the online players' names and @a. */
    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof CommandSource)) {
            return builder.buildFuture();
        }
        List<String> names = new ArrayList<String>();
        names.add(ALL_PLAYERS);
        for (ServerPlayerEntity player : ((CommandSource) context.getSource()).func_197028_i().func_184103_al().func_181057_v()) {
            names.add(player.func_146103_bH().getName());
        }
        return ISuggestionProvider.func_197013_a(names.stream(), builder);
    }
}
