/*
 * Sends a MaidFarmer to collect dropped items whose block is a CropBlock. The start check picks
 * the first such item within 8 blocks of the mob's box. The tick walks toward it at speed 1.2, and
 * within 1.5 blocks the stack goes into the maid's inventory. Clearing targetItem after a pickup
 * ends the goal until a later start check finds another item.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import com.zenlafen.zenlafen_mod.entity.maid.MaidFarmer;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;

public class SeedPickupGoal extends Goal {
    private final MaidFarmer mob;
    private ItemEntity targetItem;

    public SeedPickupGoal(MaidFarmer mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        targetItem = findNearbySeed();
        return targetItem != null;
    }

    @Override
    public boolean m_8045_() {
        // The goal also stops as soon as the tracked item entity is no longer alive.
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

    private ItemEntity findNearbySeed() {
        List<ItemEntity> items = mob.m_9236_().m_45976_(ItemEntity.class, mob.m_20191_().m_82400_(8.0D));
        for (ItemEntity item : items) {
            ItemStack stack = item.m_32055_();
            if (isSeed(stack)) {
                return item;
            }
        }
        return null;
    }

    private boolean isSeed(ItemStack stack) {
        // Seeds are recognised by what they place: a BlockItem whose block is a CropBlock counts,
        // and any other item does not.
        if (stack.m_41720_() instanceof BlockItem blockItem) {
            return blockItem.m_40614_() instanceof CropBlock;
        }
        return false;
    }

    private void pickUpItem(ItemEntity item) {
        ItemStack stack = item.m_32055_();
        ItemStack remaining = mob.insertItemToInventory(stack);
        // A full pickup removes the item entity; otherwise the entity stays on the ground holding
        // only the leftover count.
        if (remaining.m_41619_()) {
            item.m_146870_();
        } else {
            item.m_32045_(remaining);
        }
    }
}
