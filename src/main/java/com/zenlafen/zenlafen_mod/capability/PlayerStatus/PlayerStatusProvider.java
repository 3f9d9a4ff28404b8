/*
 * Wraps one PlayerStatus object as a serializable capability and answers only
 * PlayerStatusCapability lookups. One CompoundTag stores the eight status ints as status0 to
 * status7 and the two floats as com_rumia and com_cirno.
 */
package com.zenlafen.zenlafen_mod.capability.PlayerStatus;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerStatusProvider implements ICapabilitySerializable<CompoundTag> {

    private final PlayerStatus instance = new PlayerStatus();

    /**
     * Built once so all lookups share the same PlayerStatus.
     */
    private final LazyOptional<IPlayerStatus> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == PlayerStatusCapability.INSTANCE) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        int[] status = instance.getAll();
        for (int i = 0; i < status.length; i++) {
            tag.m_128405_("status" + i, status[i]);
        }

        float comRumia = instance.getCompatibilityRumia();
        tag.m_128350_("com_rumia", comRumia);
        float comCirno = instance.getCompatibilityCirno();
        tag.m_128350_("com_cirno", comCirno);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // The hard-coded 8 must equal the status array length. A larger count would throw, and a
        // smaller one would leave the upper slots unchanged.
        for (int i = 0; i < 8; i++) {

            instance.setStatus(i, tag.m_128451_("status" + i));
        }
        instance.setCompatibilityRumia(tag.m_128457_("com_rumia"));
        instance.setCompatibilityCirno(tag.m_128457_("com_cirno"));
    }
}
