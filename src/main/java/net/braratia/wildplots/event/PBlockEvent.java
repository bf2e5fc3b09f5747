/*
 * Forge event handlers enforce plot claims on the server. Each handler finds the plot at a
 * position through PlotManager.getPlotAtInPosition and asks PlotManager.canPlaceAndBreak whether
 * the acting player's UUID may build there; when the player may not, it cancels or denies the
 * event. Blocked actions are reported to the plot through Plot.notifyAction with a
 * PlotBlock.PlotNotifyAction, and most also send one of the static chat components below and play
 * a sound at the position. Per-plot flags decide the cases that are not about building: item
 * clicks, PvP, invincibility, mob griefing and monster spawning. Each handler body sits in a try
 * whose catch does nothing, so an exception ends that handler at the point where it is thrown.
 */
package net.braratia.wildplots.event;

import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.core.PItems;
import net.braratia.wildplots.core.blocks.PlotBlock;
import net.braratia.wildplots.core.config.CommonConfig;
import net.braratia.wildplots.core.particle.WPParticles;
import net.braratia.wildplots.core.plot.Plot;
import net.braratia.wildplots.core.plot.PlotManager;
import net.braratia.wildplots.core.plot.PlotTier;
import net.braratia.wildplots.other.Utilities;
import net.minecraft.block.AbstractGlassBlock;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.PaneBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.TrappedChestBlock;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class PBlockEvent {

   /**
    * Each message is an empty text component with Main.WPPrefix and then red text chained on
    * through func_150257_a. They are public static, so the same instances are sent to every player
    * and can be reached from other classes.
    */
   public static ITextComponent TERRAIN_CLAIMED = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This terrain is already claimed!"));
   public static ITextComponent TOO_MUCH_PLOTS = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "You have reached the limit of plots!"));
   public static ITextComponent CANNOT_BUILD = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This terrain is claimed! You cannot build here."));
   public static ITextComponent CANNOT_FILL = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This terrain is claimed! You cannot fill it here."));
   public static ITextComponent CANNOT_GRIEF = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This terrain is claimed! You cannot grief here."));
   public static ITextComponent CANNOT_EXPLODE = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This terrain is claimed! You cannot detonate it here."));
   public static ITextComponent CANNOT_USE = new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "This terrain is claimed! You cannot do it."));

   /**
    * Filters an explosion's affected positions. A position the explosion may not touch is dropped,
    * unless config lets its kind of block break anyway.
    */
   @SubscribeEvent
   public void onExplode(ExplosionEvent.Detonate event) {
      try {
         ArrayList<BlockPos> newBlockPositions = new ArrayList<>();
         // The explosion position is a Vec3d, and building a BlockPos from its three coordinates
         // floors them to the containing block. The plot lookup and the EXPLOSION notice use that
         // block.
         BlockPos explosionPos = new BlockPos(event.getExplosion().getPosition().field_72450_a, event.getExplosion().getPosition().field_72448_b, event.getExplosion().getPosition().field_72449_c);
         Plot plot = PlotManager.getPlotAtInPosition(event.getWorld(), explosionPos);
         if (plot != null)
            plot.notifyAction(explosionPos, PlotBlock.PlotNotifyAction.EXPLOSION);

         for (BlockPos affectedBlockPosition : event.getExplosion().func_180343_e()) {
            boolean canExplodeHere = true;
            // When func_94613_c is a player, a position is allowed wherever that player may build.
            // For any other result, including null, every position inside a plot is refused.
            if (event.getExplosion().func_94613_c() instanceof PlayerEntity) {
               PlayerEntity entity = (PlayerEntity)event.getExplosion().func_94613_c();
               boolean can = PlotManager.canPlaceAndBreak(event.getWorld(), affectedBlockPosition, Utilities.getUUID(entity));
               if (!can) {
                  canExplodeHere = false;
               }
            } else if (PlotManager.getPlotAtInPosition(event.getWorld(), affectedBlockPosition) != null) {
               canExplodeHere = false;
            }

            if (canExplodeHere) {
               newBlockPositions.add(affectedBlockPosition);
            } else {
               boolean canBlockBeExploded = false;
               // Refused positions are kept only when CommonConfig.explosionBreak is on and the
               // block is a non-ADMIN PlotBlock, glass, a door, a trapdoor, a bed or a pane.
               // Example: a creeper's blast inside a plot, with the option on, keeps a glass pane
               // and drops the stone beside it.
               if (CommonConfig.explosionBreak.get()) {
                  Block block = event.getWorld().func_180495_p(affectedBlockPosition).func_177230_c();
                  if (block instanceof PlotBlock) {
                     if (((PlotBlock)block).getTier() != PlotTier.ADMIN) {
                        canBlockBeExploded = true;
                     }
                  } else if (block instanceof AbstractGlassBlock) {
                     canBlockBeExploded = true;
                  } else if (block instanceof DoorBlock) {
                     canBlockBeExploded = true;
                  } else if (block instanceof TrapDoorBlock) {
                     canBlockBeExploded = true;
                  } else if (block instanceof BedBlock) {
                     canBlockBeExploded = true;
                  } else if (block instanceof PaneBlock) {
                     canBlockBeExploded = true;
                  }
               }

               if (canBlockBeExploded) {
                  newBlockPositions.add(affectedBlockPosition);
               }
            }
         }

         // The list is emptied and refilled in place rather than replaced, so the explosion goes
         // on with only the kept positions. Clearing has to come after the loop, because the loop
         // iterates this same list.
         event.getExplosion().func_180343_e().clear();
         event.getExplosion().func_180343_e().addAll(newBlockPositions);
      } catch (Exception e) {
      }
   }

   /**
    * Right-clicks on a block by a player without build rights there are blocked when they place a
    * block inside a plot, and for most other uses. The pointer item and trapped chests are exempt.
    */
   @SubscribeEvent
   public void onUse(PlayerInteractEvent.RightClickBlock event) {
      try {
         // Only the server side decides; client-side events pass untouched. The ServerWorld cast
         // further down relies on this check.
         if (event.getSide() == LogicalSide.SERVER) {
            boolean placesBlock = false;
            // The held item counts as placing a block when its block form differs from
            // Blocks.field_150350_a.
            if (Block.func_149634_a(event.getItemStack().func_77973_b()) != Blocks.field_150350_a) {
               placesBlock = true;
            }

            String uuid = Utilities.getUUID(event.getPlayer());
            boolean can = PlotManager.canPlaceAndBreak(event.getWorld(), event.getPos(), uuid);
            ItemStack stack = event.getItemStack();
            boolean isPlot = false;
            if (event.getPlayer().func_130014_f_().func_180495_p(event.getPos()).func_177230_c() instanceof PlotBlock) {
               isPlot = true;
            }

            // Players with build rights pass, and so does anyone clicking a PlotBlock itself.
            if (can || isPlot) {
               return;
            }

            Plot plot = PlotManager.getPlotAtInPosition(event.getWorld(), event.getPos());
            // A block-placing click is cancelled only when the position lies in a plot. Outside a
            // plot the method returns without cancelling, even though build rights were refused.
            if (placesBlock) {
               if (plot != null) {
                  plot.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.BLOCK_PLACE);
                  event.setCanceled(true);
                  Main.sendChatMessage(event.getPlayer(), CANNOT_BUILD);
                  event.getPlayer().func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
               }

               return;
            }

            // Clicks on a trapped chest are never cancelled here, whatever the player's rights.
            if (!(event.getWorld().func_180495_p(event.getPos()).func_177230_c() instanceof TrappedChestBlock)) {
               // The pointer passes when the player's func_184811_cZ tracker check is false. It
               // then plays a sound, spawns 100 PLOT_MAGIC particles at the block centre (+0.5 on
               // each axis) and registers PItems.POINTER on that tracker with
               // CommonConfig.clickerCooldown. It reports CLICKER to the plot when one exists and
               // leaves the click uncancelled.
               if (stack.func_77973_b() == PItems.POINTER && !event.getPlayer().func_184811_cZ().func_185141_a(PItems.POINTER)) {
                  event.getPlayer().func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_219653_gZ, SoundCategory.BLOCKS, 0.6F, 0.8F);
                  ((ServerWorld)event.getWorld()).func_195598_a(WPParticles.PLOT_MAGIC, event.getPos().func_177958_n() + 0.5D, event.getPos().func_177956_o() + 0.5D, event.getPos().func_177952_p() + 0.5D, 100, 0.6D, 0.6D, 0.6D, 0.001D);
                  stack.func_222118_a(1, event.getPlayer(), (user) -> {
                     user.func_213361_c(EquipmentSlotType.MAINHAND);
                  });
                  event.getPlayer().func_184811_cZ().func_185145_a(PItems.POINTER, CommonConfig.clickerCooldown.get());
                  if (plot != null) {
                     plot.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.CLICKER);
                  }

                  return;
               }

               // Every other non-placing use by a player without rights is cancelled with
               // CANNOT_USE, even outside a plot. The USE notice is sent only when a plot exists.
               event.setCanceled(true);
               event.getPlayer().func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
               Main.sendChatMessage(event.getPlayer(), CANNOT_USE);
               if (plot != null) {
                  plot.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.USE);
               }
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Right-clicks with an item are checked against the plot's item-click flag and the player's
    * build rights.
    */
   @SubscribeEvent
   public void onItemClick(PlayerInteractEvent.RightClickItem event) {
      try {
         if (event.getSide() == LogicalSide.SERVER) {
            // Outside any plot, or in a plot with isCanItemClick set, the click is left alone
            // before build rights are looked up.
            Plot p = PlotManager.getPlotAtInPosition(event.getWorld(), event.getPos());
            if (p == null || p.isCanItemClick()) {
               return;
            }

            String uuid = Utilities.getUUID(event.getPlayer());
            boolean can = PlotManager.canPlaceAndBreak(event.getWorld(), event.getPos(), uuid);
            ItemStack stack = event.getItemStack();
            if (can) {
               return;
            }

            // Follows the non-placing branch of onUse, but without particles or chat. The pointer
            // passes and reports CLICKER; anything else reports USE and is cancelled silently,
            // with the same trapped-chest exemption.
            if (!(event.getWorld().func_180495_p(event.getPos()).func_177230_c() instanceof TrappedChestBlock)) {
               if (stack.func_77973_b() == PItems.POINTER && !event.getPlayer().func_184811_cZ().func_185141_a(PItems.POINTER)) {
                  event.getPlayer().func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_219653_gZ, SoundCategory.BLOCKS, 0.6F, 0.8F);
                  stack.func_222118_a(1, event.getPlayer(), (user) -> {
                     user.func_213361_c(EquipmentSlotType.MAINHAND);
                  });
                  event.getPlayer().func_184811_cZ().func_185145_a(PItems.POINTER, CommonConfig.clickerCooldown.get());
                  p.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.CLICKER);
                  return;
               }

               p.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.USE);
               event.setCanceled(true);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * A block placed by a player is vetted here: a PlotBlock must pass three placement rules, and
    * then every block must pass the build check.
    */
   @SubscribeEvent
   public void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
      try {
         if (event.getEntity() instanceof PlayerEntity) {
            PlayerEntity entity = (PlayerEntity)event.getEntity();
            String uuid = Utilities.getUUID(entity);
            // None of these checks returns after cancelling. A placement that fails several of
            // them sends each matching message and sound, and the build check below still runs.
            if (event.getPlacedBlock().func_177230_c() instanceof PlotBlock && !PlotManager.isPlotAllowed(event.getWorld(), event.getPos())) {
               Main.sendChatMessage(entity, TERRAIN_CLAIMED);
               event.setCanceled(true);
               entity.func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
            }

            // isPlotTooNear counts as a hit for any value other than -1.
            if (event.getPlacedBlock().func_177230_c() instanceof PlotBlock && PlotManager.isPlotTooNear(event.getWorld(), event.getPos(), uuid) != -1) {
               Main.sendChatMessage(entity, new StringTextComponent("").func_150257_a(Main.WPPrefix).func_150257_a(new StringTextComponent(TextFormatting.RED + "There is already a plot nearby. In future you could be not able to upgrade your plot tier. Move to another place. ")));
               event.setCanceled(true);
               entity.func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
            }

            // The plot limit is checked for the tier of the placed block, taken through
            // PlotBlock.getTierFromPlot.
            if (event.getPlacedBlock().func_177230_c() instanceof PlotBlock && !PlotManager.canHaveAnotherPlot(event.getWorld(), uuid, PlotBlock.getTierFromPlot(event.getPlacedBlock().func_177230_c()))) {
               Main.sendChatMessage(entity, TOO_MUCH_PLOTS);
               event.setCanceled(true);
               entity.func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
            }

            boolean can = PlotManager.canPlaceAndBreak(event.getWorld(), event.getPos(), uuid);
            if (!can) {
               Plot plot = PlotManager.getPlotAtInPosition(event.getWorld(), event.getPos());
               if (plot != null) {
                  plot.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.BLOCK_PLACE);
               }

               event.setCanceled(true);
               Main.sendChatMessage(entity, CANNOT_BUILD);
               entity.func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Stops players breaking blocks where they lack build rights, with a separate path for breaking
    * a plot's own block.
    */
   @SubscribeEvent
   public void onBlockBroken(BlockEvent.BreakEvent event) {
      try {
         PlayerEntity entity = event.getPlayer();
         String uuid = Utilities.getUUID(entity);
         // p is the plot at the player's own position, not at the broken block. The centre and
         // owner checks in the second branch therefore concern the plot the player stands in.
         Plot p = PlotManager.getPlotAtInPosition(entity.func_130014_f_(), entity.func_180425_c());
         boolean can = PlotManager.canPlaceAndBreak(event.getWorld(), event.getPos(), uuid);
         // A PlotBlock is never cancelled by this branch, so breaking one falls through to the
         // branch below.
         if (!can && !(event.getState().func_177230_c() instanceof PlotBlock)) {
            Plot plot = PlotManager.getPlotAtInPosition(event.getWorld(), event.getPos());
            if (plot != null) {
               plot.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.BLOCK_BREAK);
            }

            event.setCanceled(true);
            Main.sendChatMessage(entity, CANNOT_BUILD);
            entity.func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
         } else if (event.getState().func_177230_c() instanceof PlotBlock && p != null && event.getPos().equals(p.getBlockPosCenter()) && !p.getOwnerUUID().equals(Utilities.getUUID(entity))) {
            Plot plot = PlotManager.getPlotAtInPosition(event.getWorld(), event.getPos());
            if (plot != null) {
               plot.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.PLOT_BREAK);
            }

            entity.func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_219721_mv, SoundCategory.BLOCKS, 1.0F, 0.8F);
         }
      } catch (Exception e) {
      }

   }

   @SubscribeEvent
   public void onFluid(FillBucketEvent event) {
      try {
         PlayerEntity entity = event.getPlayer();
         String uuid = Utilities.getUUID(entity);
         // With no target there is nothing to check. Otherwise the hit vector is floored to the
         // BlockPos containing it, and a refusal reports BLOCK_PLACE for that position.
         if (event.getTarget() != null) {
            Vec3d vec = event.getTarget().func_216347_e();
            BlockPos pos = new BlockPos(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            boolean can = PlotManager.canPlaceAndBreak(event.getWorld(), pos, uuid);
            if (!can) {
               Plot plot = PlotManager.getPlotAtInPosition(event.getWorld(), pos);
               if (plot != null) {
                  plot.notifyAction(pos, PlotBlock.PlotNotifyAction.BLOCK_PLACE);
               }

               event.setCanceled(true);
               Main.sendChatMessage(entity, CANNOT_FILL);
               entity.func_130014_f_().func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Only player tramplers are checked; trampling by other entities is left alone.
    */
   @SubscribeEvent
   public void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
      try {
         if (event.getEntity() instanceof PlayerEntity) {
            PlayerEntity entity = (PlayerEntity)event.getEntity();
            String uuid = Utilities.getUUID(entity);
            boolean can = PlotManager.canPlaceAndBreak(event.getWorld(), event.getPos(), uuid);
            if (!can) {
               Plot plot = PlotManager.getPlotAtInPosition(event.getWorld(), event.getPos());
               if (plot != null) {
                  plot.notifyAction(event.getPos(), PlotBlock.PlotNotifyAction.FARMLAND_TRAMPLE);
               }

               event.setCanceled(true);
               Main.sendChatMessage(entity, CANNOT_GRIEF);
               entity.func_130014_f_().func_184148_a(null, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 1.0F, 0.8F);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * All damage is cancelled for any living entity standing in a plot with invincibility on,
    * players and mobs alike, whatever the source.
    */
   @SubscribeEvent
   public void onHurt(LivingHurtEvent event) {
      try {
         Plot p = PlotManager.getPlotAtInPosition(event.getEntity().func_130014_f_(), event.getEntity().func_180425_c());
         if (p != null) {
            if (p.isInvincibility()) {
               event.setCanceled(true);
               event.getEntity().func_130014_f_().func_184148_a(null, event.getEntity().func_180425_c().func_177958_n(), event.getEntity().func_180425_c().func_177956_o(), event.getEntity().func_180425_c().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 0.7F, 0.8F);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * event.getEntity() is the attacker. The plot, the build checks and the sound all use the
    * attacker's position, while the notice uses the target's.
    */
   @SubscribeEvent
   public void onAttack(AttackEntityEvent event) {
      Plot p = PlotManager.getPlotAtInPosition(event.getEntity().func_130014_f_(), event.getEntity().func_180425_c());

      try {
         if (p != null) {
            // With PvP off, hitting a player is cancelled unless the attacker is a player with
            // build rights at their own position. The UUID here comes from func_110124_au rather
            // than Utilities.getUUID.
            if (!p.isPvp() && (!(event.getEntity() instanceof PlayerEntity) || !PlotManager.canPlaceAndBreak(event.getEntity().func_130014_f_(), event.getEntity().func_180425_c(), event.getEntity().func_110124_au().toString())) && event.getTarget() instanceof PlayerEntity) {
               event.setCanceled(true);
               event.getEntity().func_130014_f_().func_184148_a(null, event.getEntity().func_180425_c().func_177958_n(), event.getEntity().func_180425_c().func_177956_o(), event.getEntity().func_180425_c().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 0.7F, 0.8F);
            }

            // With invincibility on, a player without build rights cannot hit anything, mobs
            // included.
            if (p.isInvincibility() && event.getEntity() instanceof PlayerEntity && !PlotManager.canPlaceAndBreak(event.getEntity().func_130014_f_(), event.getEntity().func_180425_c(), event.getEntity().func_110124_au().toString())) {
               event.setCanceled(true);
               event.getEntity().func_130014_f_().func_184148_a(null, event.getEntity().func_180425_c().func_177958_n(), event.getEntity().func_180425_c().func_177956_o(), event.getEntity().func_180425_c().func_177952_p(), SoundEvents.field_187913_gm, SoundCategory.BLOCKS, 0.7F, 0.8F);
            }

            // The attack is reported even when a check above cancelled it.
            if (event.getTarget() instanceof PlayerEntity) {
               p.notifyAction(event.getTarget().func_180425_c(), PlotBlock.PlotNotifyAction.PLAYER_ATTACK);
            } else {
               p.notifyAction(event.getTarget().func_180425_c(), PlotBlock.PlotNotifyAction.MOB_ATTACK);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Mob griefing is denied for an entity standing in a plot whose isMobGrief flag is off. DENY is
    * set as the result, since this event is decided by result rather than cancellation.
    */
   @SubscribeEvent
   public void onMobGrief(EntityMobGriefingEvent event) {
      try {
         if (event.getEntity() != null) {
            Plot p = PlotManager.getPlotAtInPosition(event.getEntity().func_130014_f_(), event.getEntity().func_180425_c());
            if (p != null && !p.isMobGrief()) {
               event.setResult(Event.Result.DENY);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Cancels a MonsterEntity joining the world at a position inside a plot whose isMonsterSpawn
    * flag is off. Other entities are always let through.
    */
   @SubscribeEvent
   public void onMobSpawn(EntityJoinWorldEvent event) {
      try {
         if (event.getEntity() != null) {
            Plot p = PlotManager.getPlotAtInPosition(event.getEntity().func_130014_f_(), event.getEntity().func_180425_c());
            if (p != null && !p.isMonsterSpawn() && event.getEntity() instanceof MonsterEntity) {
               event.setCanceled(true);
            }
         }
      } catch (Exception e) {
      }

   }
}
