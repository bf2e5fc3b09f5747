/*
 * Sends a one-time notice at login. The first time a player entity is seen, it is added to
 * gotMessageAboutYourself. If Main.loadedNewVersion is set, the player also gets a prefixed line
 * with Main.version and then WPCommand.infoComponent.
 */
package net.braratia.wildplots.event;

import java.util.ArrayList;

import net.braratia.wildplots.Main;
import net.braratia.wildplots.commands.WPCommand;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerEvent {

   public static ArrayList<PlayerEntity> gotMessageAboutYourself = new ArrayList<>();

   @SubscribeEvent
   public void onPlayerJoin(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
      PlayerEntity entity = event.getPlayer();
      if (!gotMessageAboutYourself.contains(entity)) {
         // The entity is recorded before the version check. A player who logs in while the flag is
         // false gets no message from this handler on later logins either.
         gotMessageAboutYourself.add(entity);
         if (Main.loadedNewVersion) {
            StringTextComponent versionText = new StringTextComponent(TextFormatting.GREEN + "Loaded new WildPlots version" + TextFormatting.GRAY + " - " + TextFormatting.GOLD + Main.version);
            Main.sendChatMessage(entity, (new StringTextComponent("")).func_150257_a(Main.WPPrefix).func_150257_a(versionText));
            Main.sendChatMessage(entity, WPCommand.infoComponent(event.getPlayer(), false));
         }
      }

   }
}
