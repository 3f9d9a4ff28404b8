/*
 * Takes an int from a player to the server. There handle writes it as the spell gauge in the
 * sender's SpellPointCapability and then sends that player a SyncSpellGaugePacket over
 * NetworkHandler's channel.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class RequestSetSpellGaugePacket {
    public final int value;

    public RequestSetSpellGaugePacket(int value) {
        this.value = value;
    }

    public static void encode(RequestSetSpellGaugePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.value);
    }

    public static RequestSetSpellGaugePacket decode(FriendlyByteBuf buf) {
        return new RequestSetSpellGaugePacket(buf.readInt());
    }

    public static void handle(RequestSetSpellGaugePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // Both the write and the reply sit inside ifPresent, so a player without the
            // capability gets no reply. The reply carries getSpellGauge() read back after the set
            // rather than msg.value, so the client receives whatever the capability now holds.
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                // Appliquer la valeur côté serveur
                cap.setSpellGauge(msg.value);

                // Mettre à jour le client via SyncSpellGaugePacket
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncSpellGaugePacket(cap.getSpellGauge()));
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
