/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

/** Ticks left before each item may be used again. */
public class CooldownTracker {

    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public boolean func_185141_a(Item item) {
        return cooldowns.containsKey(item);
    }

    public void func_185145_a(Item item, int ticks) {
        if (ticks > 0)
            cooldowns.put(item, ticks);
    }

    public void func_185144_a() {
        Iterator<Map.Entry<Item, Integer>> it = cooldowns.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Item, Integer> entry = it.next();
            if (entry.getValue() <= 1)
                it.remove();
            else
                entry.setValue(entry.getValue() - 1);
        }
    }
}
