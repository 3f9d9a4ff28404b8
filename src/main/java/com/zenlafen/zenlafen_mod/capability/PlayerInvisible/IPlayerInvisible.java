/*
 * Contract for a single on/off invisibility flag on its holder.
 */
package com.zenlafen.zenlafen_mod.capability.PlayerInvisible;

public interface IPlayerInvisible {
    boolean getInvisible();
    void setInvisible(boolean value);
}
