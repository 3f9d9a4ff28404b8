/*
 * Keeps one MagicalPower per attached object and serves it two ways. Capability queries get a
 * LazyOptional that wraps it. Saving and loading act on that same instance, so values restored
 * from a tag are what later queries see.
 */
package com.zenlafen.zenlafen_mod.capability.MagicalPower;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches a MagicalPower and saves it through its saveNBT and loadNBT.
 */
public class MagicalPowerProvider implements ICapabilitySerializable<CompoundTag> {
    private final MagicalPower instance = new MagicalPower();
    /**
     * Built once, so every query hands out the same wrapper around the same instance.
     */
    private final LazyOptional<IMagicalPower> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability gets an empty optional, and side is ignored.
        return cap == MagicalPowerCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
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
