/*
 * Stand-in for part of the host (FML's FMLPaths), not the host itself: paths under the game
 * directory the launcher in package standin was given.
 */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

import standin.Host;

public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        Path game = Host.gameDir.toAbsolutePath().normalize();
        return relative.isEmpty() ? game : game.resolve(relative);
    }
}
