/*
 * Sends one int to the client. encode and decode move that single value, and handle queues a call
 * to ClientPacketHandlers.handleTacticalAbilityType, run on the client's main thread.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncTacticalAbilityTypeToClientPacket {
    public final int type;

    public SyncTacticalAbilityTypeToClientPacket(int type) {
        this.type = type;
    }

    public static void encode(SyncTacticalAbilityTypeToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.type);
    }

    public static SyncTacticalAbilityTypeToClientPacket decode(FriendlyByteBuf buf) {
        // Mirrors encode: one int, read in the same order it was written.
        return new SyncTacticalAbilityTypeToClientPacket(buf.readInt());
    }

    public static void handle(SyncTacticalAbilityTypeToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Only the client distribution runs this, so a dedicated server never touches the
            // client handler class.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleTacticalAbilityType(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
