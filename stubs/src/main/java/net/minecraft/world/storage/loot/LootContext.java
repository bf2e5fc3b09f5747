/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.storage.loot;

import net.minecraft.world.server.ServerWorld;

public class LootContext {

    /** What a block's drops are worked out from: the world. */
    public static class Builder {

        private final ServerWorld world;

        public Builder(ServerWorld world) {
            this.world = world;
        }
    }
}
