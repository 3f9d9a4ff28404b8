/*
 * Item subclass with no overrides, acting as a plain Item with the given Properties.
 */
package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class TicketOfGacha extends Item {
    public TicketOfGacha(Properties properties) {
        super(properties);
    }
}
