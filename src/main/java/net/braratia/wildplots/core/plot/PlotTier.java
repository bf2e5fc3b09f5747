/*
 * Defines the ordered plot tiers, each carrying a lowercase key, a flag for whether it needs Wild
 * Nature, an index, a coloured display name and a plot size. getByName looks tiers up by key.
 * getValues hides the Wild Nature tiers when Main.usingWildNature is false. getDisplayName ties
 * each tier to the first registered PlotBlock of that tier and adds an item hover to the shared
 * display text. Sizes can be changed through setSize, so the constants hold global mutable state.
 */
package net.braratia.wildplots.core.plot;

import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.WPBlocks;
import net.braratia.wildplots.core.blocks.PlotBlock;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.HoverEvent;

public enum PlotTier implements IStringSerializable {
	/**
	 * The index argument matches each constant's declaration position, from 0 for NONE through 18
	 * for ADMIN, and the last argument is the starting size returned by getSize.
	 */
	NONE("none", false, 0, new StringTextComponent(TextFormatting.DARK_RED + "None"), 0),
	STONE("stone", false, 1, new StringTextComponent(TextFormatting.DARK_GRAY + "Stone"), 5),
	IRON("iron", false, 2, new StringTextComponent(TextFormatting.WHITE + "Iron"), 10),
	BRONZE("bronze", true, 3, new StringTextComponent(TextFormatting.YELLOW + "Bronze"), 20),
	STEEL("steel", true, 4, new StringTextComponent(TextFormatting.GRAY + "Steel"), 30),
	GOLD("gold", false, 5, new StringTextComponent(TextFormatting.GOLD + "Gold"), 40),
	SILVER("silver", true, 6, new StringTextComponent(TextFormatting.WHITE + "Silver"), 50),
	DIAMOND("diamond", false, 7, new StringTextComponent(TextFormatting.AQUA + "Diamond"), 75),
	SAPPHIRE("sapphire", true, 8, new StringTextComponent(TextFormatting.DARK_AQUA + "Sapphire"), 100),
	RUBY("ruby", true, 9, new StringTextComponent(TextFormatting.RED + "Ruby"), 125),
	EMERALD("emerald", false, 10, new StringTextComponent(TextFormatting.GREEN + "Emerald"), 150),
	MALACHITE("malachite", true, 11, new StringTextComponent(TextFormatting.DARK_GREEN + "Malachite"), 175),
	AMBER("amber", true, 12, new StringTextComponent(TextFormatting.GOLD + "Amber"), 200),
	AMETHYST("amethyst", true, 13, new StringTextComponent(TextFormatting.LIGHT_PURPLE + "Amethyst"), 225),
	OBSIDIAN("obsidian", false, 14, new StringTextComponent(TextFormatting.DARK_PURPLE + "Obsidian"), 250),
	ENDER("ender", false, 15, new StringTextComponent(TextFormatting.BLUE + "Ender"), 300),
	NETHER_STAR("nether_star", false, 16, new StringTextComponent(TextFormatting.YELLOW + "" + TextFormatting.BOLD + "Nether Star"), 350),
	PATRON("patron", false, 17, new StringTextComponent(TextFormatting.DARK_PURPLE + "" + TextFormatting.BOLD + "Patron"), 350),
	ADMIN("admin", false, 18, new StringTextComponent(TextFormatting.RED + "" + TextFormatting.BOLD + "Admin"), 100);


	/**
	 * Cached once so that lookups do not copy the array each time, as values() does.
	 */
	public static final PlotTier[] VALUES = values();
	private String name;
	private ITextComponent displayName;
	private int size;
	private int index;
	private boolean isWildNature;

	PlotTier(String name, boolean isWildNature, int index, ITextComponent displayName, int size) {
		this.name = name;
		this.isWildNature = isWildNature;
		this.displayName = displayName;
		this.size = size;
		this.index = index;
	}

	public boolean isWildNature() {
		return this.isWildNature;
	}

	/**
	 * Changes the size on the enum constant itself, so every holder of this tier sees the new
	 * value from then on.
	 */
	public void setSize(int size) {
		this.size = size;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Scans by key and falls back to NONE rather than failing on a null or unknown key; the match
	 * is case-sensitive, so "gold" gives GOLD but "Gold" gives NONE.
	 */
	public static PlotTier getByName(String name) {
		for (PlotTier value : VALUES) {
			if (value.func_176610_l().equals(name))
				return value;
		}
		return NONE;
	}

	@Override
	public String func_176610_l() {
		return this.name;
	}

	public int getSize() {
		return this.size;
	}


	public ITextComponent getDisplayName() {
		// Only the first PlotBlock with this tier is used; if none is registered, the text is
		// returned without a hover being set.
		Block block = null;
		for (Block regBlock : WPBlocks.BLOCKS) {
			if (regBlock instanceof PlotBlock && ((PlotBlock) regBlock).getTier() == this) {
				block = regBlock;
				break;
			}
		}
		if (block != null) {
			// The hover event is written into the style of the shared component, so each call
			// replaces it for every user of this tier's name.
			Item item = Item.func_150898_a(block);
			ItemStack stack = new ItemStack(item);
			//noinspection ConstantConditions
			this.displayName.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new StringTextComponent(stack.func_77955_b(new CompoundNBT()).toString())));
		}
		return displayName;
	}

	public static PlotTier[] getValues() {
		// With Wild Nature present, all 19 tiers are returned. Otherwise the 8 flagged tiers are
		// dropped, leaving 11 in declaration order in a fresh array.
		if (Main.usingWildNature) return values();
		ArrayList<PlotTier> tiers = new ArrayList<>();
		for (PlotTier value : PlotTier.values()) {
			if (!value.isWildNature)
				tiers.add(value);
		}
		return tiers.toArray(new PlotTier[0]);
	}
}
