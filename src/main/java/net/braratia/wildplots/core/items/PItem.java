/*
 * Base mod item that sets its registry name, adds itself to PItems.ITEMS, and returns true from
 * func_77636_d only for stacks of PATREON_ESSENCE.
 */
package net.braratia.wildplots.core.items;

import net.braratia.wildplots.core.PItems;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class PItem extends Item {

	public PItem(Properties properties, ResourceLocation res) {
		super(properties);
		setRegistryName(res);
		PItems.ITEMS.add(this);
	}
	
	@Override
	public boolean func_77636_d(ItemStack stack) {
		return stack.func_77973_b() == PItems.PATREON_ESSENCE;
	}
	
}
