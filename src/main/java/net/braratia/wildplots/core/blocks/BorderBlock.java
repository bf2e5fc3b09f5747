/*
 * Implements a plot border block that a player removes by right-clicking it. It never drops items
 * and gives off particles when it goes. On the server, the right-click destroys the block and
 * bursts 50 particles centred in the block. When a player harvests the block, the same burst runs
 * before the base behaviour. On the client, a single particle shows half a block above its top
 * face on each random display tick.
 */
package net.braratia.wildplots.core.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.loot.LootContext;

public class BorderBlock extends BlockBase {

    public BorderBlock(Block.Properties properties, Item.Properties builder, ResourceLocation regName) {
        super(properties, builder, regName);
    }

    /**
     * Only the server side does the work, because the code below casts the world to ServerWorld.
     * The used hand must also equal the hand from player.func_184600_cs(). Any other click returns
     * CONSUME and leaves the block in place.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        if (!worldIn.func_201670_d() && handIn.equals(player.func_184600_cs())) {
            // The false flag destroys the block without dropping anything.
            worldIn.func_175655_b(pos, false);
            ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 50, 0.3D, 0.3D, 0.3D, 0.1D);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.CONSUME;
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return new ArrayList<>();
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        // The cast to ServerWorld is only reached on the server, because of this check.
        if (!worldIn.func_201670_d()) {
            ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 50, 0.3D, 0.3D, 0.3D, 0.1D);
        }
        // The base behaviour still runs after the particles.
        super.func_176208_a(worldIn, pos, state, player);
    }

    @Override
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        worldIn.func_195594_a(ParticleTypes.field_197610_c, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.5D, pos.func_177952_p() + 0.5D, 0.0D, 0.0D, 0.0D);
    }

}
