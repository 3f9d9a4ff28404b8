/*
 * Attaches one BulletColor to a capability holder and hands it out only for the bullet colour
 * capability. Its four colours and selected type are written to a CompoundTag and read back from
 * one.
 */
package com.zenlafen.zenlafen_mod.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class BulletColorProvider implements ICapabilitySerializable<CompoundTag> {

    private final BulletColor instance = new BulletColor();
    private final LazyOptional<IBulletColor> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability gets an empty optional; the side is ignored, and the same wrapped
        // instance is returned on every match.
        return cap == BulletColorCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        String[] colors = instance.getAll();
        for (int i = 0; i < colors.length; i++) {
            // The keys run "color0" to "color3" in array order.
            tag.m_128359_("color" + i, colors[i]);
        }
        tag.m_128405_("SelectedBulletType", instance.getSelectedBulletType());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // The fixed bound of 4 matches the four entries that serializeNBT writes.
        for (int i = 0; i < 4; i++) {
            instance.setColor(i, tag.m_128461_("color" + i));
        }
        // The selected type is overwritten only when this check on its key passes; otherwise the
        // current value, 1 by default, stays.
        if (tag.m_128441_("SelectedBulletType")) {
            instance.setSelectedBulletType(tag.m_128451_("SelectedBulletType"));
        }
    }
}
