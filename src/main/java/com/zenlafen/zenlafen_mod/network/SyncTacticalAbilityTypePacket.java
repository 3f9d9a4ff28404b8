/*
 * Client-to-server request to set the player's tactical ability type. On the main thread, handle
 * stores the int through TacticalAbilityTypeCapability.setType. It then sends a
 * SyncTacticalAbilityTypeToClientPacket with that type to the sending player.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncTacticalAbilityTypePacket {
    public final int type;

    public SyncTacticalAbilityTypePacket(int type) {
        this.type = type;
    }

    public static void encode(SyncTacticalAbilityTypePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.type);
    }

    public static SyncTacticalAbilityTypePacket decode(FriendlyByteBuf buf) {
        return new SyncTacticalAbilityTypePacket(buf.readInt());
    }

    public static void handle(SyncTacticalAbilityTypePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 获取发送包的玩家（服务器端）
            ServerPlayer player = ctx.get().getSender();
            // When there is no sending server player, neither the capability write nor the echo
            // happens.
            if (player != null) {
                // 更新玩家的能力数据
                player.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(caps -> {
                    caps.setType(msg.type);
                });
                // 同步回客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncTacticalAbilityTypeToClientPacket(msg.type));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
