/*
 * Plain Item subclass whose behavior comes only from the Properties given to its constructor.
 */
package com.zenlafen.zenlafen_mod.item.Magatama;

import net.minecraft.world.item.Item;

public class HealMagatama extends Item {
    public HealMagatama(Properties properties) {
        super(properties);
    }
}
