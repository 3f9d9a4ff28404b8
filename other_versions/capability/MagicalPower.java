/*
 * Stores a magical power amount and a cooldown, both starting at zero. It saves and loads them
 * through a tag under the keys MagicalPower and CoolDown, and can copy both from another instance.
 */
package com.zenlafen.zenlafen_mod.capability;

import net.minecraft.nbt.CompoundTag;

public class MagicalPower implements IMagicalPower {
    private int magicalPower = 0;
    private int coolDown = 0;
    public CompoundTag saveNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("MagicalPower", magicalPower);
        tag.m_128405_("CoolDown", coolDown);
        return tag;
    }

    /**
     * Overwrites both fields using the same keys that saveNBT writes.
     */
    public void loadNBT(CompoundTag tag) {
        this.magicalPower = tag.m_128451_("MagicalPower");
        this.coolDown = tag.m_128451_("CoolDown");
    }

    /**
     * Copies both fields; a null other throws NullPointerException.
     */
    public void copyFrom(MagicalPower other) {
        this.magicalPower = other.magicalPower;
        this.coolDown = other.coolDown;
    }

    @Override
    public int getMagicalPower() {
        return magicalPower;
    }

    @Override
    public void setMagicalPower(int value) {
        this.magicalPower = value;
    }

    @Override
    public int getCoolDown() {
        return coolDown;
    }

    @Override
    public void setCoolDown(int value) {
        this.coolDown = value;
    }
}
