/*
 * Stand-in for part of the host (Forge). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.fml.LogicalSide;

public class PlayerInteractEvent extends PlayerEvent {

    private final Hand hand;
    private final BlockPos pos;
    private final Direction face;

    protected PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public BlockPos getPos() {
        return pos;
    }

    public World getWorld() {
        return getPlayer().func_130014_f_();
    }

    public ItemStack getItemStack() {
        return getPlayer().func_184586_b(hand);
    }

    public LogicalSide getSide() {
        return getWorld().func_201670_d() ? LogicalSide.CLIENT : LogicalSide.SERVER;
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {

        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
            super(player, hand, pos, face);
        }
    }

    /** A right-click in the air; its position is the player's own. */
    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {

        public RightClickItem(PlayerEntity player, Hand hand) {
            super(player, hand, player.func_180425_c(), null);
        }
    }
}
