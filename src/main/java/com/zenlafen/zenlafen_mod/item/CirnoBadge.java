/*
 * A plain item with no behaviour beyond the base Item class.
 */
package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class CirnoBadge extends Item {
    public CirnoBadge(Properties properties) {
        super(properties);
    }
}
