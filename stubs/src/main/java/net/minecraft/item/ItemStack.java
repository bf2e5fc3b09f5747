/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    /** The item; null for the empty stack. */
    public Item func_77973_b() {
        return func_190926_b() ? null : item;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    /**
     * Damages a damageable item by amount; a survival player's item that reaches its maximum
     * damage breaks: onBroken runs and the stack empties.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (func_190926_b() || !item.func_77645_m())
            return;
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_())
            return;
        damage += amount;
        if (damage >= item.getMaxDamage(this)) {
            onBroken.accept(entity);
            count = 0;
            damage = 0;
        }
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", String.valueOf(item == null ? "minecraft:air" : item.getRegistryName()));
        nbt.func_74768_a("Count", count);
        return nbt;
    }
}
