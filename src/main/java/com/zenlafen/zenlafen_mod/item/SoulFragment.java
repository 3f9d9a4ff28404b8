package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class SoulFragment extends Item {
    public SoulFragment(Properties properties) {
        super(properties);
    }
}
