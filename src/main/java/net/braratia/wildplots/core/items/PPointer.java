/*
 * Damageable item whose maximum damage comes from the config and which can be repaired with one
 * particular block item as well as anything the base Item accepts.
 */
package net.braratia.wildplots.core.items;

import net.braratia.wildplots.core.PItems;
import net.braratia.wildplots.core.config.CommonConfig;
import net.braratia.wildplots.core.plot.PlotTier;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class PPointer extends Item {
	
	private PlotTier tier;

	public PPointer(Properties properties, ResourceLocation res) {
		super(properties);
		setRegistryName(res);
		PItems.ITEMS.add(this);
	}
	
	public PlotTier getTier() {
		return tier;
	}
	
	@Override
	public boolean func_77645_m() {
		return true;
	}
	
	@Override
	public int getMaxDamage(ItemStack stack) {
		// Read from the config on each call, so a changed value applies to existing stacks; the
		// default is 15 uses.
		return CommonConfig.clickerMaxDamage.get();
	}
	
	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		// The check succeeds when the repair stack matches the item form of Blocks.field_150340_R;
		// otherwise the base class decides.
		return Ingredient.func_199804_a(new IItemProvider[]{Item.func_150898_a(Blocks.field_150340_R)}).test(repair) || super.func_82789_a(toRepair, repair);
	}

}
