/*
 * Stand-in for part of the host (Forge's MinecraftForge), not the host itself: it holds the Forge
 * bus of the launcher in package standin.
 */
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;
import standin.EventBus;

public class MinecraftForge {

    /** The Forge bus: game events and server start. */
    public static final IEventBus EVENT_BUS = new EventBus("forge");
}
