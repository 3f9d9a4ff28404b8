/*
 * Keeps a negative temperament modifier in slot 4 of a server player's TemperamentCapability and
 * mirrors it to that player's client. Each m_6742_ call stores -1 - amplifier through
 * setEffectTemperamentMinus and sends the same pair in a SyncEffectTemperamentMinusToClientPacket
 * to that player only. m_6386_ stores and sends 0. TemperamentMokuUp writes slot 4 as well, but
 * through the plus setter.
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
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class TemperamentMokuDown extends MobEffect {

    public TemperamentMokuDown() {
        super(MobEffectCategory.HARMFUL, 0x008C20);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true no matter what the duration or amplifier is.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        Level level = entity.m_9236_();
        // If m_5776_() on the entity's level is true, the capability is left alone and no packet
        // is sent.
        if (level.m_5776_()) {
            return;
        }
        if (entity instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) entity;
            entity.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                // The value is assigned, not accumulated, so amplifier 0 stores -1 and amplifier 2
                // stores -3 however many times this runs.
                cap.setEffectTemperamentMinus(4, -1 - amplifier);
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentMinusToClientPacket(4, -1 - amplifier));
            });
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        Level level = entity.m_9236_();
        if (level.m_5776_()) {
            return;
        }
        if (entity instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) entity;
            // If the capability is absent, ifPresent skips both the reset and the packet.
            entity.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                cap.setEffectTemperamentMinus(4, 0);
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentMinusToClientPacket(4, 0));
            });
        }
    }
}
