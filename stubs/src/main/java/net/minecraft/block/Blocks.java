/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.registry.Registry;

/**
 * The vanilla blocks the mod names. Each registry name is the block's meaning where it is known,
 * else its field name in lower case.
 */
public class Blocks {
    public static final Block field_150350_a = register("air", new Block(Block.Properties.func_200945_a(new Material("air"))));
    public static final Block field_150340_R = register("gold_block", new Block(Block.Properties.func_200945_a(Material.field_151573_f)));
    public static final Block field_150339_S = register("iron_block", new Block(Block.Properties.func_200945_a(Material.field_151573_f)));
    public static final Block field_150343_Z = register("obsidian", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150357_h = register("bedrock", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150426_aN = register("glowstone", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150371_ca = register("quartz_block", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_196584_bK = register("field_196584_bk", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_196696_di = register("field_196696_di", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_196770_fj = register("field_196770_fj", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_196772_fk = register("field_196772_fk", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));

    private static Block register(String name, Block block) {
        block.setRegistryName(new net.minecraft.util.ResourceLocation(name));
        return Registry.func_218325_a(Registry.field_212618_g, name, block);
    }
}
