/*
 * Holds eight int status slots with defaults 0, 100, 100, 0, 20, 0, 0, 100. It also holds two
 * floats, compatibilityRumia and compatibilityCirno, both starting at 0.
 */
package com.zenlafen.zenlafen_mod.capability.PlayerStatus;

public class PlayerStatus implements IPlayerStatus {
    private final int[] status = {0,100,100,0,20,0,0,100};
    @Override
    public int getStatus(int slot) {
        return status[slot];
    }

    @Override
    public void setStatus(int slot, int value) {
        status[slot] = value;
    }

    @Override
    public int[] getAll() {
        // Returns the backing array, so the provider reads all eight slots and callers can change
        // them in place.
        return status;
    }

    private float compatibilityRumia = 0f;
    @Override
    public float getCompatibilityRumia() { return compatibilityRumia; }
    @Override
    public void setCompatibilityRumia(float value) { compatibilityRumia = value; }

    private float compatibilityCirno = 0f;
    @Override
    public float getCompatibilityCirno() { return compatibilityCirno; }
    @Override
    public void setCompatibilityCirno(float value) { compatibilityCirno = value; }
}
