/*
 * Holds a fixed set of fourteen single-item stacks as package-private fields, with no methods.
 * They are vanilla ingots and a diamond plus mod items such as badges and magatamas. Every stack
 * is built anew each time an instance is constructed, so instances do not share stacks.
 */
package com.zenlafen.zenlafen_mod.gacha;

import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Gacha_TheEmbodimentOfScarletDevil {
    /**
     * ItemStack is mutable, so any code given one of these fields can change this instance's copy
     * unless it copies the stack first.
     */
    ItemStack iron_ingot = new ItemStack(Items.f_42416_);
    ItemStack gold_ingot = new ItemStack(Items.f_42417_);
    ItemStack fairy_dust = new ItemStack(ZenlaFen_Items.FAIRYDUST.get());
    ItemStack diamond = new ItemStack(Items.f_42415_);
    ItemStack netherite_ingot = new ItemStack(Items.f_42418_);
    ItemStack badge_fragment = new ItemStack(ZenlaFen_Items.BADGE_FRAGMENT.get());
    ItemStack badge_reimu = new ItemStack(ZenlaFen_Items.REIMU_BADGE.get());
    ItemStack badge_rumia = new ItemStack(ZenlaFen_Items.RUMIA_BADGE.get());
    ItemStack badge_cirno = new ItemStack(ZenlaFen_Items.CIRNO_BADGE.get());
    ItemStack magatama_speed = new ItemStack(ZenlaFen_Items.SPEED_MAGATAMA.get());
    ItemStack magatama_heal = new ItemStack(ZenlaFen_Items.HERL_MAGATAMA.get());
    ItemStack magatama_recovery_magical = new ItemStack(ZenlaFen_Items.RECOVERY_MAGICAL_MAGATAMA.get());
    ItemStack maroon =new ItemStack(ZenlaFen_Items.MAROON.get());
    ItemStack levatein = new ItemStack(ZenlaFen_Items.LEVATEIN.get());
}
