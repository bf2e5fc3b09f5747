/*
 * Stand-in for part of the host (the game's command system, net.minecraft.command).
 * Not the game itself: a small plain version written from the mod's calls.
 */
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;

/** One word: the name of one online player, found when the command runs. */
public class EntityArgument implements ArgumentType<String> {

    private EntityArgument() {
    }

    /** One player. */
    public static EntityArgument func_197096_c() {
        return new EntityArgument();
    }

    /** The online player the argument names, or an error when there is none of that name. */
    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name)
            throws CommandSyntaxException {
        String word = context.getArgument(name, String.class);
        ServerPlayerEntity player = context.getSource().func_197028_i().func_184103_al().func_152612_a(word);
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readWord();
        if (word.isEmpty()) {
            reader.setCursor(start);
            throw reader.error("Expected a player name");
        }
        return word;
    }

    /** The online players' names. */
    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof CommandSource)) {
            return builder.buildFuture();
        }
        return ISuggestionProvider.func_197013_a(((CommandSource) context.getSource()).func_197028_i().func_184103_al()
                .func_181057_v().stream().map(player -> player.func_146103_bH().getName()), builder);
    }
}
