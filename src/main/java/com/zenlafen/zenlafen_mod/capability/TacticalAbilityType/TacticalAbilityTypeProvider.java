/*
 * Keeps one TacticalAbilityType per attached object. Capability queries get a LazyOptional around
 * it, and its type is stored as a single value in a fresh CompoundTag.
 */
package com.zenlafen.zenlafen_mod.capability.TacticalAbilityType;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches a TacticalAbilityType and saves its type under the key "TacticalAbilityType".
 */
public class TacticalAbilityTypeProvider implements ICapabilitySerializable<CompoundTag> {
    private final TacticalAbilityType instance = new TacticalAbilityType();
    private final LazyOptional<ITacticalAbilityType> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == TacticalAbilityTypeCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // This key must match the one read in deserializeNBT, or a saved type is lost on load.
        tag.m_128405_("TacticalAbilityType", instance.getType());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Sets the type on the existing instance, so optionals already handed out see the loaded
        // value.
        instance.setType(tag.m_128451_("TacticalAbilityType"));
    }
}
