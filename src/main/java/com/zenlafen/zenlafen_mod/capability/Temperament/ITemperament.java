/*
 * Contract for three parallel integer tables, each readable and writable by index and also
 * readable as a whole array.
 */
package com.zenlafen.zenlafen_mod.capability.Temperament;

public interface ITemperament {

    int getTemperament(int num);
    void setTemperament(int num, int val);
    int[] getAllTemperament();

    int getEffectTemperamentPlus(int num);
    void setEffectTemperamentPlus(int num, int val);
    int[] getAllEffectTemperamentPlus();

    int getEffectTemperamentMinus(int num);
    void setEffectTemperamentMinus(int num, int val);
    int[] getAllEffectTemperamentMinus();

}
