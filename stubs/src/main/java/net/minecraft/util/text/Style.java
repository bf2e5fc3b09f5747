/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {

    private HoverEvent hover;
    private ClickEvent click;

    public Style func_150209_a(HoverEvent event) {
        hover = event;
        return this;
    }

    public Style func_150241_a(ClickEvent event) {
        click = event;
        return this;
    }
}
