/*
 * Keeps three fixed seven-slot integer arrays, all starting at zero, and reads and writes them
 * directly by index with no range or value checks.
 */
package com.zenlafen.zenlafen_mod.capability.Temperament;

public class Temperament implements ITemperament {

    /**
     * Valid indexes are 0 to 6 for all three arrays; any other num throws
     * ArrayIndexOutOfBoundsException from the getter or setter.
     */
    private final int[] temperament = {0, 0, 0, 0, 0, 0, 0};
    private final int[] effectTemperamentPlus = {0, 0, 0, 0, 0, 0, 0};
    private final int[] effectTemperamentMinus = {0, 0, 0, 0, 0, 0, 0};

    // temperament
    @Override
    public int getTemperament(int num) {
        return temperament[num];
    }

    @Override
    public void setTemperament(int num, int val) {
        this.temperament[num] = val;
    }

    @Override
    public int[] getAllTemperament() {
        // Returns the field array itself rather than a copy, so writes into the result change this
        // object's state; the two other getAll methods behave the same way.
        return temperament;
    }

    // effectTemperamentPlus
    @Override
    public int getEffectTemperamentPlus(int num) {
        return this.effectTemperamentPlus[num];
    }

    @Override
    public void setEffectTemperamentPlus(int num, int val) {
        this.effectTemperamentPlus[num] = val;
    }

    @Override
    public int[] getAllEffectTemperamentPlus() {
        return effectTemperamentPlus;
    }

    // effectTemperamentMinus
    @Override
    public int getEffectTemperamentMinus(int num) {
        return this.effectTemperamentMinus[num];
    }

    @Override
    public void setEffectTemperamentMinus(int num, int val) {
        this.effectTemperamentMinus[num] = val;
    }

    @Override
    public int[] getAllEffectTemperamentMinus() {
        return effectTemperamentMinus;
    }


}
