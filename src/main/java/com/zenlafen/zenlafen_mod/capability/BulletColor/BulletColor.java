/*
 * Holds four colour strings, one per slot from 0 to 3, all starting as "#FF0000", and a selected
 * bullet type that starts at 1. Any slot index outside 0 to 3 throws.
 */
package com.zenlafen.zenlafen_mod.capability.BulletColor;

public class BulletColor implements IBulletColor {
    // 初期値 (4スロット)
    private final String[] colors = {"#FF0000", "#FF0000", "#FF0000", "#FF0000"};
    private int selectedBulletType = 1;

    @Override
    public String getColor(int slot) {
        return colors[slot];
    }

    @Override
    public void setColor(int slot, String color) {
        colors[slot] = color;
    }

    @Override
    public String[] getAll() {
        // Returns the backing array itself, so writing into it changes this object's colours.
        return colors;
    }

    @Override
    public int getSelectedBulletType() {
        return selectedBulletType;
    }

    @Override
    public void setSelectedBulletType(int type) {
        this.selectedBulletType = type;
    }
}
