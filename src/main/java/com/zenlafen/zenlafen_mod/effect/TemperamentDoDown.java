/*
 * Harmful effect that, for server players, sets the Minus temperament entry at index 6 to -1 -
 * amplifier on each m_6742_ call and sends that value to the player's client; m_6386_ sets the
 * entry back to 0 and sends 0.
 */
package com.zenlafen.zenlafen_mod.effect;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.network.Temperament.SyncEffectTemperamentMinusToClientPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.network.PacketDistributor;

public class TemperamentDoDown extends MobEffect {

    public TemperamentDoDown() {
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
                // Amplifier 0 passes -1 and amplifier 2 passes -3, and the same value goes out on
                // every call; index 6 is also used by TemperamentDoUp, through the Plus setter.
                cap.setEffectTemperamentMinus(6, -1-amplifier);

                // 同步到客户端
                    NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                            new SyncEffectTemperamentMinusToClientPacket(6, -1-amplifier));

            });


        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // The parent's m_6386_ runs for every entity, before the side and player checks.
        super.m_6386_(entity, attributeMap, amplifier);
        if (entity.m_9236_().m_5776_()) return;
        if (entity instanceof ServerPlayer player) {
            entity.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                cap.setEffectTemperamentMinus(6, 0);

                // 同步到客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentMinusToClientPacket(6, 0));

            });


        }
    }
}
