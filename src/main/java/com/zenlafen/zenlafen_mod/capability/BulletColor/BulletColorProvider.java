/*
 * Attaches one BulletColor object as a serializable capability. Lookups for the bullet colour
 * capability receive that object. Its colours and selected type are written to a CompoundTag and
 * restored from one.
 */
package com.zenlafen.zenlafen_mod.capability.BulletColor;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class BulletColorProvider implements ICapabilitySerializable<CompoundTag> {
    private final BulletColor instance = new BulletColor();

    /**
     * One shared optional, so every lookup gets the same instance.
     */
    private final LazyOptional<IBulletColor> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Matches by identity and ignores the side argument. Any other capability gets an empty
        // optional.
        if (cap == BulletColorCapability.INSTANCE) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        String[] colors = instance.getAll();
        for (int i = 0; i < colors.length; i++) {
            tag.m_128359_("color" + i, colors[i]);
        }
        tag.m_128405_("SelectedBulletType", instance.getSelectedBulletType());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // 4slot
        for (int i = 0; i < 4; i++) {
            // Restores exactly four slots, matching the fixed four-element array that serializeNBT
            // walks.
            instance.setColor(i, tag.m_128461_("color" + i));
        }
        // The selected type is read only when this key check passes; otherwise the current value
        // stays, which is 1 on a fresh object.
        if (tag.m_128441_("SelectedBulletType")) {
            instance.setSelectedBulletType(tag.m_128451_("SelectedBulletType"));
        }
    }
}
