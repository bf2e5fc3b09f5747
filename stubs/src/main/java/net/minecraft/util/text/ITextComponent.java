/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {

    /** Appends a sibling and returns this component. */
    ITextComponent func_150257_a(ITextComponent sibling);

    Style func_150256_b();

    List<ITextComponent> func_150253_a();

    /** The text: its own text followed by its siblings'. */
    String func_150261_e();

    /** The text with its formatting; the formatting lives in the text itself. */
    String func_150254_d();
}
