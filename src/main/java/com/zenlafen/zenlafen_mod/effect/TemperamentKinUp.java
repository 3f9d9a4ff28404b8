/*
 * Keeps a positive temperament modifier in slot 5 of a server player's TemperamentCapability and
 * mirrors it to that player's client. Each m_6742_ call stores 1 + amplifier through
 * setEffectTemperamentPlus, then sends a SyncEffectTemperamentPlusToClientPacket with the same
 * pair to that player alone. m_6386_ stores and sends 0 instead.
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
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class TemperamentKinUp extends MobEffect {

    public TemperamentKinUp() {
        super(MobEffectCategory.HARMFUL, 0xFDFF42);
    }

    /**
     * Answers true for every duration and amplifier.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        Level level = entity.m_9236_();
        // When the level's m_5776_() is true, the method returns before the capability is read or
        // written.
        if (level.m_5776_()) {
            return;
        }
        // Entities that are not a ServerPlayer get neither a write nor a packet, and neither do
        // players without the capability.
        if (entity instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) entity;
            entity.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                // The value replaces the old one rather than adding to it, so repeated calls keep
                // slot 5 at 1 + amplifier: amplifier 0 stores 1 and amplifier 2 stores 3.
                cap.setEffectTemperamentPlus(5, 1 + amplifier);
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentPlusToClientPacket(5, 1 + amplifier));
            });
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // The parent logic runs first, and then slot 5 is zeroed; the packet carries the same 0,
        // so the client clears its copy too.
        super.m_6386_(entity, attributeMap, amplifier);
        Level level = entity.m_9236_();
        if (level.m_5776_()) {
            return;
        }
        if (entity instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) entity;
            entity.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                cap.setEffectTemperamentPlus(5, 0);
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncEffectTemperamentPlusToClientPacket(5, 0));
            });
        }
    }
}
