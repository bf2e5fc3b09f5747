/*
 * Creates and registers the mod's particles, sounds, blocks, items and one tile entity type in
 * response to Forge registry events on the mod event bus. Each handler builds its objects, stores
 * them in static fields of WPBlocks, PItems or WPTileEntities, and passes them to the event's
 * registry. Forge posts block registration before item registration, so the blocks built in
 * registerBlocks already exist when registerItems reads WPBlocks.ITEMBLOCKS. Every registry name
 * goes through location, so all objects share the Main.modid namespace.
 */
package net.braratia.wildplots;

import net.braratia.wildplots.core.PItems;
import net.braratia.wildplots.core.WPBlocks;
import net.braratia.wildplots.core.blocks.BorderBlock;
import net.braratia.wildplots.core.blocks.PlotAlarmBlock;
import net.braratia.wildplots.core.blocks.PlotBlock;
import net.braratia.wildplots.core.items.PItem;
import net.braratia.wildplots.core.items.PPointer;
import net.braratia.wildplots.core.items.TierItem;
import net.braratia.wildplots.core.particle.WPParticles;
import net.braratia.wildplots.core.plot.PlotTier;
import net.braratia.wildplots.core.sounds.WPSounds;
import net.braratia.wildplots.core.tileentity.WPTileEntities;
import net.braratia.wildplots.core.tileentity.tileentities.AlarmTileEntity;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Rarity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegistryEvents
{
    /**
     * Set to the item registry event by registerItems and left null until that handler has run;
     * only the latest event is kept.
     */
    public static RegistryEvent.Register<Item> itemEvent;
    public static RegistryEvent.Register<Block> blockEvent;
    public static RegistryEvent.Register<Biome> biomeEvent;

    /**
     * The event argument is not read here; apart from logging, the only effect is loading
     * WPParticles while particle types are being registered.
     */
    @SubscribeEvent
    public static void registerParticles(final RegistryEvent.Register<ParticleType<?>> event) {
        Main.LOGGER.info("Registering particles...");
        // Reading the fields makes sure WPParticles is initialized
        BasicParticleType type;
        // Each assignment overwrites type and the value is never used; only the static field reads
        // matter, and the first read alone is enough to trigger class initialization.
        type = WPParticles.PLOT_BARRIER;
        type = WPParticles.ALARM;
        type = WPParticles.PLOT_UPGRADE;
        type = WPParticles.PLOT_MAGIC;
        type = WPParticles.PLOT_BREAK;
    }

    @SubscribeEvent
    public static void registerSounds(final RegistryEvent.Register<SoundEvent> event) {
        Main.LOGGER.info("Registering sounds...");
        // registerAll takes everything WPSounds.register() returns in a single call, so no
        // individual sound is named in this file.
        event.getRegistry().registerAll(WPSounds.register());
    }

    @SubscribeEvent
    public static void registerItems(final RegistryEvent.Register<Item> event ) {
        Main.LOGGER.info("Registering items...");
        // Stored before any registration, so the field refers to this event even if a later
        // register call throws.
        itemEvent = event;
        // Block items are registered by index before any plain item is built; with an empty
        // WPBlocks.ITEMBLOCKS the loop body never runs.
        for (int i = 0; i < WPBlocks.ITEMBLOCKS.size(); i++) {
            event.getRegistry().register(WPBlocks.ITEMBLOCKS.get(i));
        }

        // TIER is a plain PItem with no PlotTier, unlike the TierItem entries below; every item
        // here passes 1 to the same builder step and then picks a Rarity.
        PItems.TIER = new PItem(new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("tier"));
        // Rarity rises with the tier: IRON through SILVER are COMMON, DIAMOND through EMERALD
        // UNCOMMON, MALACHITE through ENDER RARE, and NETHER_STAR and PATRON EPIC. The matching
        // plot blocks in registerBlocks use the same split.
        PItems.TIER_IRON = new TierItem(PlotTier.IRON, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("tier_iron"));
        PItems.TIER_BRONZE = new TierItem(PlotTier.BRONZE, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("tier_bronze"));
        PItems.TIER_STEEL = new TierItem(PlotTier.STEEL, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("tier_steel"));
        PItems.TIER_GOLD = new TierItem(PlotTier.GOLD, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("tier_gold"));
        PItems.TIER_SILVER = new TierItem(PlotTier.SILVER, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("tier_silver"));
        PItems.TIER_DIAMOND = new TierItem(PlotTier.DIAMOND, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("tier_diamond"));
        PItems.TIER_SAPPHIRE = new TierItem(PlotTier.SAPPHIRE, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("tier_sapphire"));
        PItems.TIER_RUBY = new TierItem(PlotTier.RUBY, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("tier_ruby"));
        PItems.TIER_EMERALD = new TierItem(PlotTier.EMERALD, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("tier_emerald"));
        PItems.TIER_MALACHITE = new TierItem(PlotTier.MALACHITE, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("tier_malachite"));
        PItems.TIER_AMBER = new TierItem(PlotTier.AMBER, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("tier_amber"));
        PItems.TIER_AMETHYST = new TierItem(PlotTier.AMETHYST, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("tier_amethyst"));
        PItems.TIER_OBSIDIAN = new TierItem(PlotTier.OBSIDIAN, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("tier_obsidian"));
        PItems.TIER_ENDER = new TierItem(PlotTier.ENDER, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("tier_ender"));
        PItems.TIER_NETHER_STAR = new TierItem(PlotTier.NETHER_STAR, new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.EPIC), location("tier_nether_star"));
        // TIER_PATRON leaves out the func_200916_a(ItemGroup.field_78031_c) step that every other
        // tier item has, so its properties differ from the others only there.
        PItems.TIER_PATRON = new TierItem(PlotTier.PATRON, new Item.Properties().func_200917_a(1).func_208103_a(Rarity.EPIC), location("tier_patron"));

        PItems.POINTER = new PPointer(new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("pointer"));
        // Like TIER_PATRON, PATREON_ESSENCE omits the ItemGroup step and uses EPIC.
        PItems.PATREON_ESSENCE = new PItem(new Item.Properties().func_200917_a(1).func_208103_a(Rarity.EPIC), location("patreon_essence"));

        // Runs only after every PItems field above has been assigned, so PItems.ITEMS is read once
        // all of these items exist.
        for (int j = 0; j < PItems.ITEMS.size(); j++) {
            event.getRegistry().register(PItems.ITEMS.get(j));
        }
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        Main.LOGGER.info("Registering blocks...");

        // The border and admin blocks share the float pair (-1.0F, 3600000.0F), which no tiered
        // plot block uses; the border's item properties also skip the ItemGroup and Rarity steps.
        WPBlocks.PLOT_BORDER = new BorderBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(-1.0F, 3600000.0F), new Item.Properties().func_200917_a(1), location("plot_border"));
        // The paired floats rise one per tier: STONE 3.0, IRON 4.0, up to DIAMOND 9.0, then
        // SAPPHIRE 12.0 through ENDER 18.0 and NETHER_STAR 19.0. harvestLevel is 1 for STONE and 2
        // for IRON through GOLD.
        WPBlocks.PLOT_STONE = new PlotBlock(PlotTier.STONE, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(3.0f, 3.0f).harvestLevel(1).harvestTool(ToolType.PICKAXE),
        new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("plot_stone"));
        WPBlocks.PLOT_IRON = new PlotBlock(PlotTier.IRON, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(4.0f, 4.0f).harvestLevel(2).harvestTool(ToolType.PICKAXE),
        new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("plot_iron"));
        WPBlocks.PLOT_BRONZE = new PlotBlock(PlotTier.BRONZE, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(5.0f, 5.0f).harvestLevel(2).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("plot_bronze"));
        WPBlocks.PLOT_STEEL = new PlotBlock(PlotTier.STEEL, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(6.0f, 6.0f).harvestLevel(2).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("plot_steel"));
        WPBlocks.PLOT_GOLD = new PlotBlock(PlotTier.GOLD, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(7.0f, 7.0f).harvestLevel(2).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("plot_gold"));
        // SILVER, DIAMOND, SAPPHIRE and OBSIDIAN use harvestLevel 3; RUBY through AMETHYST, ENDER
        // and PATRON use 4.
        WPBlocks.PLOT_SILVER = new PlotBlock(PlotTier.SILVER, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(8.0f, 8.0f).harvestLevel(3).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.COMMON), location("plot_silver"));
        WPBlocks.PLOT_DIAMOND = new PlotBlock(PlotTier.DIAMOND, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(9.0f, 9.0f).harvestLevel(3).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("plot_diamond"));
        WPBlocks.PLOT_SAPPHIRE = new PlotBlock(PlotTier.SAPPHIRE, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(12.0f, 12.0f).harvestLevel(3).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("plot_sapphire"));
        WPBlocks.PLOT_RUBY = new PlotBlock(PlotTier.RUBY, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(13.0f, 13.0f).harvestLevel(4).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("plot_ruby"));
        WPBlocks.PLOT_EMERALD = new PlotBlock(PlotTier.EMERALD, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(14.0f, 14.0f).harvestLevel(4).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.UNCOMMON), location("plot_emerald"));
        WPBlocks.PLOT_MALACHITE = new PlotBlock(PlotTier.MALACHITE, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(15.0f, 15.0f).harvestLevel(4).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("plot_malachite"));
        WPBlocks.PLOT_AMBER = new PlotBlock(PlotTier.AMBER, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(16.0f, 16.0f).harvestLevel(4).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("plot_amber"));
        WPBlocks.PLOT_AMETHYST = new PlotBlock(PlotTier.AMETHYST, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(17.0f, 17.0f).harvestLevel(4).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("plot_amethyst"));
        // OBSIDIAN is declared after AMETHYST but uses 10.0, which places it between DIAMOND at
        // 9.0 and SAPPHIRE at 12.0.
        WPBlocks.PLOT_OBSIDIAN = new PlotBlock(PlotTier.OBSIDIAN, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(10.0f, 10.0f).harvestLevel(3).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("plot_obsidian"));
        WPBlocks.PLOT_ENDER = new PlotBlock(PlotTier.ENDER, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(18.0f, 18.0f).harvestLevel(4).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.RARE), location("plot_ender"));
        // NETHER_STAR is the only block with harvestLevel 5.
        WPBlocks.PLOT_NETHER_STAR = new PlotBlock(PlotTier.NETHER_STAR, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(19.0f, 19.0f).harvestLevel(5).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.EPIC), location("plot_nether_star"));
        // PATRON pairs 20.0 with the 3600000.0 second value that the border and admin blocks use,
        // unlike the equal pairs of the other tiers.
        WPBlocks.PLOT_PATRON = new PlotBlock(PlotTier.PATRON, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(20.0f, 3600000.0f).harvestLevel(4).harvestTool(ToolType.PICKAXE),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1).func_208103_a(Rarity.EPIC), location("plot_patron"));
        // ADMIN has no harvestLevel or harvestTool call, and its item properties set no Rarity,
        // unlike the tiered plot blocks.
        WPBlocks.PLOT_ADMIN = new PlotBlock(PlotTier.ADMIN, Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(-1.0F, 3600000.0F),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1), location("plot_admin"));
        // PLOT_ALARM uses the unequal floats 3.0F and 5.0F and has no harvest calls.
        WPBlocks.PLOT_ALARM = new PlotAlarmBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(3.0F, 5.0F),
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_200917_a(1), location("plot_alarm"));


        // Presizing to WPBlocks.BLOCKS.size() lets toArray fill this array in place; keeping its
        // return value also covers the case where toArray allocates a new array instead.
        Block[] blocks = new Block[WPBlocks.BLOCKS.size()];
        blocks = WPBlocks.BLOCKS.toArray(blocks);
        // WPBlocks.BLOCKS is read only after every construction above, and all of its blocks are
        // registered in one registerAll call.
        event.getRegistry().registerAll(blocks);
    }

    @SubscribeEvent
    public static void registerTileEntities(RegistryEvent.Register<TileEntityType<?>> event) {
        Main.LOGGER.info("Registering tile entities...");
        // AlarmTileEntity::new supplies the instances. The block array is copied from
        // SUPPORTED_BLOCKS at this moment, so anything added to that collection later is not in
        // it. Forge posts block registration before this event, so blocks built in registerBlocks
        // exist by then.
        TileEntityType<AlarmTileEntity> alarmTileEntity = TileEntityType.Builder.func_223042_a(AlarmTileEntity::new, AlarmTileEntity.SUPPORTED_BLOCKS.toArray(new Block[]{})).func_206865_a(null);
        // Uses the same Main.modid namespace that location applies to blocks and items.
        alarmTileEntity.setRegistryName(Main.modid, "alarm_tile_entity");
        // Registered before being published to WPTileEntities, so the static field is set only
        // after register returns without throwing.
        event.getRegistry().register(alarmTileEntity);
        WPTileEntities.ALARM_TILE_ENTITY = alarmTileEntity;
    }

    /**
     * Builds a namespaced id from Main.modid and the given path; for example,
     * location("tier_iron") yields <modid>:tier_iron. The path is used unchanged, so it must
     * already meet ResourceLocation's character rules.
     */
    public static ResourceLocation location(String name) {
        return new ResourceLocation(Main.modid, name);
    }
}
