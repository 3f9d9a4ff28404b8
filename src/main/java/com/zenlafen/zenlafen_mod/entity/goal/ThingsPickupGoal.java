/*
 * Sends a MaidDelivery to gather any dropped item within 24 blocks of its box, with no filter on
 * the kind of item. The start check picks the first non-empty item entity. The tick walks to it at
 * speed 1.2 and stores it once within 1.5 blocks. Clearing targetItem then ends the run.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class ThingsPickupGoal extends Goal {
    private final MaidDelivery mob;
    private ItemEntity targetItem;

    public ThingsPickupGoal(MaidDelivery mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        targetItem = findNearbyItem();
        return targetItem != null;
    }

    @Override
    public boolean m_8045_() {
        return targetItem != null && targetItem.m_6084_();
    }

    @Override
    public void m_8037_() {
        if (targetItem == null) return;

        mob.m_21573_().m_26519_(targetItem.m_20185_(), targetItem.m_20186_(), targetItem.m_20189_(), 1.2D);

        if (mob.m_20270_(targetItem) < 1.5F) {
            pickUpItem(targetItem);
            targetItem = null;
        }
    }

    private ItemEntity findNearbyItem() {
        // Takes the first item the query returns, not the nearest one.
        List<ItemEntity> items = mob.m_9236_().m_45976_(ItemEntity.class, mob.m_20191_().m_82400_(24.0D));
        for (ItemEntity item : items) {
            if (!item.m_32055_().m_41619_()) {
                return item;
            }
        }
        return null;
    }

    private void pickUpItem(ItemEntity item) {
        ItemStack stack = item.m_32055_();
        ItemStack remaining = mob.insertItemToInventory(stack);
        if (remaining.m_41619_()) {
            item.m_146870_();
        } else {
            // Leftover that does not fit stays on the ground with the reduced count, so a later
            // scan may pick it again and retry.
            item.m_32045_(remaining);
        }
    }
}
