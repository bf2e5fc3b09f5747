/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements ITextComponent {

    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private final Style style = new Style();

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public String func_150261_e() {
        StringBuilder b = new StringBuilder(text);
        for (ITextComponent sibling : siblings)
            b.append(sibling.func_150261_e());
        return b.toString();
    }

    @Override
    public String func_150254_d() {
        return func_150261_e();
    }

    @Override
    public String toString() {
        return func_150261_e();
    }
}
