/*
 * Stand-in for part of the host (Brigadier, the command library shipped with the game).
 * Not Brigadier itself: a small plain version written from the mod's calls.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A command line and a cursor in it; words are separated by single spaces. */
public class StringReader {

    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads up to the next space or the end (possibly nothing). */
    public String readWord() {
        int start = cursor;
        while (canRead() && peek() != ' ') {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    /** Reads one word, or a phrase in double or single quotes (backslash escapes the next character). */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || (peek() != '"' && peek() != '\'')) {
            return readWord();
        }
        int start = cursor;
        char quote = peek();
        skip();
        StringBuilder out = new StringBuilder();
        while (canRead()) {
            char c = peek();
            skip();
            if (c == '\\') {
                if (!canRead()) {
                    break;
                }
                out.append(peek());
                skip();
            } else if (c == quote) {
                return out.toString();
            } else {
                out.append(c);
            }
        }
        throw error("The quoted text has no closing quote", start);
    }

    /** A syntax error about this line at the cursor. */
    public CommandSyntaxException error(String message) {
        return error(message, cursor);
    }

    /** A syntax error about this line at the given position. */
    public CommandSyntaxException error(String message, int at) {
        return new CommandSyntaxException(message, string, at);
    }
}
