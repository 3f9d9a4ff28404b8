/*
 * Sends a slot index and value pair from the server to a client for the minus side of the effect
 * temperament data. On arrival, the pair goes to a client-only handler on the main thread. Both
 * fields travel as four-byte ints, with the slot first.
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
 * Echoes back one EffectTemperament minus slot to the client.
 */
public class SyncEffectTemperamentMinusToClientPacket {

    public final int slot;
    public final int value;

    public SyncEffectTemperamentMinusToClientPacket(int slot, int value) {
        this.slot  = slot;
        this.value = value;
    }

    /**
     * The slot comes first, then the value, eight bytes in all.
     */
    public static void encode(SyncEffectTemperamentMinusToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.writeInt(msg.value);
    }

    public static SyncEffectTemperamentMinusToClientPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first readInt fills slot, as encode wrote
        // it.
        return new SyncEffectTemperamentMinusToClientPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(SyncEffectTemperamentMinusToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // unsafeRunWhenOn calls the handler only on the client side, and the nested supplier keeps
        // client-only classes from loading on a dedicated server.
        context.enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                        ClientPacketHandlers.handleEffectTemperamentMinus(msg)));
        // Marked handled straight away, while the queued handler runs later.
        context.setPacketHandled(true);
    }
}
