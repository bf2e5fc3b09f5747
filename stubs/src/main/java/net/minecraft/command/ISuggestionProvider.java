/*
 * Stand-in for part of the host (the game's command system, net.minecraft.command).
 * Not the game itself: a small plain version written from the mod's calls.
 */
package net.minecraft.command;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

/** Something commands can be completed for; here only its helper for offering strings. */
public interface ISuggestionProvider {

    /** Offers those of the strings that start with what is typed of the word (any case). */
    static CompletableFuture<Suggestions> func_197013_a(Stream<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        candidates.filter(s -> s.toLowerCase(Locale.ROOT).startsWith(typed)).forEach(builder::suggest);
        return builder.buildFuture();
    }
}
