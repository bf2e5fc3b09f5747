/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.storage;

public class WorldInfo {

    private final String levelName;

    public WorldInfo(String levelName) {
        this.levelName = levelName;
    }

    public String func_76065_j() {
        return levelName;
    }
}
