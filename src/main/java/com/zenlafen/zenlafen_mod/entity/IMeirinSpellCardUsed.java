/*
 * Declares seven boolean flags, each an is/set pair, for Meirin's numbered shots and named spell
 * cards. It holds no state or defaults, so each implementer decides where the flags live, their
 * starting values and any reset.
 */
package com.zenlafen.zenlafen_mod.entity;

public interface IMeirinSpellCardUsed {
    public boolean isShot1Used();
    public void setShot1Used(boolean value);

    public boolean isResplendentEleganceUsed();
    public void setResplendentEleganceUsed(boolean value);

    public boolean isShot2Used();
    public void setShot2Used(boolean value);

    public boolean isChimeOfTheRainbowBreezeUsed();
    public void setChimeOfTheRainbowBreezeUsed(boolean value);

    public boolean isShot3Used();
    public void setShot3Used(boolean value);

    public boolean isShot4Used();
    public void setShot4Used(boolean value);

    public boolean isPrismaticCycloneUsed();
    public void setPrismaticCycloneUsed(boolean value);
}
