/*
 * Contract for per-slot bullet colour strings and a selected bullet type number.
 */
package com.zenlafen.zenlafen_mod.capability.BulletColor;

public interface IBulletColor {
    String getColor(int slot);

    void setColor(int slot, String color);

    String[] getAll();

    int getSelectedBulletType();

    void setSelectedBulletType(int type);
}
