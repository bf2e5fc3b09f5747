/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {

    private final GameProfile profile;
    private final CooldownTracker cooldowns = new CooldownTracker();
    private ItemStack mainHand = ItemStack.field_190927_a;
    private boolean sneaking;
    private boolean creative;

    protected PlayerEntity(World world, GameProfile profile) {
        super(world, profile.getName(), profile.getId());
        this.profile = profile;
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? mainHand : ItemStack.field_190927_a;
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND)
            mainHand = stack;
    }

    /** The active hand: the main hand, as no item is being used. */
    public Hand func_184600_cs() {
        return Hand.MAIN_HAND;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void setSneaking(boolean value) {
        sneaking = value;
    }

    public boolean func_184812_l_() {
        return creative;
    }

    public void setCreative(boolean value) {
        creative = value;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldowns;
    }

    /** Counts a statistic; the stand-in keeps no statistics. */
    public void func_195066_a(ResourceLocation stat) {
    }
}
