/*
 * Checks and applies, on the server thread, a client's request to change one player status slot.
 * Only a level-up on slot 2 or a one-step raise or lower of slots 4 to 7 passes; anything else is
 * dropped, and each slot that changed is sent back to that player.
 */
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
    /** The status screen's step and least value for slots 4 to 7: health, light, darkness, magical power cap. */
    private static final int[] STEP = {0, 0, 0, 0, 4, 1, 1, 50};
    /**
     * Entries 0 to 3 of both arrays are never read, since they are only indexed when the slot is
     * between 4 and 7.
     */
    private static final int[] LEAST = {0, 0, 0, 0, 20, 0, 0, 100};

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
                    // Only the level-up and the status screen's one-step changes are taken, checked
                    // against the server's own values, and the server moves the points and the
                    // level values itself; the ones the client sends after a step change nothing.
                    boolean stat = msg.slot >= 4 && msg.slot <= 7;
                    int current = stat ? cap.getStatus(msg.slot) : 0;
                    // For a level-up, msg.value is ignored: with slot 0 at 120, slot 2 at 100 and
                    // slot 1 at 50, slot 2 becomes 150, slot 1 becomes 100 (capped at 1000) and
                    // slot 3 gains one point.
                    if (msg.slot == 2 && cap.getStatus(0) >= cap.getStatus(2)) {
                        cap.setStatus(2, cap.getStatus(2) + cap.getStatus(1));
                        cap.setStatus(1, Math.min(1000, cap.getStatus(1) + 50));
                        cap.setStatus(3, cap.getStatus(3) + 1);
                    } else if (stat && msg.value == current + STEP[msg.slot] && cap.getStatus(3) >= 1) {
                        cap.setStatus(3, cap.getStatus(3) - 1);
                    } else if (stat && current > LEAST[msg.slot]
                            && msg.value == Math.max(LEAST[msg.slot], current - STEP[msg.slot])) {
                        cap.setStatus(3, cap.getStatus(3) + 1);
                    } else {
                        return;
                    }
                    if (stat) cap.setStatus(msg.slot, msg.value);
                    // Si le slot correspond à la vie, appliquer immédiatement
                    if (msg.slot == 4) {
                        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
                        if (maxHealth != null) {
                            maxHealth.m_22100_(msg.value); // applique instantanément
                        }
                    }
                    // Each changed slot is resent with the server's value, so the client shows the
                    // stored state rather than what it asked for.
                    for (int slot : stat ? new int[]{msg.slot, 3} : new int[]{1, 2, 3}) {
                        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                                new SyncPlayerStatusToClientPacket(slot, cap.getStatus(slot)));
                    }
                });
            }
        });
        // The packet is marked handled right away, while the queued work runs later on the server
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
