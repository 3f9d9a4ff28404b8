/*
 * Carries one int from a player to the server. There handle stores it as the selected bullet type
 * in the sender's BulletColorCapability and echoes it back to that player in a
 * SyncSelectedBulletTypeToClientPacket on NetworkHandler's channel.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ChangeBulletTypePacket {
    public final int type;

    public ChangeBulletTypePacket(int type) {
        this.type = type;
    }

    public static void encode(ChangeBulletTypePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.type);
    }

    public static ChangeBulletTypePacket decode(FriendlyByteBuf buf) {
        return new ChangeBulletTypePacket(buf.readInt());
    }

    public static void handle(ChangeBulletTypePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender() is null when the packet did not arrive from a player connection, so
            // nothing is stored or echoed in that case.
            if (player == null) return;

            // The echo after this block sits outside ifPresent and sends msg.type itself, so the
            // player receives it even when the capability is absent.
            player.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap ->
                    cap.setSelectedBulletType(msg.type)
            );

            // Envoyer au client pour sync les données client
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncSelectedBulletTypeToClientPacket(msg.type));
        });
        ctx.get().setPacketHandled(true);
    }
}
