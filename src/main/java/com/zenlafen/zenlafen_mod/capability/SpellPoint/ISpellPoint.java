/*
 * Contract for per-holder spell data: one soul string plus four integer counters, each with its
 * own getter and setter.
 */
package com.zenlafen.zenlafen_mod.capability.SpellPoint;

public interface ISpellPoint {

    String getSoul();
    void setSoul(String value);

    int getSpellPoint();
    void setSpellPoint(int value);

    int getSpellGauge();
    void setSpellGauge(int value);

    int getPoint();
    void setPoint(int value);

    int getSpellSlot();
    void setSpellSlot(int value);
}
