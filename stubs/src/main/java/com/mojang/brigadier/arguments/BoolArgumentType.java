/*
 * Stand-in for part of the host (Brigadier, the command library shipped with the game).
 * Not Brigadier itself: a small plain version written from the mod's calls.
 */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;

/** The word true or false. */
public class BoolArgumentType implements ArgumentType<Boolean> {

    private BoolArgumentType() {
    }

    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return context.getArgument(name, Boolean.class);
    }

    @Override
    public Boolean parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readWord();
        if (word.equals("true")) {
            return Boolean.TRUE;
        }
        if (word.equals("false")) {
            return Boolean.FALSE;
        }
        // Brigadier reads this value with StringReader.readBoolean, which also accepts a quoted
        // true or false. This stub takes only the word that readWord returns, and its error
        // messages are its own.
        reader.setCursor(start);
        throw reader.error(word.isEmpty() ? "Expected true or false"
                : "Expected true or false, found '" + word + "'");
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase();
        if ("true".startsWith(typed)) {
            builder.suggest("true");
        }
        if ("false".startsWith(typed)) {
            builder.suggest("false");
        }
        return builder.buildFuture();
    }
}
