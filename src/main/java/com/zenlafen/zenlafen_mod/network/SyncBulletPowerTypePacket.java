/*
 * Sent from a player to the server with a slot and a power-type string. handle records the string
 * for that slot in the sender's BulletPowerTypeCapability and echoes both values to that player as
 * a SyncBulletPowerTypeToClientPacket on NetworkHandler's channel.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncBulletPowerTypePacket {
    public final int slot;
    public final String type;

    public SyncBulletPowerTypePacket(int slot, String type) {
        this.slot = slot;
        this.type = type;
    }

    public static void encode(SyncBulletPowerTypePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.m_130070_(msg.type);
    }

    public static SyncBulletPowerTypePacket decode(FriendlyByteBuf buf) {
        return new SyncBulletPowerTypePacket(buf.readInt(), buf.m_130277_());
    }

    public static void handle(SyncBulletPowerTypePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender, meaning the packet did not come from a player connection, skips both
            // the store and the echo.
            if (player != null) {
                player.getCapability(BulletPowerTypeCapability.INSTANCE)
                        .ifPresent(cap -> cap.setBulletPowerType(msg.slot, msg.type));
                // This is sent even when the capability is absent, and it carries msg.type
                // unchanged rather than a value read back from the capability.
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncBulletPowerTypeToClientPacket(msg.slot, msg.type));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
