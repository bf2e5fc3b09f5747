/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {

    /** The block item of each block, filled as block items are made. */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private final int maxStackSize;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    /** The block item of a block, or null. */
    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.get(block);
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    /** Whether the stack shows the enchantment glint. */
    public boolean func_77636_d(ItemStack stack) {
        return false;
    }

    public boolean func_77645_m() {
        return false;
    }

    public int getMaxDamage(ItemStack stack) {
        return 0;
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public static class Properties {

        private int maxStackSize = 64;

        public Properties func_200916_a(ItemGroup group) {
            return this;
        }

        public Properties func_200917_a(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties func_208103_a(Rarity rarity) {
            return this;
        }
    }
}
