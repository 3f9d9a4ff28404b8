package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class RequestSetSpellPointPacket {
    public final int value;

    public RequestSetSpellPointPacket(int value) {
        this.value = value;
    }

    // Encode : écrire la valeur dans le buffer
    public static void encode(RequestSetSpellPointPacket msg, FriendlyByteBuf buf) {
        // One int each way; decode must read exactly what encode writes, or the stream misaligns.
        buf.writeInt(msg.value);
    }

    // Decode : lire la valeur depuis le buffer
    public static RequestSetSpellPointPacket decode(FriendlyByteBuf buf) {
        return new RequestSetSpellPointPacket(buf.readInt());
    }

    // Handle : appliquer la modification côté serveur et mettre à jour le client
    public static void handle(RequestSetSpellPointPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A packet with no sender player is dropped before any change.
            if (player == null) return;

            // The reply goes out only when the capability exists. It reports getSpellPoint() as
            // stored after the set, not msg.value.
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                // Mettre à jour le SpellPoint serveur
                cap.setSpellPoint(msg.value);

                // Synchroniser le client
                NetworkHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new SyncSpellPointPacket(cap.getSpellPoint())
                );
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
