/*
 * Part of the launcher that stands in for the host. Not the host itself: it prints what the
 * stand-in's server does, one line each, with formatting codes removed.
 */
package standin;

import java.io.PrintStream;

public final class Output {

    /** The real standard output; System.out is pointed at the console printer. */
    public static final PrintStream OUT = System.out;

    private Output() {
    }

    /** Removes every formatting code: the section sign and the character after it. */
    public static String strip(String text) {
        return text.replaceAll("\u00a7.", "").replace("\u00a7", "");
    }

    /** A number as a whole number when it is one, else with up to two decimals. */
    public static String number(double value) {
        if (value == Math.rint(value))
            return String.valueOf((long) value);
        return new java.math.BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static synchronized void line(String tag, String text) {
        OUT.println(tag + " " + strip(text));
        OUT.flush();
    }

    public static void chat(String player, String text) {
        line("[chat " + player + "]", text);
    }

    public static void console(String text) {
        line("[console]", text);
    }

    public static void error(String text) {
        line("[error]", text);
    }
}
