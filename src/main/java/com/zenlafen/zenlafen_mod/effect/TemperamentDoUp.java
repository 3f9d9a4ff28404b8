/*
 * Harmful effect that, for server players, sets the Plus temperament entry at index 6 to 1 +
 * amplifier on each m_6742_ call and sends that value to the player's client; m_6386_ sets the
 * entry back to 0 and sends 0.
 */
package com.zenlafen.zenlafen_mod.effect;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentPlusToClientPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.network.PacketDistributor;

public class TemperamentDoUp extends MobEffect {

    public TemperamentDoUp() {
        super(MobEffectCategory.HARMFUL, 0x773F00);
    }

    /**
     * Returns true for any tick count and amplifier.
     */
    @Override
    public boolean m_6584_(int tickCount, int amplifier){
        return  true;
    }
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;
        if (entity instanceof ServerPlayer player) {
            entity.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                // Amplifier 0 passes 1 and amplifier 2 passes 3; the packet repeats the setter's
                // exact index and value, so server and client get the same pair.
                cap.setEffectTemperamentPlus(6, 1+amplifier);

                // 同步到客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentPlusToClientPacket(6, 1+amplifier));

            });


        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        if (entity.m_9236_().m_5776_()) return;
        if (entity instanceof ServerPlayer player) {
            // With no temperament capability present, neither the reset nor the packet happens.
            entity.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                cap.setEffectTemperamentPlus(6, 0);

                // 同步到客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentPlusToClientPacket(6, 0));

            });


        }
    }
}
