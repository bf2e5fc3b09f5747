/*
 * Part of the launcher that stands in for the host (the game). Not the host itself: the plain
 * ground block of the flat world, a plain water block for the bucket action and one block of each
 * class the mod tests with instanceof.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractGlassBlock;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.PaneBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.TrappedChestBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.dimension.DimensionType;

public final class Content {

    public static final Block GROUND = register("ground", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));

    private Content() {
    }

    /** Registers the vanilla content and these blocks, each with its block item. */
    public static void init() {
        // Reading one field of each vanilla class registers all of that class's content.
        Object[] vanilla = {Blocks.field_150350_a, SoundEvents.field_187913_gm, ParticleTypes.field_197613_f, DimensionType.field_223227_a_};
        List<Block> blocks = new ArrayList<>();
        Registry.field_212618_g.forEach(blocks::add);
        for (Block block : blocks)
            if (block != Blocks.field_150350_a && Item.func_150898_a(block) == null)
                register(block.getRegistryName().func_110623_a(), block);
        register("glass", new AbstractGlassBlock(Block.Properties.func_200945_a(new Material("glass"))));
        register("glass_pane", new PaneBlock(Block.Properties.func_200945_a(new Material("glass"))));
        register("door", new DoorBlock(Block.Properties.func_200945_a(Material.field_151575_d)));
        register("trapdoor", new TrapDoorBlock(Block.Properties.func_200945_a(Material.field_151575_d)));
        register("bed", new BedBlock(Block.Properties.func_200945_a(Material.field_151580_n)));
        register("water", new Block(Block.Properties.func_200945_a(new Material("water"))));
        register("trapped_chest", new TrappedChestBlock(Block.Properties.func_200945_a(Material.field_151575_d)));
    }

    private static Block register(String name, Block block) {
        ResourceLocation id = new ResourceLocation(name);
        if (block.getRegistryName() == null)
            block.setRegistryName(id);
        Registry.func_218325_a(Registry.field_212618_g, name, block);
        if (Item.func_150898_a(block) == null)
            Registry.func_218325_a(Registry.field_212630_s, name, new BlockItem(block, new Item.Properties()).setRegistryName(id));
        return block;
    }
}
