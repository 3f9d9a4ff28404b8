/*
 * Contract for a single integer ability type per holder, with read and write access.
 */
package com.zenlafen.zenlafen_mod.capability.TacticalAbilityType;

public interface ITacticalAbilityType {
    int getType();
    void setType(int type);
}
