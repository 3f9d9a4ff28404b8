/*
 * Four is/set boolean pairs, one per named attack; the implementing class holds the values and
 * decides when they are set or cleared.
 */
package com.zenlafen.zenlafen_mod.entity;

public interface ISakuyaSpellCardUsed {
    public boolean isStraightUsed();
    public void setStraightUsed(boolean value);

    public boolean isMisdirectionUsed();
    public void setMisdirectionUsed(boolean value);

    public boolean isFifthUsed();
    public void setFifthUsed(boolean value);

    public boolean isClockCorpseUsed();
    public void setClockCorpseUsed(boolean value);
}
