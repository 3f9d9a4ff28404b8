/*
 * Using the item spawns a MAID_DELIVERY entity at the player's position and yaw, and one item is
 * consumed outside creative mode. It also awards the "triggered" criterion of
 * zenlafen:verb_fairy_delivery, all on the server only.
 */
package com.zenlafen.zenlafen_mod.item;

import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpawnMaidDeliveryItem extends Item {
    public SpawnMaidDeliveryItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // If creation returns null, the spawn is skipped and the item is kept.
            MaidDelivery maid = ZenlaFen_Entities.MAID_DELIVERY.get().m_20615_(level);

            if (maid != null) {
                maid.m_7678_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        player.m_146908_(),
                        0
                );

                level.m_7967_(maid);

                // Creative players keep the item.
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
            }

            // This sits outside the null check, so the criterion is awarded even when no maid was
            // created.
            if(player instanceof ServerPlayer sp){
                sp.m_8960_()
                        .m_135988_(sp.f_8924_.m_129889_()
                                .m_136041_(new ResourceLocation("zenlafen","verb_fairy_delivery")),"triggered");
            }
        }

        return InteractionResultHolder.m_19092_(
                stack,
                level.m_5776_()
        );
    }

}
