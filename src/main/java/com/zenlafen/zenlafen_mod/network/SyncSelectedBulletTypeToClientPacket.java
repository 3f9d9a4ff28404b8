/*
 * Sends one int to the client, presumably the index of a bullet type. encode and decode move just
 * that value, and handle queues ClientPacketHandlers.handleSelectedBulletType on the client's main
 * thread.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.network.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncSelectedBulletTypeToClientPacket {
    public final int selectedType;

    public SyncSelectedBulletTypeToClientPacket(int selectedType) {
        this.selectedType = selectedType;
    }

    public static void encode(SyncSelectedBulletTypeToClientPacket msg, FriendlyByteBuf buf) {
        // The value is written unchecked; any range check is left to the client handler.
        buf.writeInt(msg.selectedType);
    }

    public static SyncSelectedBulletTypeToClientPacket decode(FriendlyByteBuf buf) {
        return new SyncSelectedBulletTypeToClientPacket(buf.readInt());
    }

    public static void handle(SyncSelectedBulletTypeToClientPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Skipped outside the client distribution, so a dedicated server never reaches the
            // client handler class.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientPacketHandlers.handleSelectedBulletType(msg);
            });
        });
        context.setPacketHandled(true);
    }
}
