/*
 * Stand-in for part of the host (Forge). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.HasResult;

/** Asks whether a mob may grief; DENY forbids it. */
@HasResult
public class EntityMobGriefingEvent extends EntityEvent {

    public EntityMobGriefingEvent(Entity entity) {
        super(entity);
    }
}
