/*
 * Server-to-client counterpart of SyncBulletColorPacket with the same int-then-string layout. On
 * the main thread, handle passes the message to ClientPacketHandlers.handleBulletColor and then
 * calls HUDOverlay.setBulletRGB.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.HUDOverlay;
import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncBulletColorToClientPacket {
    public final int slot;
    public final String color;

    public SyncBulletColorToClientPacket(int slot, String color) {
        this.slot = slot;
        this.color = color;
    }

    public static void encode(SyncBulletColorToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.m_130070_(msg.color);
    }

    public static SyncBulletColorToClientPacket decode(FriendlyByteBuf buf) {
        return new SyncBulletColorToClientPacket(buf.readInt(), buf.m_130277_());
    }

    public static void handle(SyncBulletColorToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // unsafeRunWhenOn runs the inner lambda only on the physical client, and the nested
            // supplier keeps client-only classes from loading on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleBulletColor(msg);
                // This takes no arguments and runs after the handler, so it can only use data the
                // handler has already stored.
                HUDOverlay.setBulletRGB();
            });
        });
        context.setPacketHandled(true);
    }
}
