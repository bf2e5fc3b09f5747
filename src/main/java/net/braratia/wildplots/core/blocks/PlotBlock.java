/*
 * Acts as the placeable block that creates, upgrades, inspects and removes land plots, and reacts
 * when it is broken by a player or an explosion. A use on the server may create a plot at its
 * position after PlotManager checks, upgrade the plot one tier when a matching TierItem is held,
 * show or place border markers when sneaking, or run "/plot info". The break and explosion
 * handlers look up the plot at the position, message the owner and friends, play effects and call
 * Plot.delete. Each instance carries one PlotTier. Tier order is the position in
 * PlotTier.getValues(), which also decides which registered PlotBlock replaces this one on
 * upgrade.
 */
package net.braratia.wildplots.core.blocks;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.WPBlocks;
import net.braratia.wildplots.core.config.CommonConfig;
import net.braratia.wildplots.core.items.TierItem;
import net.braratia.wildplots.core.particle.WPParticles;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.core.plot.PlotTier;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Each registered instance is bound to one PlotTier; the server-side handlers read that tier for
 * permission, plot size and upgrade order.
 */
public class PlotBlock extends BlockBase {

    /**
     * Set once in the constructor. An upgrade swaps in a different PlotBlock rather than changing
     * this value, because one block instance serves every placed block of its kind.
     */
    private PlotTier tier;
    /**
     * Shared chat components sent on success, deletion and explosion; like the other messages here
     * they start with Main.WPPrefix.
     */
    public static ITextComponent CREATED_PLOT = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Successfully created plot. Type " + TextFormatting.AQUA + "/plot help" + TextFormatting.GREEN + " for more commands. Remember to protect your plot block, it can be broken by anyone!"));
    public static ITextComponent DELETED_PLOT = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Successfully deleted plot."));
    public static ITextComponent EXPLODED_PLOT = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Your plot has been detonated!"));

    /**
     * Picks the item group for the block item. Null keeps PATRON and ADMIN blocks out of any
     * group, and tiers whose isWildNature() is true are left out too unless Main.usingWildNature
     * is set. Every other tier goes into ItemGroup.field_78031_c.
     */
    public static Item.Properties properties(PlotTier tier, Item.Properties properties) {
        if (tier == PlotTier.PATRON || tier == PlotTier.ADMIN)
            return properties.func_200916_a(null);

        if (tier.isWildNature() && !Main.usingWildNature)
            return properties.func_200916_a(null);

        return properties.func_200916_a(ItemGroup.field_78031_c);

    }


    /**
     * The block properties get the SoundType.field_222475_v sound before being passed up. The item
     * properties come from properties(tier, builder), so the group rule follows the tier.
     */
    public PlotBlock(PlotTier tier, Block.Properties properties, Item.Properties builder, ResourceLocation regName) {
        super(properties.func_200947_a(SoundType.field_222475_v), properties(tier, builder), regName);
        this.tier = tier;
    }


    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Only the side where func_201670_d() is false goes on. Later steps cast worldIn to
        // ServerWorld and spawn particles through it, so they rely on this early return.
        if (worldIn.func_201670_d()) {
            return ActionResultType.CONSUME;
        }
        // Only the hand that player.func_184600_cs() reports is handled; a call for any other hand
        // returns CONSUME and does nothing.
        if (!hand.equals(player.func_184600_cs()))
            return ActionResultType.CONSUME;

        ItemStack stack = player.func_184586_b(hand);
        // getPlotAtInPosition looks for a plot covering pos. Null means the block sits on free
        // land, so this use tries to create the plot.
        Plot p = PlotManager.getPlotAtInPosition(worldIn, pos);
        if (p == null) {
            // A tier the player may not use is refused with a sound and FAIL. Unlike the refusals
            // below, this one leaves the block in place.
            if (!PlotManager.canUse(tier, player)) {
                worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1f, 0.8f);
                return ActionResultType.FAIL;
            }
            // All four checks must pass: the spot is allowed, isPlotTooNear returns -1, the owner
            // may hold another plot of this block's tier, and the player may build where they
            // stand. The nearness and building checks use the player's position, not pos.
            if (PlotManager.isPlotAllowed(worldIn, pos) && PlotManager.isPlotTooNear(worldIn, player.func_180425_c(), Utilities.getUUID(player)) == -1 && PlotManager.canHaveAnotherPlot(worldIn, Utilities.getUUID(player), getTierFromPlot(state.func_177230_c())) && PlotManager.canPlaceAndBreak(worldIn, player.func_180425_c(), Utilities.getUUID(player))) {

                // The tier is read from the state's block, which is this block, so it matches the
                // tier field. The size comes from tier.getSize().
                Plot plot = new Plot(worldIn, pos, tier.getSize(), Utilities.getUUID(player), getTierFromPlot(state.func_177230_c()));
                // Flags Main's data as changed right after the plot is built.
                Main.markDataDirty();


                // The server-wide announcement is optional through
                // CommonConfig.announcePlotCreation. It names the owner through
                // Utilities.getUUIDName.
                if (CommonConfig.announcePlotCreation.get() && worldIn instanceof ServerWorld) {
                    Main.sendServerChatMessage((ServerWorld) worldIn, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GOLD + Utilities.getUUIDName(plot.getOwnerUUID(), worldIn) + TextFormatting.LIGHT_PURPLE + " just created a ").func_150257_a(tier.getDisplayName()).func_150257_a(new StringTextComponent(TextFormatting.LIGHT_PURPLE + " plot!"))));
                }


                Main.sendChatMessage(player, CREATED_PLOT);
                // Success is shown with a sound and a burst of 100 particles centred on the block,
                // offset +0.5 on each axis.
                worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187698_i, SoundCategory.BLOCKS, 1f, 0.6f);
                ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 100, 0.3, 0.3, 0.3, 0.01);
                return ActionResultType.SUCCESS;
            }

            // This point is reached when any of the four checks fails. The player is told, the
            // block at pos is removed with func_175655_b(pos, true), and a smaller 10-particle
            // burst marks the spot.
            worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1f, 0.8f);

            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You cannot create this plot!")));
            worldIn.func_175655_b(pos, true);
            ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 10, 0.3, 0.3, 0.3, 0.01);
            return ActionResultType.FAIL;
        } else if (p.getBlockPosCenter().func_177958_n() == pos.func_177958_n() && p.getBlockPosCenter().func_177956_o() == pos.func_177956_o() && p.getBlockPosCenter().func_177952_p() == pos.func_177952_p()) {

            // This branch runs only when pos equals the existing plot's centre on all three axes,
            // so the block is the plot's own. Any other block inside a plot's area falls to the
            // final else. Holding a TierItem starts the upgrade path.
            if (stack.func_77973_b() instanceof TierItem) {
                // Only the owner may upgrade. Anyone else gets FAIL and keeps the item.
                if (!p.getOwnerUUID().equals(Utilities.getUUID(player))) {
                    worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1f, 0.8f);
                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This is not your plot! You cannot upgrade it.")));
                    return ActionResultType.FAIL;
                }

                PlotTier upgrade = ((TierItem) stack.func_77973_b()).getTier();

                // Steps are positions in PlotTier.getValues(), the tiers /plot tiers lists. An
                // upgrade may only go one step: a plot at position 2 accepts only the item at 3.
                List<PlotTier> order = Arrays.asList(PlotTier.getValues());
                // A held tier missing from the list gives -1 and can never match. If getTier() is
                // missing, newTierForCurrentIndex becomes 0.
                int upgradeIndex = order.indexOf(upgrade);
                int newTierForCurrentIndex = order.indexOf(getTier()) + 1;

                // When this block's tier is last in the list there is no next step. The whole
                // upgrade section is then skipped and the use goes on to the sneak or info
                // handling below.
                if (newTierForCurrentIndex < PlotTier.getValues().length) {
                    Block newTierBlock = null;
                    boolean patron = false;

                    // The patron item bypasses the one-step rule. Any tier whose getIndex() is at
                    // least SILVER's, except PATRON and ADMIN, jumps straight to PLOT_PATRON. This
                    // compares getIndex() values, not positions in the order list.
                    if (upgrade == PlotTier.PATRON && getTier().getIndex() >= PlotTier.SILVER.getIndex() && getTier().getIndex() != PlotTier.PATRON.getIndex() && getTier().getIndex() != PlotTier.ADMIN.getIndex()) {
                        newTierBlock = WPBlocks.PLOT_PATRON;
                        patron = true;
                    }

                    // Otherwise the target block is found by scanning WPBlocks.BLOCKS for a
                    // PlotBlock at newTierForCurrentIndex. If several match, the last one wins; if
                    // none does, newTierBlock stays null.
                    if (newTierBlock == null && upgradeIndex == newTierForCurrentIndex) {
                        for (Block block : WPBlocks.BLOCKS) {
                            if (block instanceof PlotBlock) {
                                if (order.indexOf(((PlotBlock) block).getTier()) == newTierForCurrentIndex) {
                                    newTierBlock = block;
                                }
                            }
                        }
                    }

                    // A wrong item is rejected here before anything is used up. For example, a
                    // tier two steps ahead gives upgradeIndex 4 against newTierForCurrentIndex 3.
                    if (upgradeIndex != newTierForCurrentIndex && !patron) {
                        worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1f, 0.8f);
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You cannot upgrade this plot to that tier.")));
                        return ActionResultType.FAIL;
                    }


                    // A null target or PLOT_ADMIN skips the upgrade without any message, and the
                    // use continues to the sneak or info handling.
                    if (newTierBlock != null && newTierBlock != WPBlocks.PLOT_ADMIN) {

                        // The player must also be allowed the target tier, which is read from the
                        // target block's tier field.
                        if (!PlotManager.canUse(((PlotBlock) newTierBlock).tier, player)) {
                            worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1f, 0.8f);
                            return ActionResultType.FAIL;
                        }

                        // The held item is shrunk by one only when func_184812_l_() is false.
                        if (!player.func_184812_l_())
                            stack.func_190918_g(1);
                        // The target block's default state replaces this one at pos. The Plot
                        // record is updated only by setSize and setTier at the end.
                        worldIn.func_175656_a(pos, newTierBlock.func_176223_P());

                        // Old border markers are cleared. Any BorderBlock at func_177977_b() of a
                        // border position becomes Blocks.field_150350_a with flag 2; the sneak
                        // branch checks the same offset before placing borders.
                        for (BlockPos border : p.getBorders()) {
                            if (worldIn.func_180495_p(border.func_177977_b()).func_177230_c() instanceof BorderBlock) {
                                worldIn.func_180501_a(border.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 2);
                            }
                        }


                        // Reaching PLOT_PATRON or PLOT_NETHER_STAR gets a larger show: 300
                        // particles plus a sound sent through Main.broadcastSound. Other tiers
                        // play one sound.
                        if (newTierBlock == WPBlocks.PLOT_PATRON || newTierBlock == WPBlocks.PLOT_NETHER_STAR) {
                            worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_219687_it, SoundCategory.BLOCKS, 1f, 0.8f);
                            ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 300, 0.3, 0.3, 0.3, 0.1);
                            Main.broadcastSound(SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1f, 1.7f, (ServerWorld) worldIn);
                        } else {
                            worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_219721_mv, SoundCategory.BLOCKS, 1f, 0.8f);
                        }


                        // The announcement is optional through CommonConfig.announcePlotUpgrade.
                        // It names the owner and the target block's tier.
                        if (CommonConfig.announcePlotUpgrade.get() && worldIn instanceof ServerWorld) {
                            Main.sendServerChatMessage((ServerWorld) worldIn, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GOLD + Utilities.getUUIDName(p.getOwnerUUID(), worldIn) + TextFormatting.LIGHT_PURPLE + " just upgraded his plot to ").func_150257_a(((PlotBlock) newTierBlock).getTier().getDisplayName()).func_150257_a(new StringTextComponent(TextFormatting.LIGHT_PURPLE + " tier!"))));
                        }

                        ((ServerWorld) worldIn).func_195598_a(WPParticles.PLOT_UPGRADE, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, 50 * tier.getIndex(), 0.3, 0.3, 0.3, 0.1);
                        // The PLOT_UPGRADE burst just above scales with this block's
                        // tier.getIndex(), which is the old tier. An old index of 3 gives 50 * 3 =
                        // 150 particles; an index of 0 gives none.
                        worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187802_ec, SoundCategory.BLOCKS, 1f, 0.8f);
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + "Your plot has upgraded to ").func_150257_a(((PlotBlock) newTierBlock).getTier().getDisplayName()).func_150257_a(new StringTextComponent(TextFormatting.GREEN + " tier!"))));

                        // The Plot record is resized and retiered last, after the block swap and
                        // the messages, from the target block's tier.
                        p.setSize(((PlotBlock) newTierBlock).getTier().getSize());
                        p.setTier(((PlotBlock) newTierBlock).getTier());
                        return ActionResultType.SUCCESS;
                    }
                }
            }
            // Sneaking (func_225608_bj_() true) shows the borders. This is also where an upgrade
            // attempt ends up when it found no usable target block.
            if (player.func_225608_bj_()) {

                // Each border position gets a column of 15 PLOT_BARRIER particles, from y + 0.5 up
                // to y + 14.5. One more particle appears 1.5 above the plot block.
                for (BlockPos border : p.getBorders()) {
                    for (int i = 0; i < 15; i++) {
                        ((ServerWorld) worldIn).func_195598_a(WPParticles.PLOT_BARRIER, border.func_177958_n() + 0.5, border.func_177956_o() + i + 0.5, border.func_177952_p() + 0.5, 1, 0, 0, 0, 0.0001);
                    }
                }
                ((ServerWorld) worldIn).func_195598_a(WPParticles.PLOT_BARRIER, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1.5, pos.func_177952_p() + 0.5, 1, 0, 0, 0, 0.0001);
                worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187604_bf, SoundCategory.BLOCKS, 0.8f, 1.5f);


                // Real border blocks are placed only when getSize() exceeds 50. A plot of size 50
                // or less gets only the particles and still returns SUCCESS.
                if (p.getSize() > 50) {
                    int borderSpawned = 0;
                    // A PLOT_BORDER is placed at each border position unless a BorderBlock already
                    // sits at its func_177977_b() offset. borderSpawned counts the placements for
                    // the message.
                    for (BlockPos border : p.getBorders()) {
                        if (!(worldIn.func_180495_p(border.func_177977_b()).func_177230_c() instanceof BorderBlock)) {
                            ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, border.func_177958_n() + 0.5, border.func_177956_o() + 0.5, border.func_177952_p() + 0.5, 50, 0.3, 0.3, 0.3, 0.1);
                            worldIn.func_175656_a(border, WPBlocks.PLOT_BORDER.func_176223_P());
                            borderSpawned++;
                        }
                    }
                    // Zero placements means every border was already present, which is reported
                    // with the error sound.
                    if (borderSpawned > 0) {
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GREEN + ("Placed " + TextFormatting.DARK_AQUA + borderSpawned + TextFormatting.GREEN + " plot borders. Go and search them!"))));
                        ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 50, 0.3, 0.3, 0.3, 0.1);
                    } else {
                        Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Borders are already spawned.")));
                        worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1f, 0.8f);
                    }
                }
                return ActionResultType.SUCCESS;

            }
            // Run "/plot info" for the player, first via the integrated server, then via the world's server
            try {
                // The command runs from the player's command source with func_197033_a(2) applied.
                // A non-zero result gives SUCCESS and zero gives FAIL. Any exception, including
                // one from a null result of func_71401_C(), drops to the fallback.
                return Minecraft.func_71410_x().func_71401_C().func_195571_aL().func_197059_a(player.func_195051_bN().func_197033_a(2), "/plot info") != 0 ? ActionResultType.SUCCESS : ActionResultType.FAIL;
            } catch (Exception | NoClassDefFoundError e) {
                // NoClassDefFoundError is caught as well, since the client Minecraft class may not
                // load where there is no client. The retry uses worldIn.func_73046_m() and maps a
                // zero result to PASS rather than FAIL.
                try {
                    return worldIn.func_73046_m().func_195571_aL().func_197059_a(player.func_195051_bN().func_197033_a(2), "/plot info") != 0 ? ActionResultType.SUCCESS : ActionResultType.PASS;
                } catch (Exception e1) {
                    // If the fallback throws too, the use simply fails.
                    return ActionResultType.FAIL;
                }

            }
        } else {
            // pos lies inside a plot whose centre is elsewhere. This new block is removed and the
            // player is told a plot is already nearby.
            worldIn.func_175655_b(pos, true);

            ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 10, 0.3, 0.3, 0.3, 0.01);
            worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1f, 0.8f);
            Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Plot cannot be created here, there is already one nearby.")));
            return ActionResultType.FAIL;
        }


    }

    /**
     * Only the PLOT_NETHER_STAR block emits anything here: PLOT_UPGRADE particles at its top face,
     * within ±0.4 of the centre on x and z.
     */
    @Override
    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        if (this == WPBlocks.PLOT_NETHER_STAR) {
            // Utilities.rint(0, 5) sits in the loop condition, so it is drawn again on each pass.
            // The particle count therefore varies instead of coming from a single draw.
            for (int i = 0; i < Utilities.rint(0, 5); i++) {
                worldIn.func_195594_a(WPParticles.PLOT_UPGRADE, pos.func_177958_n() + 0.5 + Utilities.rdoub(-0.4, 0.4), pos.func_177956_o() + 1, pos.func_177952_p() + 0.5 + Utilities.rdoub(-0.4, 0.4), Utilities.rdoub(-0.1, 0.1), 0.2, Utilities.rdoub(-0.1, 0.1));
            }
        }
    }

    /**
     * Handles a player removing the plot block. super runs first, then on the side where
     * func_201670_d() is false the plot found at pos is deleted. The owner doing this is a plain
     * deletion; anyone else triggers notifyAction, announcements, optional effects on the breaker
     * and warnings to the owner and friends.
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {

        super.func_176208_a(worldIn, pos, state, player);

        if (!worldIn.func_201670_d()) {
            // This uses getPlotAtCertainPosition, not getPlotAtInPosition as the use handler does.
            // Null lets the block go with no plot changes.
            Plot p = PlotManager.getPlotAtCertainPosition(worldIn, pos);

            if (p != null) {
                if (Utilities.getUUID(player).equals(p.getOwnerUUID())) {
                    Main.sendChatMessage(player, DELETED_PLOT);
                    // Friends are looked up by UUID in the player's world, and those not found get
                    // no message.
                    for (String friend : p.getFriendsUUID()) {
                        PlayerEntity friendPlayer = Utilities.getPlayerByUUID(friend, player.func_130014_f_());
                        if (friendPlayer != null) {
                            Main.sendChatMessage(friendPlayer, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Plot on " + TextFormatting.GRAY + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + TextFormatting.RED + " where you had friend rights has been removed by owner.")));
                        }
                    }
                } else {
                    p.notifyAction(pos, PlotNotifyAction.PLOT_BREAK);

                    if (CommonConfig.announcePlotBreak.get() && worldIn instanceof ServerWorld) {
                        Main.sendServerChatMessage((ServerWorld) worldIn, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GOLD + Utilities.getUUIDName(p.getOwnerUUID(), ((ServerWorld) worldIn).func_73046_m()) + "'s" + TextFormatting.LIGHT_PURPLE + " plot has been " + TextFormatting.RED + "destroyed" + TextFormatting.LIGHT_PURPLE + " by " + TextFormatting.GOLD + player.func_145748_c_().func_150254_d() + TextFormatting.LIGHT_PURPLE + "!")));
                    }

                    // With CommonConfig.plotBreakerEffects on, the breaker gets
                    // Effects.field_220309_E for 120000 ticks and Effects.field_76437_t for a
                    // random 2000 to 4000 ticks, both at amplifier 0.
                    if (CommonConfig.plotBreakerEffects.get()) {
                        player.func_195064_c(new EffectInstance(Effects.field_220309_E, 120000, 0, false, false, true));
                        player.func_195064_c(new EffectInstance(Effects.field_76437_t, Utilities.rint(2000, 4000), 0, false, false, true));
                    }

                    Main.sendChatMessage(player, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GOLD + "You have broken " + TextFormatting.GRAY + Utilities.getUUIDName(p.getOwnerUUID(), ((ServerWorld) worldIn).func_73046_m()) + TextFormatting.GOLD + " plot. Now run away!")));
                    for (String friend : p.getFriendsUUID()) {
                        PlayerEntity friendPlayer = Utilities.getPlayerByUUID(friend, player.func_130014_f_());
                        if (friendPlayer != null) {
                            Main.sendChatMessage(friendPlayer, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Plot on " + TextFormatting.GRAY + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + TextFormatting.RED + " where you had friend rights has been broken!")));
                        }
                    }

                    // The owner is told only if Utilities.getPlayerByUUID finds them in this
                    // world.
                    PlayerEntity owner = Utilities.getPlayerByUUID(p.getOwnerUUID(), player.func_130014_f_());
                    if (owner != null) {
                        Main.sendChatMessage(owner, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Your plot on " + TextFormatting.GRAY + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + TextFormatting.RED + " has been broken!")));
                    }
                }
                worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187680_c, SoundCategory.BLOCKS, 1f, 0.6f);
                ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 100, 0.3, 0.3, 0.3, 0.01);
                ((ServerWorld) worldIn).func_195598_a(WPParticles.PLOT_BREAK, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 100, 0.3, 0.3, 0.3, 0.05);
                // The sound and particles above play for owner and non-owner breaks alike before
                // p.delete() removes the plot. Setting p to null afterwards only drops this
                // method's reference.
                p.delete();
                p = null;
                Main.LOGGER.debug("Deleted plot at " + pos);
            }
        }
    }

    /**
     * Works like the player break handler, but for explosions and with no owner exemption. The
     * exploder from func_94613_c() may be null, which picks the "exploded" wording over "detonated
     * by". Any plot found is deleted at the end.
     */
    @Override
    public void func_180652_a(World worldIn, BlockPos pos, Explosion explosionIn) {
        Plot p = PlotManager.getPlotAtCertainPosition(worldIn, pos);
        LivingEntity entity = explosionIn.func_94613_c();


        if (p != null) {
            p.notifyAction(pos, PlotNotifyAction.PLOT_BREAK);

            if (CommonConfig.announcePlotBreak.get() && worldIn instanceof ServerWorld) {
                if (entity != null) {
                    Main.sendServerChatMessage((ServerWorld) worldIn, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GOLD + Utilities.getUUIDName(p.getOwnerUUID(), worldIn) + "'s" + TextFormatting.LIGHT_PURPLE + " plot has been " + TextFormatting.RED + "detonated" + TextFormatting.LIGHT_PURPLE + " by " + TextFormatting.GOLD + entity.func_145748_c_().func_150254_d() + TextFormatting.LIGHT_PURPLE + "!")));
                } else {
                    Main.sendServerChatMessage((ServerWorld) worldIn, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.GOLD + Utilities.getUUIDName(p.getOwnerUUID(), worldIn) + "'s" + TextFormatting.LIGHT_PURPLE + " plot has " + TextFormatting.RED + "exploded" + TextFormatting.LIGHT_PURPLE + "!")));
                }
            }

            worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187680_c, SoundCategory.BLOCKS, 1f, 0.6f);
            ((ServerWorld) worldIn).func_195598_a(ParticleTypes.field_197613_f, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 100, 0.3, 0.3, 0.3, 0.01);
            // Owner and friend lookups are wrapped so that any exception there is swallowed and
            // the deletion below still runs.
            try {
                PlayerEntity owner = Utilities.getPlayerByUUID(p.getOwnerUUID(), worldIn);
                if (owner != null) {
                    Main.sendChatMessage(owner, EXPLODED_PLOT);
                }
                for (String friend : p.getFriendsUUID()) {
                    PlayerEntity friendPlayer = Utilities.getPlayerByUUID(friend, worldIn);
                    if (friendPlayer != null) {
                        Main.sendChatMessage(friendPlayer, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "Plot on " + TextFormatting.GRAY + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + TextFormatting.RED + " where you had friend rights has been detonated.")));
                    }
                }
            } catch (Exception e) {
            }


            p.delete();
            p = null;
            Main.LOGGER.debug("Deleted plot at " + pos);
        }
    }

    public PlotTier getTier() {
        return this.tier;
    }

    /**
     * Maps any block to its plot tier and returns PlotTier.NONE for blocks that are not
     * PlotBlocks, so callers can pass any state's block.
     */
    public static PlotTier getTierFromPlot(Block block) {
        return !(block instanceof PlotBlock) ? PlotTier.NONE : ((PlotBlock) block).getTier();
    }

    /**
     * Kinds of plot events passed to Plot.notifyAction, each paired with a lowercase name and an
     * int signal. Signals run 1 to 7, then 10 for EXPLOSION and 15 for PLOT_BREAK, the highest.
     */
    public enum PlotNotifyAction {
        USE("use", 1),
        BLOCK_PLACE("block_place", 2),
        BLOCK_BREAK("block_break", 3),
        FARMLAND_TRAMPLE("farmland_trample", 4),
        PLAYER_ATTACK("player_attack", 5),
        MOB_ATTACK("mob_attack", 6),
        CLICKER("clicker", 7),
        EXPLOSION("explosion", 10),
        PLOT_BREAK("plot_break", 15);

        private String name;
        private int signal;

        PlotNotifyAction(String name, int signal) {
            this.name = name;
            this.signal = signal;
        }

        public String getName() {
            return name;
        }

        public int getSignal() {
            return signal;
        }
    }

}
