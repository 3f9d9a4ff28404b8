/*
 * A plain item with no behaviour beyond the base Item class.
 */
package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class FairyDust extends Item {
    public FairyDust(Properties properties) {
        super(properties);
    }
}
