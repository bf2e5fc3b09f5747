/*
 * Stand-in for part of the host (FML's FMLCommonSetupEvent), not the host itself: posted on the mod bus by
 * the launcher in package standin.
 */
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
