/*
 * Holds static references to the mod's items: a shared list plus one field per plot tier material
 * and two utility items.
 */
package net.braratia.wildplots.core;

import java.util.ArrayList;

import net.minecraft.item.Item;

public class PItems {

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    public static final ArrayList<Item> ITEMS = new ArrayList<>();

    /**
     * None of these fields has an initializer, so each reads null until something assigns it.
     */
    public static Item TIER;

    //Advanced Plot Materials
    public static Item TIER_IRON;
    public static Item TIER_BRONZE;
    public static Item TIER_STEEL;
    public static Item TIER_GOLD;
    public static Item TIER_SILVER;
    public static Item TIER_DIAMOND;
    public static Item TIER_SAPPHIRE;
    public static Item TIER_RUBY;
    public static Item TIER_EMERALD;
    public static Item TIER_MALACHITE;

    public static Item TIER_AMBER;
    public static Item TIER_AMETHYST;
    public static Item TIER_OBSIDIAN;
    public static Item TIER_ENDER;
    public static Item TIER_NETHER_STAR;
    public static Item TIER_PATRON;

    //Utilities
    public static Item POINTER;
    public static Item PATREON_ESSENCE;

}
