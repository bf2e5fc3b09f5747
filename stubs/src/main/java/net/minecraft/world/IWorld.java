/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.storage.WorldInfo;

public interface IWorld extends IBlockReader {

    World func_201672_e();

    Dimension func_201675_m();

    WorldInfo func_72912_H();

    boolean func_180501_a(BlockPos pos, BlockState state, int flags);

    IChunk func_217349_x(BlockPos pos);

    void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
