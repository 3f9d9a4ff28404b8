/*
 * Attaches one Temperament to a holder and saves it as a flat CompoundTag. getCapability hands out
 * that same instance through a LazyOptional. serializeNBT and deserializeNBT map the three arrays
 * to indexed keys, temperament0 through effectTemperamentMinus6.
 */
package com.zenlafen.zenlafen_mod.capability.Temperament;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class TemperamentProvider implements ICapabilitySerializable<CompoundTag> {

    private final Temperament instance = new Temperament();
    /**
     * Built once per provider, so every capability lookup returns the same Temperament object.
     */
    private final LazyOptional<ITemperament> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Matches by reference against the one registered handle; the side argument is ignored,
        // and any other capability gets an empty result.
        return cap == TemperamentCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();

        int[] temperament = instance.getAllTemperament();
        int[] effectTemperamentPlus = instance.getAllEffectTemperamentPlus();
        int[] effectTemperamentMinus = instance.getAllEffectTemperamentMinus();


        // Each key is the array name plus the index; for example, slot 3 of the plus array becomes
        // effectTemperamentPlus3.
        for (int i = 0; i < temperament.length; i++) {
            tag.m_128405_("temperament" + i, temperament[i]);
        }
        for (int i = 0; i < effectTemperamentPlus.length; i++) {
            tag.m_128405_("effectTemperamentPlus" + i, effectTemperamentPlus[i]);
        }
        for (int i = 0; i < effectTemperamentMinus.length; i++) {
            tag.m_128405_("effectTemperamentMinus" + i, effectTemperamentMinus[i]);
        }

        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Loops a fixed 7 instead of the array length. If the arrays in Temperament are resized,
        // this bound must change too: a larger bound makes the setters throw at index 7, and a
        // smaller one leaves later slots unloaded.
        for (int i = 0; i < 7; i++) {
            instance.setTemperament(i, tag.m_128451_("temperament" + i));
            instance.setEffectTemperamentPlus(i, tag.m_128451_("effectTemperamentPlus" + i));
            instance.setEffectTemperamentMinus(i, tag.m_128451_("effectTemperamentMinus" + i));
        }
    }

}
