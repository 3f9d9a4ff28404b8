/*
 * Client-to-server update of three per-player flags: notification, compactUI and offhandItem. On
 * the main thread, handle writes all three into the sender's TouhouWorldSettingCapability data. It
 * then echoes them to that player in a SyncTouhouWorldSettingToClientPacket.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncTouhouWorldSettingPacket {
    public final boolean notification;
    public final boolean compactUI;
    public final boolean offhandItem;


    public SyncTouhouWorldSettingPacket(boolean notification, boolean compactUI, boolean offhandItem) {
        this.notification = notification;
        this.compactUI = compactUI;
        this.offhandItem = offhandItem;
    }

    /**
     * All three values are one-byte booleans with nothing to tell them apart, so this write order
     * must match decode's argument order exactly. Swapping two of them would silently move one
     * flag into another field.
     */
    public static void encode(SyncTouhouWorldSettingPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.notification);
        buf.writeBoolean(msg.compactUI);
        buf.writeBoolean(msg.offhandItem);
    }

    public static SyncTouhouWorldSettingPacket decode(FriendlyByteBuf buf) {
        return new SyncTouhouWorldSettingPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(SyncTouhouWorldSettingPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 服务器端处理逻辑
            ServerPlayer player = ctx.get().getSender();
            // A null sender skips both the capability update and the echo.
            if (player != null) {
                // 更新玩家的 Touhou 世界设置
                player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(caps -> {
                    caps.setNotification(msg.notification);
                    caps.setCompactUI(msg.compactUI);
                    caps.setOffhandItem(msg.offhandItem);
                });
                // 同步回客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncTouhouWorldSettingToClientPacket(msg.notification, msg.compactUI, msg.offhandItem));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
