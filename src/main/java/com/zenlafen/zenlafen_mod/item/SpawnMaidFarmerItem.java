/*
 * Item whose overridden m_7203_ creates a MaidFarmer from ZenlaFen_Entities.MAID_FARMER when
 * level.f_46443_ is false. It then sets the maid up from values read off the player and hands it
 * to level.m_7967_. Afterwards the held stack gets m_41774_(1) unless player.m_7500_() holds. A
 * ServerPlayer is also passed through m_8960_().m_135988_ with the zenlafen:verb_fairy_farmer id
 * and the string "triggered".
 */
package com.zenlafen.zenlafen_mod.item;

import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.maid.MaidFarmer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpawnMaidFarmerItem extends Item {
    public SpawnMaidFarmerItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // When f_46443_ is true this whole block is skipped, and only the return below runs,
        // handing back the untouched held stack.
        if (!level.f_46443_) {
            MaidFarmer maid = ZenlaFen_Entities.MAID_FARMER.get().m_20615_(level);
            // On a null result no maid is placed and the stack is left alone, yet the ServerPlayer
            // step below still runs.
            if (maid != null) {
                maid.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);
                level.m_7967_(maid);
                if (!player.m_7500_()) {
                    held.m_41774_(1);
                }
            }
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_8960_().m_135988_(
                        serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("zenlafen", "verb_fairy_farmer")),
                        "triggered"
                );
            }
        }
        return InteractionResultHolder.m_19092_(held, level.m_5776_());
    }
}
