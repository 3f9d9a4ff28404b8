/*
 * Using the badge spawns a RUMIA_FRIENDLY entity at the player's position, facing the player's
 * yaw. One badge is consumed unless the player is in creative mode, and all of this happens only
 * on the server.
 */
package com.zenlafen.zenlafen_mod.item;

import com.zenlafen.zenlafen_mod.entity.RumiaFriendly;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RumiaFriendlyBadge extends Item {
    public RumiaFriendlyBadge(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // Creation can return null, and then nothing spawns and the badge is kept.
            RumiaFriendly maid = ZenlaFen_Entities.RUMIA_FRIENDLY.get().m_20615_(level);

            if (maid != null) {
                // The yaw is copied from the player and the pitch is set to 0, so the entity faces
                // the same way as the player.
                maid.m_7678_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        player.m_146908_(),
                        0
                );

                level.m_7967_(maid);

                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
            }
        }

        // Returns the same stack object, which has already been shrunk if a badge was consumed.
        return InteractionResultHolder.m_19092_(
                stack,
                level.m_5776_()
        );
    }

}
