package com.zenlafen.zenlafen_mod.entity.maid;

import com.zenlafen.zenlafen_mod.entity.goal.FarmWorkGoal;
import com.zenlafen.zenlafen_mod.entity.goal.SeedPickupGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Farmer maid: harvests ripe crops, replants from the seeds it carries and picks up seeds lying
 * nearby. Its inventory is saved with the entity.
 */
public class MaidFarmer extends PathfinderMob {

    private final ItemStackHandler inventory = new ItemStackHandler(9);

    public MaidFarmer(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    @Override
    protected void m_8099_() {
        // FarmWorkGoal holds no flag, so it keeps running beside the seed pickup.
        this.f_21345_.m_25352_(1, new FarmWorkGoal(this));
        this.f_21345_.m_25352_(2, new SeedPickupGoal(this));
    }

    /**
     * The first stack whose item places a crop block. The stack itself is returned, not a copy, so
     * FarmWorkGoal's shrink takes the planted seed out of the inventory.
     */
    public ItemStack findSeed() {
        // Slot order decides which seed is planted first when several kinds are carried.
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_() && stack.m_41720_() instanceof BlockItem blockItem
                    && blockItem.m_40614_() instanceof CropBlock) {
                return stack;
            }
        }
        // With no crop seed in any slot this empty stack is returned rather than null.
        return ItemStack.f_41583_;
    }

    /**
     * Fills matching stacks and empty slots in slot order. Returns what did not fit, empty when all
     * of it went in.
     */
    public ItemStack insertItemToInventory(ItemStack stack) {
        ItemStack remaining = stack;
        // Any item goes in, not only seeds; the loop stops once nothing is left, and an empty
        // stack touches no slot.
        for (int i = 0; i < inventory.getSlots() && !remaining.m_41619_(); i++) {
            remaining = inventory.insertItem(i, remaining, false);
        }
        return remaining;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved under "Inventory"; the read side below looks for the same key.
        tag.m_128365_("Inventory", inventory.serializeNBT());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without "Inventory" leaves the handler as constructed, nine empty slots.
        if (tag.m_128441_("Inventory")) {
            inventory.deserializeNBT(tag.m_128469_("Inventory"));
        }
    }
}
