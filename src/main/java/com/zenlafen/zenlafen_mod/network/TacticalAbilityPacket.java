/*
 * A data-free trigger sent to the server to fire the sender's tactical ability. On the main
 * thread, handle reads the sender's soul from SpellPointCapability. It then calls TacticalAbility
 * on RumiaAbility, CirnoAbility or MeirinAbility, passing the player, their level and the UUID
 * from m_20148_.
 */
package com.zenlafen.zenlafen_mod.network;

import com.zenlafen.zenlafen_mod.TacticalAbility.CirnoAbility;
import com.zenlafen.zenlafen_mod.TacticalAbility.MeirinAbility;
import com.zenlafen.zenlafen_mod.TacticalAbility.RumiaAbility;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class TacticalAbilityPacket {

    /**
     * Nothing is written, so the packet has no body, and decode just returns a fresh instance.
     */
    public static void encode(TacticalAbilityPacket msg, FriendlyByteBuf buf) {
        // 无数据
    }

    public static TacticalAbilityPacket decode(FriendlyByteBuf buf) {
        return new TacticalAbilityPacket();
    }

    public static void handle(TacticalAbilityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer user = ctx.get().getSender();
            // Without a sending server player there is no one to act for, so the task ends here.
            if (user == null) return;

            UUID id = user.m_20148_();
            Level world = user.m_9236_(); // ServerLevel 是 Level；用 Level 即可

            // 根据玩家当前的灵魂触发对应的战术能力
            user.getCapability(SpellPointCapability.INSTANCE).ifPresent(spellPoint -> {
                String soul = spellPoint.getSoul();
                // These are three separate ifs, but a soul string can equal at most one name, so
                // at most one ability runs. A null or unknown soul runs none, since
                // "Rumia".equals(null) is false.
                if ("Rumia".equals(soul)) {
                    RumiaAbility.TacticalAbility(user, world, id);
                }
                if ("Cirno".equals(soul)) {
                    CirnoAbility.TacticalAbility(user, world, id);
                }
                if ("Meirin".equals(soul)) {
                    MeirinAbility.TacticalAbility(user, world, id);
                }
            });
        });
        // The packet is marked handled whether or not any ability ends up running.
        ctx.get().setPacketHandled(true);
    }
}
