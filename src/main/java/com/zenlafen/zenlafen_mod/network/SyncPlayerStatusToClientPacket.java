/*
 * Carries a slot and a value, both ints, to the client. encode writes slot then value, and decode
 * reads them back in that same order. handle queues work on the main thread, and that work passes
 * the message to ClientPacketHandlers.handlePlayerStatus only when running on the physical client.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncPlayerStatusToClientPacket {
    public final int slot;
    public final int value;

    public SyncPlayerStatusToClientPacket(int slot, int value) {
        this.slot = slot;
        this.value = value;
    }

    /**
     * The field order here must match the argument order in decode, slot first and then value, or
     * the two ints arrive swapped.
     */
    public static void encode(SyncPlayerStatusToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.writeInt(msg.value);
    }

    public static SyncPlayerStatusToClientPacket decode(FriendlyByteBuf buf) {
        return new SyncPlayerStatusToClientPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(SyncPlayerStatusToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {

            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handlePlayerStatus(msg);
            });
        });

        // This is called outside the queued lambda, so the packet is marked handled at once,
        // before the queued work has run.
        context.setPacketHandled(true);
    }
}
