/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world.chunk;

import java.util.Set;

import net.minecraft.world.IBlockReader;
import net.minecraft.util.math.BlockPos;

public interface IChunk extends IBlockReader {

    /** The positions of the chunk's tile entities. */
    Set<BlockPos> func_203066_o();
}
