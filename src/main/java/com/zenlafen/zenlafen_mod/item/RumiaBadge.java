package com.zenlafen.zenlafen_mod.item;

import net.minecraft.world.item.Item;

public class RumiaBadge extends Item {
    public RumiaBadge(Properties properties) {
        super(properties);
    }
}
