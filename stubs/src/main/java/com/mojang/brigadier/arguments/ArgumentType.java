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

/**
 * Reads one argument's value from the line. parse starts at the argument's first character and
 * leaves the reader just after it; on a fault it throws with the reader's position.
 */
public interface ArgumentType<T> {

    T parse(StringReader reader) throws CommandSyntaxException;

    /** The type's own completions; none unless a type says otherwise. */
    default <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return builder.buildFuture();
    }
}
