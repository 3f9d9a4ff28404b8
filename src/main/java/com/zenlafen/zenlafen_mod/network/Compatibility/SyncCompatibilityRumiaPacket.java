/*
 * Applies a client-sent float to the sender's status capability as the Rumia value, then returns
 * that float to the same player in a reply packet. A single four-byte float is the whole payload.
 * The capability change and the reply both run inside the task queued on the server thread, while
 * the packet is marked handled right away.
 */
package com.zenlafen.zenlafen_mod.network.Compatibility;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client → Server : syncs the Rumia compatibility value.
 * Updates the sender's capability, then echoes the value back to that player.
 */
public class SyncCompatibilityRumiaPacket {

    public final float value;

    public SyncCompatibilityRumiaPacket(float value) {
        this.value = value;
    }

    /**
     * The write here must match the single readFloat in decode, or the bytes that follow will be
     * misread.
     */
    public static void encode(SyncCompatibilityRumiaPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.value);
    }

    public static SyncCompatibilityRumiaPacket decode(FriendlyByteBuf buf) {
        return new SyncCompatibilityRumiaPacket(buf.readFloat());
    }

    public static void handle(SyncCompatibilityRumiaPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The reply goes only to a non-null sender, because it is aimed at that sender alone.
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // A missing capability leaves server state unchanged, yet the reply still repeats
                // the value the client sent.
                player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap ->
                        cap.setCompatibilityRumia(msg.value));

                NetworkHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new SyncCompatibilityRumiaToClientPacket(msg.value));
            }
        });
        // This runs before the queued task does, and it only acknowledges receipt.
        ctx.get().setPacketHandled(true);
    }
}
