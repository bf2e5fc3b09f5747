/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public abstract class ContainerBlock extends Block {

    protected ContainerBlock(Block.Properties properties) {
        super(properties);
    }

    /** A new tile entity for this block. */
    public abstract TileEntity func_196283_a_(IBlockReader worldIn);

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return func_196283_a_(world);
    }
}
