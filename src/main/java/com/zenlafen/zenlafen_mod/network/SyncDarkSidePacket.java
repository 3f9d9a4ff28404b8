/*
 * Carries a player UUID and a boolean. On the main thread, handle adds the UUID to
 * ClientDarkSideManager when the boolean is true and removes it when it is false. PacketHandler
 * registers this packet and sends it out.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.ClientDarkSideManager;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncDarkSidePacket {
    private final UUID playerId;
    private final boolean invisible;

    public SyncDarkSidePacket(UUID playerId, boolean invisible) {
        this.playerId = playerId;
        this.invisible = invisible;
    }

    public static void encode(SyncDarkSidePacket msg, FriendlyByteBuf buf) {
        // The UUID is written first and the boolean second, and decode reads m_130259_ and then
        // readBoolean in that same order.
        buf.m_130077_(msg.playerId);
        buf.writeBoolean(msg.invisible);
    }

    public static SyncDarkSidePacket decode(FriendlyByteBuf buf) {
        return new SyncDarkSidePacket(buf.m_130259_(), buf.readBoolean());
    }

    public static void handle(SyncDarkSidePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (msg.invisible) {
                ClientDarkSideManager.add(msg.playerId);
            } else {
                ClientDarkSideManager.remove(msg.playerId);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
