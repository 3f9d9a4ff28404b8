// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a damage kind and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        // The direct entity is dropped; Minecraft keeps it.
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId, Entity entity) {
        this(msgId, entity, entity);
    }

    public DamageSource(String msgId) {
        this(msgId, null, null);
    }

    // The entity credited with the damage (the shooter, the attacker).
    public Entity m_7639_() {
        return causingEntity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + msgId + ")";
    }
}
