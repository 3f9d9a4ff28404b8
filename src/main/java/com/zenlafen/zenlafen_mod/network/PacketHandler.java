/*
 * Owns a SimpleChannel named zenlafen_mod:main that carries SyncDarkSidePacket, and provides two
 * helpers that send it. One helper sends to a single player's connection, and the other sends to
 * everyone tracking a player plus that player. register() must run before either helper sends,
 * because the message class gets its id only there.
 */
package com.zenlafen.zenlafen_mod.network;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept only the exact version string "1", so peers with a different
     * PROTOCOL_VERSION are refused on this channel.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("zenlafen_mod", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow registration order starting at 0, so any message added later must be
        // registered in the same order on both sides.
        int id = 0;
        INSTANCE.registerMessage(id++,
                SyncDarkSidePacket.class,
                SyncDarkSidePacket::encode,
                SyncDarkSidePacket::decode,
                SyncDarkSidePacket::handle);
    }

    // 🔧 Envoyer à un seul joueur
    public static void sendDarkSideSync(ServerPlayer player, UUID targetId, boolean invisible) {
        INSTANCE.sendTo(
                new SyncDarkSidePacket(targetId, invisible),
                player.f_8906_.f_9742_,
                NetworkDirection.PLAY_TO_CLIENT
        );
    }

    // 🔧 Envoyer à tous les joueurs qui voient le targetPlayer
    public static void sendToTrackingPlayers(ServerPlayer targetPlayer, UUID uuid, boolean invisible) {
        PacketHandler.INSTANCE.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> targetPlayer),
                new SyncDarkSidePacket(uuid, invisible)
        );
    }
}
