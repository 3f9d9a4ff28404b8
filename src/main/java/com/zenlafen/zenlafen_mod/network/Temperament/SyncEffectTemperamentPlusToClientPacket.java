/*
 * Sends one plus-side effect temperament slot and its value from the server to a client, as two
 * ints in a fixed order. Handling moves onto the main thread and runs only on the client, where a
 * shared handler class takes the decoded packet.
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
 * Echoes back one EffectTemperament plus slot to the client.
 */
public class SyncEffectTemperamentPlusToClientPacket {

    public final int slot;
    public final int value;

    public SyncEffectTemperamentPlusToClientPacket(int slot, int value) {
        this.slot  = slot;
        this.value = value;
    }

    /**
     * The layout is the slot int followed by the value int, and decode depends on that order.
     */
    public static void encode(SyncEffectTemperamentPlusToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.writeInt(msg.value);
    }

    public static SyncEffectTemperamentPlusToClientPacket decode(FriendlyByteBuf buf) {
        // Because arguments are evaluated left to right, the slot is read first.
        return new SyncEffectTemperamentPlusToClientPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(SyncEffectTemperamentPlusToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Outside the client side this lambda does nothing, and the double supplier delays loading
        // the client handler class until it is needed.
        context.enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                        ClientPacketHandlers.handleEffectTemperamentPlus(msg)));
        context.setPacketHandled(true);
    }
}
