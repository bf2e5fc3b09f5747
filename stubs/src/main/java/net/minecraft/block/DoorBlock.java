/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.block;

public class DoorBlock extends Block {

    public DoorBlock(Block.Properties properties) {
        super(properties);
    }
}
