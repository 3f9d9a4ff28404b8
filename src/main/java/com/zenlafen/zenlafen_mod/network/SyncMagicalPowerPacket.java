/*
 * Carries one int to the client. encode writes it as a fixed four-byte value, decode reads it
 * back, and handle queues a main-thread call to ClientPacketHandlers.handleMagicalPower.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncMagicalPowerPacket {
    public final int mp;

    public SyncMagicalPowerPacket(int mp) {
        this.mp = mp;
    }

    public static void encode(SyncMagicalPowerPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.mp);
    }

    public static SyncMagicalPowerPacket decode(FriendlyByteBuf buf) {
        // The int is the entire payload, so decode mirrors encode.
        return new SyncMagicalPowerPacket(buf.readInt());
    }

    public static void handle(SyncMagicalPowerPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Runs only on the client distribution, which keeps the client-only handler off a
            // dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleMagicalPower(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
