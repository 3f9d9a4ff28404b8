package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.spell_card.SpellCardAttack;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server : sent every client tick while the spell card is on. Carries no fields; the
 * card fired depends only on the sender's soul and spell slot.
 */
public class UseSpellCardPacket {

    public static void encode(UseSpellCardPacket msg, FriendlyByteBuf buf) {
        // 无数据
    }

    /**
     * Reads no bytes, matching encode, which writes none.
     */
    public static UseSpellCardPacket decode(FriendlyByteBuf buf) {
        return new UseSpellCardPacket();
    }

    /**
     * A null sender ends the queued work with no attack.
     */
    public static void handle(UseSpellCardPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer user = ctx.get().getSender();
            if (user == null) return;

            SpellCardAttack.performSpellcardAttack(user);
        });
        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
