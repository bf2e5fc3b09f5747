/*
 * Stand-in for part of the host (Forge's ParticleFactoryRegisterEvent), not the host itself:
 * posted on the mod bus on a client by the launcher in package standin.
 */
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
