/*
 * Keeps two ints, magical power and cool-down, both starting at 0. Methods write them to a
 * CompoundTag, read them back, and copy them from another instance.
 */
package com.zenlafen.zenlafen_mod.capability.MagicalPower;

import net.minecraft.nbt.CompoundTag;

// IMagicalPowerのデフォルト実装
public class MagicalPower implements IMagicalPower {
    // 魔力値の初期値
    private int magicalPower = 0;
    private int coolDown = 0;

    /**
     * The keys MagicalPower and CoolDown here must match the ones loadNBT reads.
     */
    public CompoundTag saveNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("MagicalPower", magicalPower);
        tag.m_128405_("CoolDown",coolDown);
        return tag;
    }

    public void loadNBT(CompoundTag tag) {
        magicalPower = tag.m_128451_("MagicalPower");
        coolDown = tag.m_128451_("CoolDown");
    }

    /**
     * Copies both fields directly, so other must not be null.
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
