/*
 * Carries a slot index and an int value from client to server, writes the value into the sender's
 * base temperament slot, then echoes the pair back to the same player so the client copy matches.
 */
package com.zenlafen.zenlafen_mod.network.Temperament;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * CLIENT → SERVER
 * Syncs one Temperament slot and echoes it back to the sender.
 */
public class SyncTemperamentPacket {

    public final int slot;
    public final int value;

    public SyncTemperamentPacket(int slot, int value) {
        this.slot  = slot;
        this.value = value;
    }

    /**
     * Each field goes out as a 4-byte int, slot before value, which decode reads back in turn.
     */
    public static void encode(SyncTemperamentPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.writeInt(msg.value);
    }

    public static SyncTemperamentPacket decode(FriendlyByteBuf buf) {
        return new SyncTemperamentPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(SyncTemperamentPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // getSender gives the player who sent the packet, and it is read inside the queued task on
        // the server thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer serverPlayer = ctx.get().getSender();
            // Temperament is the server's own: only an operator may set a slot, and only one of the
            // seven.
            if (serverPlayer != null && serverPlayer.m_20310_(2) && msg.slot >= 0 && msg.slot < 7) {
                // The echo below does not depend on this write and is sent even when no capability
                // is present.
                serverPlayer.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap ->
                        cap.setTemperament(msg.slot, msg.value));

                NetworkHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncTemperamentToClientPacket(msg.slot, msg.value));
            }
        });
        // Marked handled immediately; a packet with a bad slot or sender is dropped silently.
        ctx.get().setPacketHandled(true);
    }
}
