package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class ReimuBadge extends Item {
    public ReimuBadge(Properties properties) {
        super(properties);
    }
}
