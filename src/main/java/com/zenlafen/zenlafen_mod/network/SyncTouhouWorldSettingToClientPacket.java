/*
 * Server-to-client copy of the three settings flags. encode and decode move three booleans in a
 * fixed order. handle queues a task that, on the physical client only, passes the message to
 * ClientPacketHandlers.handleTouhouWorldSetting.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncTouhouWorldSettingToClientPacket {
    public final boolean notification;
    public final boolean compactUI;
    public final boolean offhandItem;


    public SyncTouhouWorldSettingToClientPacket(boolean notification, boolean compactUI, boolean offhandItem) {
        this.notification = notification;
        this.compactUI = compactUI;
        this.offhandItem = offhandItem;
    }

    public static void encode(SyncTouhouWorldSettingToClientPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.notification);
        buf.writeBoolean(msg.compactUI);
        buf.writeBoolean(msg.offhandItem);
    }

    public static SyncTouhouWorldSettingToClientPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the three readBoolean calls fill
        // notification, compactUI and offhandItem in the order encode wrote them.
        return new SyncTouhouWorldSettingToClientPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(SyncTouhouWorldSettingToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            // 仅在物理客户端执行
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleTouhouWorldSetting(msg);
            });
        });

        // Marked handled straight away; the client-side update happens later, when the queued task
        // runs.
        context.setPacketHandled(true);
    }
}
