/*
 * Client-to-server request to change the player's selected bullet type, followed by an echo back.
 * On the main thread, handle takes the sending player and stores the int in their
 * BulletColorCapability data. It then sends a SyncSelectedBulletTypeToClientPacket with the same
 * value to that player alone, so the client's copy matches the server's.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletColor.IBulletColor;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncSelectedBulletTypePacket {
    public final int selectedType;

    public SyncSelectedBulletTypePacket(int selectedType) {
        this.selectedType = selectedType;
    }

    public static void encode(SyncSelectedBulletTypePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.selectedType);
    }

    public static SyncSelectedBulletTypePacket decode(FriendlyByteBuf buf) {
        return new SyncSelectedBulletTypePacket(buf.readInt());
    }

    public static void handle(SyncSelectedBulletTypePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 服务器端处理逻辑
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when the packet did not come from a server-side player; in that
            // case nothing is stored and nothing is echoed.
            if (player != null) {
                // 更新玩家的选中子弹类型
                player.getCapability(BulletColorCapability.INSTANCE).ifPresent(bulletColor -> {
                    ((IBulletColor) bulletColor).setSelectedBulletType(msg.selectedType);
                });
                // 同步回客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncSelectedBulletTypeToClientPacket(msg.selectedType));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
