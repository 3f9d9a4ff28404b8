/*
 * Client-bound copy of a slot and power-type string, laid out as int then string like
 * SyncBulletPowerTypePacket. handle passes it to ClientPacketHandlers.handleBulletPowerType on the
 * main thread.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncBulletPowerTypeToClientPacket {
    public final int slot;
    public final String type;

    public SyncBulletPowerTypeToClientPacket(int slot, String type) {
        this.slot = slot;
        this.type = type;
    }

    public static void encode(SyncBulletPowerTypeToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.m_130070_(msg.type);
    }

    public static SyncBulletPowerTypeToClientPacket decode(FriendlyByteBuf buf) {
        return new SyncBulletPowerTypeToClientPacket(buf.readInt(), buf.m_130277_());
    }

    public static void handle(SyncBulletPowerTypeToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // The double supplier lets this run only on the physical client without loading
            // ClientPacketHandlers on a dedicated server. Unlike the color packet, no HUDOverlay
            // refresh follows.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleBulletPowerType(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
