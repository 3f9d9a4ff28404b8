/*
 * Attaches one TouhouWorldSetting to a holder and hands it out through a shared LazyOptional. It
 * saves the three flags under the keys Notification, CompactUI and OffhandItem, and reads each one
 * back only after a per-key check.
 */
package com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class TouhouWorldSettingProvider implements ICapabilitySerializable<CompoundTag> {
    private final TouhouWorldSetting instance = new TouhouWorldSetting();
    private final LazyOptional<ITouhouWorldSetting> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only the registered handle, compared by reference, receives the instance; side is
        // ignored.
        return cap == TouhouWorldSettingCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("Notification", instance.getNotification());
        tag.m_128379_("CompactUI", instance.getCompactUI());
        tag.m_128379_("OffhandItem", instance.getOffhandItem());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Each flag is read only when the check call on its key returns true. Otherwise the field
        // keeps its current value, such as the true default for Notification.
        if (tag.m_128441_("Notification")) {
            instance.setNotification(tag.m_128471_("Notification"));
        }
        if (tag.m_128441_("CompactUI")) {
            instance.setCompactUI(tag.m_128471_("CompactUI"));
        }
        if (tag.m_128441_("OffhandItem")) {
            instance.setOffhandItem(tag.m_128471_("OffhandItem"));
        }
    }
}
