package com.zenlafen.zenlafen_mod.material;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour materials of Rumia's and Cirno's clothes (RumiaSClothesArmorItem, CirnoSClothesArmorItem):
 * cloth, so leather's defence (hat 1, upper part 3, bottom 2, shoes 1) with a sturdier durability.
 */
public enum RumiaArmorMaterials implements ArmorMaterial {
    /**
     * Arguments in order: name, durability multiplier, defence for hat, upper part, bottom and
     * shoes, enchantability, toughness, knockback resistance. Both constants carry identical
     * values and differ only by name.
     */
    RUMIA_S_CLOTHES("zenlafen:rumia_s_clothes", 15, 1, 3, 2, 1, 15, 0.0F, 0.0F),
    CIRNO_S_CLOTHES("zenlafen:cirno_s_clothes", 15, 1, 3, 2, 1, 15, 0.0F, 0.0F);

    private final String name;
    private final int durabilityMultiplier;
    private final int helmetDefense;
    private final int chestplateDefense;
    private final int leggingsDefense;
    private final int bootsDefense;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;

    RumiaArmorMaterials(String name, int durabilityMultiplier, int helmetDefense,
                        int chestplateDefense, int leggingsDefense, int bootsDefense,
                        int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.helmetDefense = helmetDefense;
        this.chestplateDefense = chestplateDefense;
        this.leggingsDefense = leggingsDefense;
        this.bootsDefense = bootsDefense;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    /**
     * Base durability per piece (helmet 11, chestplate 16, leggings 15, boots 13) times the
     * multiplier, e.g. 16 * 15 = 240 for the upper part.
     */
    @Override
    public int m_266425_(ArmorItem.Type type) {
        return switch (type) {
            // With the multiplier 15 the hat gets 165, the bottom 225 and the shoes 195.
            case HELMET -> 11 * durabilityMultiplier;
            case CHESTPLATE -> 16 * durabilityMultiplier;
            case LEGGINGS -> 15 * durabilityMultiplier;
            case BOOTS -> 13 * durabilityMultiplier;
        };
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The switch has no default, so a new ArmorItem.Type constant stops this from compiling
        // until it is handled.
        return switch (type) {
            case HELMET -> helmetDefense;
            case CHESTPLATE -> chestplateDefense;
            case LEGGINGS -> leggingsDefense;
            case BOOTS -> bootsDefense;
        };
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    /**
     * No repair ingredient, so the clothes cannot be mended on an anvil.
     */
    @Override
    public Ingredient m_6230_() {
        return Ingredient.f_43901_;
    }

    /**
     * Only names the material; the armour items return their own texture path.
     */
    @Override
    public String m_6082_() {
        return name;
    }

    /**
     * Both constants pass 0 for toughness and knockback resistance, so the clothes add neither.
     */
    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
