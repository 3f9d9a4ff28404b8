/*
 * Contract for per-slot bullet colour strings and a selected bullet type number.
 */
package com.zenlafen.zenlafen_mod.capability;

public interface IBulletColor {
    String getColor(int slot); // slot: 0~3
    void setColor(int slot, String color);
    String[] getAll(); // 4色分

    int getSelectedBulletType();
    void setSelectedBulletType(int type);
}
