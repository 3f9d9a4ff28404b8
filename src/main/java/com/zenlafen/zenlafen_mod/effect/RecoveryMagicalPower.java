/*
 * Harmful effect that, for server players, raises magical power on each m_6742_ call and sends the
 * new value to that player's client.
 */
package com.zenlafen.zenlafen_mod.effect;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.network.SyncMagicalPowerPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.PacketDistributor;

public class RecoveryMagicalPower extends MobEffect {

    public RecoveryMagicalPower() {
        super(MobEffectCategory.HARMFUL, 65535);
    }

    @Override
    public boolean m_6584_(int tickCount, int amplifier){
        return  true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Skips all work when the entity's level reports m_5776_.
        if (entity.m_9236_().m_5776_()) return;
        if (entity instanceof ServerPlayer player) {
            // If the capability is absent, nothing changes and no packet is sent.
            entity.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(cap -> {
                // Adds 1 + amplifier per call, so amplifier 0 gives +1 and amplifier 2 gives +3;
                // the packet reads the value back, so it carries whatever the capability now
                // holds.
                cap.setMagicalPower(cap.getMagicalPower() + 1 + amplifier); // 恢复魔力
                // 同步到客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new SyncMagicalPowerPacket(cap.getMagicalPower()));
            });
        }
    }
}
