/*
 * Six is/set boolean pairs, alternating three numbered shots with three named spell cards.
 * Storage, initial values and resets belong entirely to the implementing class.
 */
package com.zenlafen.zenlafen_mod.entity;

public interface IRumiaSpellCardUsed {
    public boolean isShot1Used();
    public void setShot1Used(boolean value);

    public boolean isNightBirdsUsed();
    public void setNightBirdsUsed(boolean value);

    public boolean isShot2Used();
    public void setShot2Used(boolean value);

    public boolean isDemarcationUsed();
    public void setDemarcationUsed(boolean value);

    public boolean isShot3Used();
    public void setShot3Used(boolean value);

    public boolean isMoonlightRayUsed();
    public void setMoonlightRayUsed(boolean value);
}
