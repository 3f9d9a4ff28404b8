/*
 * Holds four colour strings, each starting as "#FFFFFF", and a selected bullet type starting at 1;
 * each accessor reads or writes these fields directly.
 */
package com.zenlafen.zenlafen_mod.capability;

public class BulletColor implements IBulletColor {
    private final String[] colors = {"#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF"};
    private int selectedBulletType = 1;

    @Override
    public String getColor(int slot) {
        // A slot outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return colors[slot];
    }

    @Override
    public void setColor(int slot, String color) {
        colors[slot] = color;
    }

    @Override
    public String[] getAll() {
        // Returns the backing array itself, so writes to it change this object's colours.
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
