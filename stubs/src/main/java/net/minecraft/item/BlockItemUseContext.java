/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Where a player places a block: the world and the position the block goes to. */
public class BlockItemUseContext {

    private final World world;
    private final BlockPos pos;
    private final PlayerEntity player;

    public BlockItemUseContext(World world, BlockPos pos, PlayerEntity player) {
        this.world = world;
        this.pos = pos;
        this.player = player;
    }

    public World func_195991_k() {
        return world;
    }

    public BlockPos func_195995_a() {
        return pos;
    }
}
