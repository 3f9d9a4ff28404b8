/*
 * Six is/set boolean pairs, two for numbered shots and four for named spell cards. Implementers
 * supply storage, initial values and resets, since the interface defines none.
 */
package com.zenlafen.zenlafen_mod.entity;

public interface IPatchouliSpellCardUsed {
    public boolean isShot1Used();
    public void setShot1Used(boolean value);

    public boolean isAgniShineUsed();
    public void setAgniShineUsed(boolean value);

    public boolean isShot2Used();
    public void setShot2Used(boolean value);

    public boolean isLazyTrillitonUsed();
    public void setLazyTrillitonUsed(boolean value);

    public boolean isLavaCromleckUsed();
    public void setLavaCromleckUsed(boolean value);

    public boolean isMercuryPoisonUsed();
    public void setMercuryPoisonUsed(boolean value);
}
