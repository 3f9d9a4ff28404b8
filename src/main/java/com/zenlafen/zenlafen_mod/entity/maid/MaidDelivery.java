package com.zenlafen.zenlafen_mod.entity.maid;

import com.zenlafen.zenlafen_mod.entity.goal.ChestDepositGoal;
import com.zenlafen.zenlafen_mod.entity.goal.ThingsPickupGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Delivery maid: picks up item entities nearby and empties its inventory into the nearest barrel.
 * Its inventory is saved with the entity.
 */
public class MaidDelivery extends PathfinderMob {

    /**
     * Nine slots; hasItemsInInventory and insertItemToInventory both walk all of them in order.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(9);

    public MaidDelivery(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    @Override
    protected void m_8099_() {
        // Both goals hold the MOVE flag; depositing comes first once anything is carried and a
        // barrel is in range.
        this.f_21345_.m_25352_(1, new ChestDepositGoal(this));
        this.f_21345_.m_25352_(2, new ThingsPickupGoal(this));
    }

    /**
     * The live handler: ChestDepositGoal writes the leftovers back into its slots.
     */
    public ItemStackHandler getInventory() {
        return inventory;
    }

    /**
     * True as soon as one slot holds a non-empty stack; a fresh or fully emptied inventory gives
     * false.
     */
    public boolean hasItemsInInventory() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills matching stacks and empty slots in slot order. Returns what did not fit, empty when all
     * of it went in.
     */
    public ItemStack insertItemToInventory(ItemStack stack) {
        ItemStack remaining = stack;
        // An empty stack passed in returns at once without touching any slot; otherwise the loop
        // stops as soon as nothing is left.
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
