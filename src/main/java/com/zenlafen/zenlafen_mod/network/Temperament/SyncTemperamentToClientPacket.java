/*
 * Sends one temperament slot and its value from the server to a client as an eight-byte pair. The
 * client applies the pair through a shared handler class on the main thread, and only on the
 * client side.
 */
package com.zenlafen.zenlafen_mod.network.Temperament;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * SERVER → CLIENT
 * Echoes back one Temperament slot to the client.
 */
public class SyncTemperamentToClientPacket {

    public final int slot;
    public final int value;

    public SyncTemperamentToClientPacket(int slot, int value) {
        this.slot  = slot;
        this.value = value;
    }

    /**
     * The value follows the slot, and changing this order breaks decode.
     */
    public static void encode(SyncTemperamentToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.writeInt(msg.value);
    }

    public static SyncTemperamentToClientPacket decode(FriendlyByteBuf buf) {
        // The first readInt becomes slot because Java evaluates constructor arguments from left to
        // right.
        return new SyncTemperamentToClientPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(SyncTemperamentToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The handler runs on the main thread only when running on the client side, so a dedicated
        // server never touches client classes here.
        context.enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                        ClientPacketHandlers.handleTemperament(msg)));
        context.setPacketHandled(true);
    }
}
