/*
 * Ships a ChunkPos as two ints and, on receipt, hands it to TouhouWorldClientData.addChunkToRender
 * on the main thread through enqueueWork.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.client.TouhouWorldClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.network.NetworkEvent;

public class ChunkBorderPacket {

    public final ChunkPos pos;

    public ChunkBorderPacket(ChunkPos pos) {
        this.pos = pos;
    }

    public static void encode(ChunkBorderPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.pos.f_45578_);
        buf.writeInt(msg.pos.f_45579_);
    }

    public static ChunkBorderPacket decode(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the first readInt fills f_45578_
        // and the second f_45579_, matching the order encode wrote them.
        return new ChunkBorderPacket(new ChunkPos(buf.readInt(), buf.readInt()));
    }

    public static void handle(ChunkBorderPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            TouhouWorldClientData.addChunkToRender(msg.pos);
        });
        ctx.get().setPacketHandled(true);
    }
}
