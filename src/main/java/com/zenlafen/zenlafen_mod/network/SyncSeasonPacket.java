/*
 * Sends a month number to the client as a single int. handle queues a task that, on the physical
 * client only, passes the month to SeasonManager.setMonth.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.SeasonManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

//同步月信息

public class SyncSeasonPacket {
    public final int month;

    public SyncSeasonPacket(int month) {
        this.month = month;
    }

    public static void encode(SyncSeasonPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.month);
    }

    public static SyncSeasonPacket decode(FriendlyByteBuf buf) {
        return new SyncSeasonPacket(buf.readInt());
    }

    public static void handle(SyncSeasonPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // enqueueWork moves the month update off the network thread onto the main thread; the
        // DistExecutor check inside keeps a dedicated server from touching the client-side month.
        context.enqueueWork(() -> {
            // 仅在物理客户端执行
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // 更新客户端的月份
                SeasonManager.setMonth(msg.month);

            });
        });

        context.setPacketHandled(true);
    }
}
