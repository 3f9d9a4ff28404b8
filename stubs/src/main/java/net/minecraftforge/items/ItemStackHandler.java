// Stand-in for Forge's net.minecraftforge.items.ItemStackHandler: a fixed list of item stack slots.
package net.minecraftforge.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * There is no extractItem as in Forge, and a slot out of range throws the array's own exception
 * rather than Forge's slot-range error.
 */
public class ItemStackHandler implements INBTSerializable<CompoundTag> {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        java.util.Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public int getSlotLimit(int slot) {
        return 64;
    }

    // Puts as much of the stack into the slot as fits; returns what is left over.
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack existing = stacks[slot];
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!existing.m_41619_()) {
            if (!ItemStack.m_150942_(stack, existing)) {
                return stack;
            }
            limit -= existing.m_41613_();
        }
        if (limit <= 0) {
            return stack;
        }
        int moved = Math.min(limit, stack.m_41613_());
        // No isItemValid check comes before the change and no onContentsChanged comes after it,
        // unlike Forge.
        if (!simulate) {
            if (existing.m_41619_()) {
                stacks[slot] = stack.m_255036_(moved);
            } else {
                existing.m_41769_(moved);
            }
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
    }

    @Override
    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128405_("Slot", i);
                stacks[i].m_41739_(item);
                items.add(item);
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.m_128405_("Size", stacks.length);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        if (nbt.m_128441_("Size")) {
            stacks = new ItemStack[nbt.m_128451_("Size")];
        }
        // Unlike Forge, no onLoad call follows loading.
        java.util.Arrays.fill(stacks, ItemStack.f_41583_);
        ListTag items = nbt.m_128437_("Items", Tag.f_178203_);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.m_128728_(i);
            int slot = item.m_128451_("Slot");
            if (slot >= 0 && slot < stacks.length) {
                stacks[slot] = ItemStack.m_41712_(item);
            }
        }
    }
}
