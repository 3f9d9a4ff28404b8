/*
 * Bare Item subclass that is shaped only by the Properties handed to its constructor.
 */
package com.zenlafen.zenlafen_mod.item.Magatama;

import net.minecraft.world.item.Item;

public class SpeedMagatama extends Item {
    public SpeedMagatama(Properties properties) {
        super(properties);
    }
}
