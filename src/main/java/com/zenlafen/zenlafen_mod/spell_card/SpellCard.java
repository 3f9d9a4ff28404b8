/*
 * Wraps a map from bullet name to Bullet; bullet(name) returns the map's entry, or null for an
 * unknown name.
 */
package com.zenlafen.zenlafen_mod.spell_card;

import java.util.Map;

public class SpellCard {
    public final Map<String, Bullet> bullets;

    public SpellCard(Map<String, Bullet> bullets) {
        this.bullets = bullets;
    }

    public Bullet bullet(String bulletName) {
        return bullets.get(bulletName);
    }

}
