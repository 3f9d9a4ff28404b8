/*
 * Moves one int to the client. encode and decode carry just that value, and handle queues
 * ClientPacketHandlers.handleSpellPoint for the client's main thread.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncSpellPointPacket {
    public final int sp;

    public SyncSpellPointPacket(int sp) {
        this.sp = sp;
    }

    public static void encode(SyncSpellPointPacket msg, FriendlyByteBuf buf) {
        // A fixed four-byte int; decode reads it back in the same order.
        buf.writeInt(msg.sp);
    }

    public static SyncSpellPointPacket decode(FriendlyByteBuf buf) {
        return new SyncSpellPointPacket(buf.readInt());
    }

    public static void handle(SyncSpellPointPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Nothing runs here on a dedicated server, so the client-only handler class stays out
            // of its reach.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleSpellPoint(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
