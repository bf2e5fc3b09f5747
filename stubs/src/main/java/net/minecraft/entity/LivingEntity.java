/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import standin.Output;

public abstract class LivingEntity extends Entity {

    private float health = 20.0F;

    protected LivingEntity(World world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        health = value;
    }

    public boolean func_195064_c(EffectInstance effect) {
        Output.line("[effect " + getName() + "]", effect.func_188419_a() + " " + effect.func_76459_b());
        return true;
    }

    /** Shows the break of the item in that slot. */
    public void func_213361_c(EquipmentSlotType slot) {
        Output.line("[broken " + getName() + "]", slot.name().toLowerCase());
    }
}
