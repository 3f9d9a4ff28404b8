/*
 * Item subclass that adds nothing of its own, so the Properties passed in configure everything
 * about it.
 */
package com.zenlafen.zenlafen_mod.item.Magatama;

import net.minecraft.world.item.Item;

public class RecoveryMagicalMagatama extends Item {
    public RecoveryMagicalMagatama(Properties properties) {
        super(properties);
    }
}
