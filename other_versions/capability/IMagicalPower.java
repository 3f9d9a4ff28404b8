/*
 * Contract for reading and writing an integer magical power and cooldown.
 */
package com.zenlafen.zenlafen_mod.capability;

public interface IMagicalPower {
    int getMagicalPower();
    void setMagicalPower(int amount);
    int getCoolDown();
    void setCoolDown(int amount);
}
