/*
 * A plain item with no behaviour beyond the base Item class.
 */
package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class BadgeFragment extends Item {
    public BadgeFragment(Properties properties) {
        super(properties);
    }
}
