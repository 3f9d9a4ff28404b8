/*
 * Carries four int cooldowns and, on the main thread, copies them into HUDOverlay's static fields
 * cooldown1 to cooldown4, replacing the earlier values. handle makes no sender check.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.HUDOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncCooldownPacket {

    private final int cd1, cd2, cd3, cd4;

    public SyncCooldownPacket(int cd1, int cd2, int cd3, int cd4) {
        this.cd1 = cd1;
        this.cd2 = cd2;
        this.cd3 = cd3;
        this.cd4 = cd4;
    }

    public static void encode(SyncCooldownPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.cd1);
        buf.writeInt(msg.cd2);
        buf.writeInt(msg.cd3);
        buf.writeInt(msg.cd4);
    }

    public static SyncCooldownPacket decode(FriendlyByteBuf buf) {
        // Arguments are evaluated left to right, so the four reads land in cd1 to cd4 in the order
        // encode wrote them.
        return new SyncCooldownPacket(
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt()
        );
    }

    public static void handle(SyncCooldownPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            HUDOverlay.cooldown1 = msg.cd1;
            HUDOverlay.cooldown2 = msg.cd2;
            HUDOverlay.cooldown3 = msg.cd3;
            HUDOverlay.cooldown4 = msg.cd4;
        });
        ctx.get().setPacketHandled(true);
    }
}
