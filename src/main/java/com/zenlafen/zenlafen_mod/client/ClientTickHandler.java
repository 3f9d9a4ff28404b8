/*
 * Acts on each player tick at the END phase, and only when the player's level has f_46443_ set.
 * For a player whose SpellPoint soul is "Rumia", it calls m_21195_ with MobEffects.f_216964_
 * whenever m_21023_ reports that effect. It then spawns one f_123799_ particle at every player in
 * mc.f_91073_ whose UUID is held by ClientDarkSideManager.
 */
package com.zenlafen.zenlafen_mod.client;

import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen", value = Dist.CLIENT)
public class ClientTickHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player == null) return;
        if (!event.player.m_9236_().f_46443_) return;

        event.player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
            String soul = cap.getSoul();
            // Calling equals on the literal means a null soul simply fails the test instead of
            // throwing.
            if ("Rumia".equals(soul)) {
                if (event.player.m_21023_(MobEffects.f_216964_)) {
                    event.player.m_21195_(MobEffects.f_216964_);
                }
            }
        });

        // 隱身玩家粒子效果
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        // Because this loop sits in a player tick handler, it runs once for each qualifying player
        // tick event rather than once per client tick.
        for (Player target : mc.f_91073_.m_6907_()) {
            if (ClientDarkSideManager.isInvisible(target.m_20148_())) {
                mc.f_91073_.m_7106_(
                        ParticleTypes.f_123799_,
                        target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                        0.0, 0.02, 0.0
                );
            }
        }
    }
}
