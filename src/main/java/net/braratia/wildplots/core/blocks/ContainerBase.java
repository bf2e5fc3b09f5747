/*
 * Base for container blocks that set their own registry name and add themselves to
 * WPBlocks.BLOCKS. With item properties, the constructor also builds and registers a BlockItem of
 * the same name.
 */
package net.braratia.wildplots.core.blocks;

import net.braratia.wildplots.core.WPBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.ContainerBlock;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public abstract class ContainerBase extends ContainerBlock {

    /**
     * Holds the BlockItem from the three-argument constructor. It stays null when the two-argument
     * constructor is used.
     */
    public Item field_220086_i;

    /**
     * Returns its argument unchanged.
     */
    private static Block.Properties Properties(Block.Properties properties) {
        return properties;
    }

    public ContainerBase(Block.Properties properties, Item.Properties builder, ResourceLocation regName) {
        super(Properties(properties));
        setRegistryName(regName);
        // The item shares the block's registry name.
        field_220086_i = new BlockItem(this, builder).setRegistryName(regName);
        WPBlocks.BLOCKS.add(this);
        WPBlocks.ITEMBLOCKS.add(field_220086_i);
    }

    public ContainerBase(Block.Properties properties, ResourceLocation regName) {
        super(Properties(properties));
        setRegistryName(regName);
        WPBlocks.BLOCKS.add(this);
    }
}
