/*
 * Holds static references to the mod's blocks, with shared lists that ContainerBase constructors
 * append to. There is one field per plot tier, plus border and alarm blocks.
 */
package net.braratia.wildplots.core;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class WPBlocks {

    /**
     * ContainerBase constructors append each new block here.
     */
    public static final ArrayList<Block> BLOCKS = new ArrayList<>();
    /**
     * Only ContainerBase's three-argument constructor adds its BlockItem here, so this list can be
     * shorter than BLOCKS.
     */
    public static final ArrayList<Item> ITEMBLOCKS = new ArrayList<>();

    /**
     * These fields have no initializer, so they read null until assigned.
     */
    public static Block PLOT_STONE;

    //Advanced Plot Materials
    public static Block PLOT_IRON;
    public static Block PLOT_BRONZE;
    public static Block PLOT_STEEL;
    public static Block PLOT_GOLD;
    public static Block PLOT_SILVER;
    public static Block PLOT_DIAMOND;
    public static Block PLOT_SAPPHIRE;
    public static Block PLOT_RUBY;
    public static Block PLOT_EMERALD;
    public static Block PLOT_MALACHITE;

    public static Block PLOT_AMBER;
    public static Block PLOT_AMETHYST;
    public static Block PLOT_OBSIDIAN;
    public static Block PLOT_ENDER;
    public static Block PLOT_NETHER_STAR;
    public static Block PLOT_PATRON;
    public static Block PLOT_ADMIN;

    public static Block PLOT_BORDER;
    public static Block PLOT_ALARM;

}
