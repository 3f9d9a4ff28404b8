package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SyncPlayerStatusPacket {
    public final int slot;
    public final int value;

    public SyncPlayerStatusPacket(int slot, int value) {
        this.slot = slot;
        this.value = value;
    }

    public static void encode(SyncPlayerStatusPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        buf.writeInt(msg.value);
    }

    public static SyncPlayerStatusPacket decode(FriendlyByteBuf buf) {
        return new SyncPlayerStatusPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(SyncPlayerStatusPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                    cap.setStatus(msg.slot, msg.value);
                    // Si le slot correspond à la vie, appliquer immédiatement
                    if (msg.slot == 4) {
                        // Only slot 4 touches an attribute; every other slot is stored in the
                        // capability only.
                        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
                        // If the player has no such attribute instance, the value stays in the
                        // capability only.
                        if (maxHealth != null) {
                            // msg.value is an int and is widened to double for m_22100_.
                            maxHealth.m_22100_(msg.value); // applique instantanément
                        }
                    }
                });
                // The reply goes out even without the capability, and it repeats the received slot
                // and value.
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncPlayerStatusToClientPacket(msg.slot, msg.value));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
