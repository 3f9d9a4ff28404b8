/*
 * Carries one int to the client. encode writes it, decode reads it back, and handle runs
 * ClientPacketHandlers.handleSpellGauge on the main thread, and only on a client.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncSpellGaugePacket {
    public final int gauge;

    public SyncSpellGaugePacket(int gauge) {
        this.gauge = gauge;
    }

    public static void encode(SyncSpellGaugePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.gauge);
    }

    public static SyncSpellGaugePacket decode(FriendlyByteBuf buf) {
        // Reads the one int that encode wrote; both sides must keep the same layout.
        return new SyncSpellGaugePacket(buf.readInt());
    }

    public static void handle(SyncSpellGaugePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Network handlers run off the main thread, so the update is queued for the game thread.
        context.enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleSpellGauge(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
