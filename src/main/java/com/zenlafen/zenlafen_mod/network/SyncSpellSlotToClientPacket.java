/*
 * Carries one int to the client. encode writes it, decode reads it, and handle passes the message
 * to ClientPacketHandlers.handleSpellSlot on the main thread, only on a client.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncSpellSlotToClientPacket {
    public final int spellSlot;

    public SyncSpellSlotToClientPacket(int spellSlot) {
        this.spellSlot = spellSlot;
    }

    public static void encode(SyncSpellSlotToClientPacket msg, FriendlyByteBuf buf) {
        // The slot number is the whole payload and is written unchecked.
        buf.writeInt(msg.spellSlot);
    }

    public static SyncSpellSlotToClientPacket decode(FriendlyByteBuf buf) {
        return new SyncSpellSlotToClientPacket(buf.readInt());
    }

    public static void handle(SyncSpellSlotToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Queued onto the main thread; setPacketHandled below marks the packet before this work
        // runs.
        context.enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleSpellSlot(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
