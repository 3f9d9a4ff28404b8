/*
 * Keeps the four per-UUID cooldown maps shared by every ability class and counts them down once
 * per server tick. It also sends each online player's four values to that player through
 * SyncCooldownPacket.
 */
package com.zenlafen.zenlafen_mod.TacticalAbility;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.network.SyncCooldownPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class TacticalAbility {
    public static final Map<UUID,Integer> cooldown1 = new HashMap<>();
    public static final Map<UUID,Integer> cooldown2 = new HashMap<>();
    public static final Map<UUID,Integer> cooldown3 = new HashMap<>();
    public static final Map<UUID,Integer> cooldown4 = new HashMap<>();
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The server tick event fires in both phases, so filtering to END makes each countdown
        // drop by exactly one per server tick.
        if (event.phase != TickEvent.Phase.END) return;
        // Values are clamped at 0, so a cooldown of 60 reaches 0 after 60 ticks and stays there.
        cooldown1.replaceAll((uuid, value) -> Math.max(0, value - 1));
        cooldown2.replaceAll((uuid, value) -> Math.max(0, value - 1));
        cooldown3.replaceAll((uuid, value) -> Math.max(0, value - 1));
        cooldown4.replaceAll((uuid, value) -> Math.max(0, value - 1));

        MinecraftServer server = event.getServer();
        // A packet goes to every online player each tick, and players without entries get 0 for
        // all four values.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            UUID id = player.m_20148_();
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),new SyncCooldownPacket(
                    cooldown1.getOrDefault(id, 0),
                    cooldown2.getOrDefault(id, 0),
                    cooldown3.getOrDefault(id, 0),
                    cooldown4.getOrDefault(id, 0)
                    )
            );
        }
    }
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping the entries means a returning player starts with all cooldowns ready, because
        // the ability classes re-seed them with 0.
        UUID id = event.getEntity().m_20148_();

        cooldown1.remove(id);
        cooldown2.remove(id);
        cooldown3.remove(id);
        cooldown4.remove(id);
    }
}
