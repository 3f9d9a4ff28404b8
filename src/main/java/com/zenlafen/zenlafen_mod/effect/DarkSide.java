/*
 * Harmful effect that acts only on server players: m_6742_ sends the player's UUID with true to
 * the clients tracking that player, and m_6386_ sends the same UUID with false.
 */
package com.zenlafen.zenlafen_mod.effect;

import com.zenlafen.zenlafen_mod.network.PacketHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class DarkSide extends MobEffect {
    public DarkSide() {
        super(MobEffectCategory.HARMFUL, 0);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Each m_6742_ call sends the flag again, so tracking clients receive it repeatedly rather
        // than once; other entity types send nothing.
        if (entity instanceof ServerPlayer player) {
            // 通知追踪该玩家的客户端该玩家不可见
            PacketHandler.sendToTrackingPlayers(player, player.m_20148_(), true);
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        if (entity instanceof ServerPlayer player) {
            super.m_6386_(entity, attributeMap, amplifier);
            // 效果过期或被移除时，通知客户端恢复可见
            PacketHandler.sendToTrackingPlayers(player, player.m_20148_(), false);
        }
    }

    /**
     * Returns true whatever the duration and amplifier.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // 确保每tick都执行
    }
}
