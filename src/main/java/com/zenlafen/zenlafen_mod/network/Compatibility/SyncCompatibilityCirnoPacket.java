/*
 * Carries one float from a client to the server and stores it on the sending player's status
 * capability during server-thread work. The wire form is a single four-byte float that encode and
 * decode must keep in step. After storing the value, handle sends the same number back through the
 * mod channel to that one player.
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
 * Client → Server : syncs the Cirno compatibility value.
 * Updates the sender's capability, then echoes the value back to that player.
 */
public class SyncCompatibilityCirnoPacket {

    public final float value;

    public SyncCompatibilityCirnoPacket(float value) {
        this.value = value;
    }

    /**
     * Writes exactly four bytes, and decode reads the same four back, so adding a field means
     * changing both methods together.
     */
    public static void encode(SyncCompatibilityCirnoPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.value);
    }

    public static SyncCompatibilityCirnoPacket decode(FriendlyByteBuf buf) {
        return new SyncCompatibilityCirnoPacket(buf.readFloat());
    }

    public static void handle(SyncCompatibilityCirnoPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // With a null sender, neither the capability update nor the reply happens.
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // If the player has no capability attached, the store is skipped silently, but the
                // reply below is still sent with the received value.
                player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap ->
                        cap.setCompatibilityCirno(msg.value));

                NetworkHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new SyncCompatibilityCirnoToClientPacket(msg.value));
            }
        });
        // This is set outside the queued task, so it marks the packet as received rather than the
        // update as finished.
        ctx.get().setPacketHandled(true);
    }
}
