/*
 * Client-to-server request to set the player's spell slot. On the main thread, handle writes the
 * int into the sender's SpellPointCapability data. It then sends a SyncSpellSlotToClientPacket
 * with the same slot back to that player only.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncSpellSlotPacket {
    public final int spellSlot;

    public SyncSpellSlotPacket(int spellSlot) {
        this.spellSlot = spellSlot;
    }

    public static void encode(SyncSpellSlotPacket msg, FriendlyByteBuf buf) {
        // 使用 writeInt 存储 int 类型
        buf.writeInt(msg.spellSlot);
    }

    public static SyncSpellSlotPacket decode(FriendlyByteBuf buf) {
        // 使用 readInt 读取 int 类型
        return new SyncSpellSlotPacket(buf.readInt());
    }

    public static void handle(SyncSpellSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 服务器端处理逻辑
            ServerPlayer player = ctx.get().getSender();
            // A null sender means no server player sent this packet, so the update and the echo
            // are both skipped.
            if (player != null) {
                // 更新玩家的技能栏信息
                player.getCapability(SpellPointCapability.INSTANCE).ifPresent(spellPoint -> {
                    spellPoint.setSpellSlot(msg.spellSlot);
                });
                // 同步回客户端
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncSpellSlotToClientPacket(msg.spellSlot));
            }
        });
        // The packet is marked handled immediately, outside the lambda, while the capability
        // update waits in the main-thread queue.
        ctx.get().setPacketHandled(true);
    }
}
