// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: the supplier of each type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

// Filled by EntityAttributeCreationEvent.put; read when a LivingEntity is created.
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Only the player is preset here, while Minecraft presets suppliers for every vanilla
        // living type.
        SUPPLIERS.put(EntityType.PLAYER, net.minecraft.world.entity.player.Player.m_36340_().m_22265_());
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attributes were given for " + type);
        return s;
    }

    public static boolean m_22301_(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }
}
