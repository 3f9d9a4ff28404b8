// Stand-in for Forge's net.minecraftforge.event.entity.EntityAttributeCreationEvent: gives each entity type its attributes.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    // Stored in DefaultAttributes, where a new LivingEntity of the type finds them.
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        if (DefaultAttributes.m_22301_(entity)) {
            throw new IllegalStateException("Duplicate attributes for entity type " + entity);
        }
        DefaultAttributes.put(entity, map);
    }
}
