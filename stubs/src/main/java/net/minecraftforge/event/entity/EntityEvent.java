// Stand-in for Forge's net.minecraftforge.event.entity.EntityEvent: an event about one entity.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    /**
     * Entity dropped; Forge's keeps it.
     */
    public EntityEvent(Entity entity) {
    }
}
