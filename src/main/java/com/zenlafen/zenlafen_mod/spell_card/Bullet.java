/*
 * Immutable holder for one bullet's hex color string, temperament name and power-type name, read
 * by the spell-card tables.
 */
package com.zenlafen.zenlafen_mod.spell_card;

public class Bullet {

    public final String color;
    public final String temperament;
    public final String power;

    public Bullet(String color, String temperament, String power) {
        this.color = color;
        this.temperament = temperament;
        this.power = power;
    }
}
