/*
 * Static spell-card data: a soul-and-slot lookup of spell names, a cache of translatable display
 * names, and per-card tables of bullet color, temperament and power strings, which ReimuSpellCard
 * parses when it loads.
 */
package com.zenlafen.zenlafen_mod.spell_card;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class SpellcardData {

    // 魂とスロットからスペルカード名を取得
    public static String getSpellCardName(String soul, int spellSlot) {
        // A soul or slot not listed keeps this initial value; for example, ("Rumia", 3) leaves it
        // unchanged and so matches none of the Rumia spell names.
        String spellName = "";
        if("Rumia".equals(soul)){
            if(spellSlot == 0) spellName = "night_birds";
            if(spellSlot == 1) spellName = "demarcation";
            if(spellSlot == 2) spellName = "moonlight_ray";
        }
        if("Cirno".equals(soul)){
            if(spellSlot == 0) spellName = "perfect_freeze";
        }

        if("Reimu".equals(soul)){
            if(spellSlot == 0) spellName = "peerless_seal";
        }
        return spellName;
    }

    // スペルカードの名前を取得して表示を容易にする
    private static final Map<String, Component> SPELL_NAME_CACHE = new HashMap<>();
    /**
     * Each key builds its translatable component once and reuses it on later calls; key
     * peerless_seal maps to translation key spell_card.zenlafen.peerless_seal.
     */
    public static Component getCachedComponent(String key) {
        return SPELL_NAME_CACHE.computeIfAbsent(key, k ->
                Component.m_237115_("spell_card.zenlafen." + k)
        );
    }

    // スペルカード情報
    public static final SpellCard PEERLESS_SEAL = new SpellCard(Map.of(
            // マゼンダ
            "magenta_bullet", new Bullet("FF00FF", "Niti", "陽気"),
            // 黄色
            "yellow_bullet", new Bullet("FFFF00", "Niti", "陽気"),
            // シアン
            "cyan_bullet", new Bullet("00FFFF", "Niti", "陽気")
    ));

    /**
     * Each card maps bullet names to Bullet entries with six-digit hex colors and no prefix, ready
     * for parsing with radix 16; Map.of makes the tables unmodifiable.
     */
    public static final SpellCard NIGHT_BIRDS = new SpellCard(Map.of(
            // 青紫
            "blue_bullet", new Bullet("4B00FF", "Getu", "陰気"),
            // シアン
            "cyan_bullet", new Bullet("00FFFF", "Sui", "陽気")
    ));

    public static final SpellCard DEMARCATION = new SpellCard(Map.of(
            // シアン
            "rice_cyan_bullet", new Bullet("00FFFF", "Mu", "陰気"),
            // 緑
            "rice_green_bullet", new Bullet("00FF00", "Moku", "陽気"),
            // 青紫
            "aura_blue_bullet", new Bullet("4B00FF", "Getu", "陰気")
    ));

    public static final SpellCard MOONLIGHT_RAY = new SpellCard(Map.of(
            // シアン
            "cyan_bullet", new Bullet("00FFFF", "Getu", "陰気"),
            // シアン
            "cyan_laser", new Bullet("00FFFF", "Mu", "陽気")
    ));

    /**
     * These are the same color, temperament and power pairs that CirnoSpellCard hard-codes, and
     * that class does not read them from here.
     */
    public static final SpellCard PERFECT_FREEZE = new SpellCard(Map.of(
            // 青
            "blue_bullet", new Bullet("0016FF", "Sui", "陰気"),
            // 赤
            "red_bullet", new Bullet("FF0000", "Ka", "陽気"),
            // 緑
            "green_bullet", new Bullet("02DD00", "Moku", "陰気"),
            // 黄色
            "yellow_bullet", new Bullet("FFFB00", "Niti", "陽気"),
            // オレンジ
            "orange_bullet", new Bullet("FFD000", "Do", "陽気")
    ));

}
