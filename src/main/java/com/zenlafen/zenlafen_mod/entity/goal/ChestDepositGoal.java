/*
 * Moves a MaidDelivery that carries items to a nearby barrel and empties its ItemStackHandler
 * inventory into it. The start check scans for a barrel and stores its position in barrelPos. The
 * tick walks toward that position and deposits once close. The goal ends when the inventory is
 * empty or barrelPos is cleared.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;

public class ChestDepositGoal extends Goal {
    private final MaidDelivery mob;
    private BlockPos barrelPos;

    public ChestDepositGoal(MaidDelivery mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The scan reruns on every start attempt, so a barrel placed or broken since the last run
        // is noticed.
        barrelPos = findNearbyBarrel();
        return barrelPos != null && mob.hasItemsInInventory();
    }

    @Override
    public boolean m_8045_() {
        return barrelPos != null && mob.hasItemsInInventory();
    }

    @Override
    public void m_8037_() {
        if (barrelPos == null) return;

        // The walk target is one block above the centre of the barrel. The deposit triggers once
        // the m_20275_ value to that point falls below 2.
        mob.m_21573_().m_26519_(barrelPos.m_123341_() + 0.5, barrelPos.m_123342_() + 1, barrelPos.m_123343_() + 0.5, 1.0);

        if (mob.m_20275_(barrelPos.m_123341_() + 0.5, barrelPos.m_123342_() + 1, barrelPos.m_123343_() + 0.5) < 2.0) {
            depositItems();
        }
    }

    private BlockPos findNearbyBarrel() {
        BlockPos mobPos = mob.m_20183_();
        int r = 24;
        // Walks a 49 by 9 by 49 box and returns the first barrel in iteration order, which is not
        // necessarily the closest one.
        for (BlockPos pos : BlockPos.m_121940_(mobPos.m_7918_(-r, -4, -r), mobPos.m_7918_(r, 4, r))) {
            if (mob.m_9236_().m_8055_(pos).m_60734_() instanceof BarrelBlock) {
                return pos;
            }
        }
        return null;
    }

    private void depositItems() {
        BlockEntity be = mob.m_9236_().m_7702_(barrelPos);
        if (be instanceof Container container) {
            ItemStackHandler inv = mob.getInventory();

            for (int i = 0; i < inv.getSlots(); i++) {
                ItemStack stack = inv.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    ItemStack remaining = insertIntoContainer(container, stack);
                    // The leftover is written back to the same slot, so a stack that was only
                    // partly stored stays in the maid's inventory.
                    inv.setStackInSlot(i, remaining);
                }
            }
            be.m_6596_(); // Mettre à jour le conteneur
        }
        // Items left over mean the barrel is full or gone, so let the goal end.
        if (mob.hasItemsInInventory()) barrelPos = null;
    }

    private ItemStack insertIntoContainer(Container barrel, ItemStack stack) {
        for (int slot = 0; slot < barrel.m_6643_(); slot++) {
            stack = tryInsert(barrel, slot, stack);
            if (stack.m_41619_()) break;
        }
        return stack;
    }

    private ItemStack tryInsert(Container barrel, int slot, ItemStack stack) {
        ItemStack barrelStack = barrel.m_8020_(slot);

        // An empty barrel slot receives a copy of the whole stack at once and empty is returned;
        // the slot's limit is not checked.
        if (barrelStack.m_41619_()) {
            barrel.m_6836_(slot, stack.m_41777_());
            return ItemStack.f_41583_;
        }

        // A matching stack is topped up to its maximum size. For example, a barrel slot holding 60
        // with a limit of 64 takes 4 from a stack of 10, leaving 6 for the next slot.
        if (ItemStack.m_150942_(barrelStack, stack)) {
            int space = barrelStack.m_41741_() - barrelStack.m_41613_();
            int move = Math.min(space, stack.m_41613_());
            barrelStack.m_41769_(move);
            // Shrinks the caller's stack in place, so the loop in insertIntoContainer carries the
            // reduced count forward to later slots.
            stack.m_41774_(move);
        }
        return stack;
    }
}
