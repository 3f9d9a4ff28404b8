package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class SoulClump extends Item {
    public SoulClump(Properties properties) {
        super(properties);
    }
}
