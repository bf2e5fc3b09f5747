/*
 * Stand-in for part of the host (Brigadier, the command library shipped with the game).
 * Not Brigadier itself: a small plain version written from the mod's calls.
 */
package com.mojang.brigadier.exceptions;

/**
 * A command line that cannot be run, or a command that refuses to run. When it knows the typed
 * line, getMessage() also shows the line up to the place of the fault.
 */
public class CommandSyntaxException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String text;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.text = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** The typed line, or null when the fault is not about the line. */
    public String getInput() {
        return input;
    }

    /** Where in the line the fault is, or -1. */
    public int getCursor() {
        return cursor;
    }

    @Override
    public String getMessage() {
        if (input == null || input.isEmpty() || cursor < 0) {
            return text;
        }
        int at = Math.min(cursor, input.length());
        int end = input.indexOf(' ', at);
        if (end < 0 || at == input.length()) {
            end = input.length();
        }
        return text + " (" + input.substring(0, end) + "<--[HERE])";
    }
}
