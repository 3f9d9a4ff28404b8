/*
 * Stores that integer in one field that starts at 1; setType accepts any value without checks.
 */
package com.zenlafen.zenlafen_mod.capability.TacticalAbilityType;

public class TacticalAbilityType implements ITacticalAbilityType {

    private int tacticalAbilityType = 1;

    @Override
    public int getType() {
        return tacticalAbilityType;
    }

    @Override
    public void setType(int type) {
        tacticalAbilityType = type;
    }

}
