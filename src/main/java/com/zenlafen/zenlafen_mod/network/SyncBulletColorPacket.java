/*
 * Sent by a player to the server with a slot and a color string. handle stores the color for that
 * slot in the sender's BulletColorCapability, then forwards the same slot and color to that player
 * as a SyncBulletColorToClientPacket.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncBulletColorPacket {
    public final int slot;
    public final String color;

    public SyncBulletColorPacket(int slot, String color) {
        this.slot = slot;
        this.color = color;
    }

    public static void encode(SyncBulletColorPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        // The int goes before the string, and decode reads them in that same order, so changing
        // either side alone shifts every field.
        buf.m_130070_(msg.color);
    }

    public static SyncBulletColorPacket decode(FriendlyByteBuf buf) {
        return new SyncBulletColorPacket(buf.readInt(), buf.m_130277_());
    }

    public static void handle(SyncBulletColorPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                player.getCapability(BulletColorCapability.INSTANCE)
                        .ifPresent(cap -> cap.setColor(msg.slot, msg.color));
                // The forward uses msg.color as received, whether or not the capability was
                // present.
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncBulletColorToClientPacket(msg.slot, msg.color));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
