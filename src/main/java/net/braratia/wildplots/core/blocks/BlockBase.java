package net.braratia.wildplots.core.blocks;

import net.braratia.wildplots.core.WPBlocks;
import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Every instance adds itself to WPBlocks.BLOCKS and its BlockItem to WPBlocks.ITEMBLOCKS while it
 * is constructed.
 */
public class BlockBase extends Block {

    public BlockBase(Block.Properties properties, Item.Properties builder, ResourceLocation regName) {
        super(properties);
        setRegistryName(regName);
        WPBlocks.BLOCKS.add(this);
        WPBlocks.ITEMBLOCKS.add(new BlockItem(this, builder).setRegistryName(regName));
    }
}
