/*
 * Carries a soul name to the client and stores it in the local player's SpellPointCapability data.
 * The string goes through buf.m_130070_ on encode and buf.m_130277_ on decode. handle queues work
 * that calls the nested ClientHandler only when the reception side is the client.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncSoulPacket {
    private final String soul;

    public SyncSoulPacket(String soul) {
        this.soul = soul;
    }

    public static void encode(SyncSoulPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.soul);
    }

    public static SyncSoulPacket decode(FriendlyByteBuf buf) {
        return new SyncSoulPacket(buf.m_130277_());
    }

    public static void handle(SyncSoulPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            // This tests the packet's direction rather than the dist, so a copy received on the
            // server side is ignored.
            if (context.getDirection().getReceptionSide().isClient()) {
                ClientHandler.handle(msg);
            }
        });

        context.setPacketHandled(true);
    }

    private static class ClientHandler {
        static void handle(SyncSoulPacket msg) {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // With no local player present, the soul name is dropped and nothing is stored.
            if (player != null) {
                player.getCapability(SpellPointCapability.INSTANCE).ifPresent(spellPoint -> {
                    spellPoint.setSoul(msg.soul);
                });
            }
        }
    }
}
