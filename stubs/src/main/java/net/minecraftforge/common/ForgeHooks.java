/*
 * Stand-in for part of the host (Forge). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraftforge.common;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeHooks {

    /** A note block's note changes; returns the new note (-1 would cancel; nothing cancels here). */
    public static int onNoteChange(World world, BlockPos pos, BlockState state, int old, int _new) {
        return _new;
    }
}
