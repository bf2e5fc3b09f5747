/*
 * Item tied to one PlotTier. Its creative item group is chosen from the tier before the Item
 * constructor runs. Like the other mod items, it registers its own name and adds itself to
 * PItems.ITEMS.
 */
package net.braratia.wildplots.core.items;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.PItems;
import net.braratia.wildplots.core.plot.PlotTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class TierItem extends Item {
	
	private PlotTier tier;
	
	/**
	 * PATRON and ADMIN get no group. Wild-nature tiers get group field_78031_c only when
	 * Main.usingWildNature is true, and no group otherwise. All other tiers get field_78031_c.
	 */
	public static Properties properties(PlotTier tier, Properties properties) {
		if (tier == PlotTier.PATRON || tier == PlotTier.ADMIN) {
			return properties.func_200916_a(null);
		} else if (tier.isWildNature() && Main.usingWildNature) {
			return properties.func_200916_a(ItemGroup.field_78031_c);
		} else if (tier.isWildNature()) {
			return properties.func_200916_a(null);
		} else {
			return properties.func_200916_a(ItemGroup.field_78031_c);
		}
	}

	public TierItem(PlotTier tier, Properties properties, ResourceLocation res) {
		// The group has to be set on the properties before super consumes them.
		super(properties(tier, properties));
		this.tier = tier;
		setRegistryName(res);
		PItems.ITEMS.add(this);
	}
	
	public PlotTier getTier() {
		return tier;
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		// This checks the stack's item against two specific items, not this item's own tier.
		return stack.func_77973_b() == PItems.TIER_NETHER_STAR || stack.func_77973_b() == PItems.TIER_PATRON;
	}

}
