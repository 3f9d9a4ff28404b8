/*
 * Sends one float to the client. encode and decode carry only that value, and handle hands the
 * message to ClientPacketHandlers.handleCompatibilityRumia once the main thread picks up the
 * queued work.
 */
package com.zenlafen.zenlafen_mod.network.Compatibility;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncCompatibilityRumiaToClientPacket {
    public final float value;

    public SyncCompatibilityRumiaToClientPacket(float value) {
        this.value = value;
    }

    public static void encode(SyncCompatibilityRumiaToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.value);
    }

    public static SyncCompatibilityRumiaToClientPacket decode(FriendlyByteBuf buf) {
        // Reads the single float that encode wrote; a field added to the packet must be written
        // and read in matching order.
        return new SyncCompatibilityRumiaToClientPacket(buf.readFloat());
    }

    public static void handle(SyncCompatibilityRumiaToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Moves the work off the network thread onto the main thread, where game state can be
        // touched.
        context.enqueueWork(() -> {
            // Only a client runs this lambda; elsewhere nothing happens.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleCompatibilityRumia(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
