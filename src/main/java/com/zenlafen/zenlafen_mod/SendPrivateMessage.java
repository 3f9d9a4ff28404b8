/*
 * Carries one string. On receipt, the handler wraps it with Component.m_237113_ and passes it to
 * m_213846_ on the player who sent the packet.
 */
package com.zenlafen.zenlafen_mod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SendPrivateMessage {
    private final String text;

    public SendPrivateMessage(String text) {
        this.text = text;
    }

    /**
     * Decoder that the channel uses; it reads the single string in the same order toBytes writes
     * it.
     */
    public SendPrivateMessage(FriendlyByteBuf buf) {
        this.text = buf.m_130277_(); // 文字列を読み込む
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(text); // 文字列を書き込む
    }

    /**
     * The sender lookup and reply run inside enqueueWork. The packet is marked handled at once,
     * before that work runs, and a null sender skips the reply.
     */
    public static void handle(SendPrivateMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender(); // サーバー側でのみ取得可能
            if (player != null) {
                player.m_213846_(Component.m_237113_(msg.text)); // 個人にメッセージを送信
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
