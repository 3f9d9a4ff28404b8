package com.zenlafen.zenlafen_mod.material;

import net.minecraft.world.item.ArmorMaterial;

/**
 * Armour material of Cirno's clothes (CirnoSClothesArmorItem); it is defined beside Rumia's.
 */
public final class CirnoArmorMaterials {
    /**
     * An alias of the enum constant, so both names refer to the one material.
     */
    public static final ArmorMaterial CIRNO_S_CLOTHES = RumiaArmorMaterials.CIRNO_S_CLOTHES;

    private CirnoArmorMaterials() {
    }
}
