/*
 * Moves one int to the client. encode writes it, decode reads it back in the same order, and
 * handle passes the message to ClientPacketHandlers.handlePoint on the main thread, only on a
 * client.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncPointPacket {
    public final int point;

    public SyncPointPacket(int point) {
        this.point = point;
    }

    public static void encode(SyncPointPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.point);
    }

    public static SyncPointPacket decode(FriendlyByteBuf buf) {
        return new SyncPointPacket(buf.readInt());
    }

    public static void handle(SyncPointPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The queued work runs later, on the main thread; the packet counts as handled as soon as
        // handle returns.
        context.enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handlePoint(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
