/*
 * Stand-in for part of the host (Brigadier, the command library shipped with the game).
 * Not Brigadier itself: a small plain version written from the mod's calls.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the command tree, runs command lines against it and completes partial lines.
 * A line is words separated by single spaces (an argument type may read several words, or a
 * quoted phrase). Walking the tree, a literal matches a whole word and wins over arguments;
 * arguments are tried in the order they were added. Nodes whose requirement fails for the
 * source are not seen at all.
 */
public class CommandDispatcher<S> {

    private final RootCommandNode<S> root = new RootCommandNode<S>();

    /** Adds a command (merging it with one of the same name); returns its node in the tree. */
    @SuppressWarnings("unchecked")
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /**
     * Parses the line (no leading slash) for the source and runs the command it reaches.
     * Throws CommandSyntaxException for a line that does not make a command, and passes on
     * whatever the command itself throws.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Walk walk = new Walk();
        CommandNode<S> end = walk(root, new StringReader(input), new LinkedHashMap<String, Object>(), source, walk);
        if (end == null) {
            throw walk.error;
        }
        return end.getCommand().run(new CommandContext<S>(source, input, walk.arguments));
    }

    /**
     * The completions the source is offered for the last word of the line (a partial word, or
     * nothing after a trailing space): the texts that could replace that word, sorted.
     */
    public List<String> complete(String input, S source) {
        Set<String> found = new LinkedHashSet<String>();
        collect(root, new StringReader(input), new LinkedHashMap<String, Object>(), source, found);
        List<String> result = new ArrayList<String>(found);
        Collections.sort(result, (a, b) -> {
            int c = a.compareToIgnoreCase(b);
            return c != 0 ? c : a.compareTo(b);
        });
        return result;
    }

    /** What a walk found: the arguments of a success, or the furthest error seen. */
    private final class Walk {
        Map<String, Object> arguments;
        CommandSyntaxException error;

        void fail(CommandSyntaxException e) {
            if (error == null || e.getCursor() > error.getCursor()) {
                error = e;
            }
        }
    }

    private List<CommandNode<S>> visibleChildren(CommandNode<S> node, S source) {
        List<CommandNode<S>> visible = new ArrayList<CommandNode<S>>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child.canUse(source)) {
                visible.add(child);
            }
        }
        return visible;
    }

    /** The reader stands just after the node's own text. Returns the node whose command runs, or null. */
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, Map<String, Object> arguments,
                                S source, Walk walk) {
        if (node != root && reader.canRead()) {
            if (reader.peek() != ' ') {
                walk.fail(reader.error("Expected a space after the argument, found '" + reader.getRemaining() + "'"));
                return null;
            }
            reader.skip();
        }
        if (!reader.canRead()) {
            if (node != root && node.getCommand() != null) {
                walk.arguments = arguments;
                return node;
            }
            walk.fail(reader.error("Unknown or incomplete command"));
            return null;
        }
        int start = reader.getCursor();
        List<CommandNode<S>> visible = visibleChildren(node, source);
        for (CommandNode<S> child : visible) {
            if (child instanceof LiteralCommandNode) {
                reader.setCursor(start);
                if (((LiteralCommandNode<S>) child).parse(reader, arguments)) {
                    return walk(child, reader, arguments, source, walk);
                }
            }
        }
        boolean triedArgument = false;
        for (CommandNode<S> child : visible) {
            if (child instanceof LiteralCommandNode) {
                continue;
            }
            triedArgument = true;
            reader.setCursor(start);
            Map<String, Object> copy = new LinkedHashMap<String, Object>(arguments);
            try {
                if (!child.parse(reader, copy)) {
                    continue;
                }
            } catch (CommandSyntaxException e) {
                walk.fail(e);
                continue;
            }
            CommandNode<S> end = walk(child, reader, copy, source, walk);
            if (end != null) {
                return end;
            }
        }
        if (!triedArgument) {
            reader.setCursor(start);
            if (visible.isEmpty() && node.getCommand() != null) {
                walk.fail(reader.error("Unexpected text after the command: '" + reader.getRemaining() + "'"));
            } else {
                walk.fail(reader.error("Unknown or incomplete command"));
            }
        }
        return null;
    }

    /** The reader stands at the start of the text that follows the node (after its space). */
    private void collect(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source,
                         Set<String> found) {
        int start = reader.getCursor();
        for (CommandNode<S> child : visibleChildren(node, source)) {
            reader.setCursor(start);
            Map<String, Object> copy = new LinkedHashMap<String, Object>(arguments);
            boolean parsed;
            try {
                parsed = child.parse(reader, copy);
            } catch (CommandSyntaxException e) {
                parsed = false;
            }
            if (parsed && reader.canRead()) {
                // The child's text is complete; the last word belongs further down.
                if (reader.peek() == ' ') {
                    reader.skip();
                    collect(child, reader, copy, source, found);
                }
                continue;
            }
            // The last word starts here: it is this child's, partial or whole.
            try {
                SuggestionsBuilder builder = new SuggestionsBuilder(reader.getString(), start);
                CommandContext<S> context = new CommandContext<S>(source, reader.getString(), arguments);
                for (Suggestion suggestion : child.listSuggestions(context, builder).join().getList()) {
                    found.add(suggestion.getText());
                }
            } catch (CommandSyntaxException e) {
                // a provider that cannot answer offers nothing
            }
        }
    }
}
