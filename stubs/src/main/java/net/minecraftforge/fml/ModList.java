/*
 * Stand-in for part of the host (FML's ModList), not the host itself: it answers which mods the
 * launcher in package standin has loaded.
 */
package net.minecraftforge.fml;

import standin.Host;

public class ModList {

    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    /** True for wildplots and for the ids the launcher was told to report (Host.extraMods). */
    public boolean isLoaded(String modId) {
        return "wildplots".equals(modId) || Host.extraMods.contains(modId);
    }
}
