/*
 * Stand-in for part of the host (Brigadier, the command library shipped with the game).
 * Not Brigadier itself: a small plain version written from the mod's calls.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** What a command node runs; returns the command's result. */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
