/*
 * Carries one float to the client. encode writes that single value, decode reads it back, and
 * handle passes the rebuilt message to ClientPacketHandlers.handleCompatibilityCirno on the game's
 * main thread.
 */
package com.zenlafen.zenlafen_mod.network.Compatibility;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncCompatibilityCirnoToClientPacket {
    public final float value;

    public SyncCompatibilityCirnoToClientPacket(float value) {
        this.value = value;
    }

    public static void encode(SyncCompatibilityCirnoToClientPacket msg, FriendlyByteBuf buf) {
        // The float is the whole payload, so decode must read exactly what is written here, in the
        // same order.
        buf.writeFloat(msg.value);
    }

    public static SyncCompatibilityCirnoToClientPacket decode(FriendlyByteBuf buf) {
        return new SyncCompatibilityCirnoToClientPacket(buf.readFloat());
    }

    public static void handle(SyncCompatibilityCirnoToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // The handler runs only on the client distribution, so the client-only handler class
            // is never reached on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleCompatibilityCirno(msg);
            });
        });
        // Marked as handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
