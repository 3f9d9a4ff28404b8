/*
 * Owns one SpellPoint for its attached object. Capability lookups receive a LazyOptional that is
 * created once around it. Saving and loading delegate to that same instance, so a restored tag
 * updates what every caller already holds.
 */
package com.zenlafen.zenlafen_mod.capability.SpellPoint;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches a SpellPoint and saves it through its saveNBT and loadNBT.
 */
public class SpellPointProvider implements ICapabilitySerializable<CompoundTag> {
    private final SpellPoint instance = new SpellPoint();
    private final LazyOptional<ISpellPoint> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The capability is compared by identity, and side plays no part. Other capabilities get
        // an empty optional.
        return cap == SpellPointCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return instance.saveNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        instance.loadNBT(tag);
    }
}
