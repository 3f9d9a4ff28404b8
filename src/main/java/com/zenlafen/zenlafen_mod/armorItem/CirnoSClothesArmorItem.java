/*
 * Armor item that draws every piece with one texture path and, on the client, a custom
 * CirnoSClothes model. The model is built from the ZenlaFen_ModelLayers.CIRNO_S_CLOTHES layer on
 * the first getHumanoidArmorModel call and then reused. Each call clears f_104207_ on all eleven
 * parts and then sets it only on the parts tied to the requested slot. Because of this, the shared
 * model's flags always match the most recent slot asked for.
 */
package com.zenlafen.zenlafen_mod.armorItem;

import com.zenlafen.zenlafen_mod.client.layer.ZenlaFen_ModelLayers;
import com.zenlafen.zenlafen_mod.client.model.armor.CirnoSClothes;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * cirnoの服のクラス
 */
public class CirnoSClothesArmorItem extends ArmorItem {
    public CirnoSClothesArmorItem(ArmorMaterial material, Type type, Properties props) {
        super(material, type, props);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, net.minecraft.world.entity.EquipmentSlot slot, String type) {
        // The same path is returned whatever the stack, entity, slot or type argument is, so one
        // image has to serve every piece of this armor.
        return "zenlafen:textures/models/armor/cirno_s_clothes.png";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Null until the first model request. A single instance belongs to this extension
            // object and is shared by every entity and slot that asks through it.
            private CirnoSClothes model;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
                // Built lazily on first request and kept afterwards, so the layer lookup through
                // Minecraft.m_91087_() happens only once per extension object.
                if (model == null) {
                    model = new CirnoSClothes(Minecraft.m_91087_().m_167973_().m_171103_(ZenlaFen_ModelLayers.CIRNO_S_CLOTHES));
                }
                // Every part is reset first because the cached model keeps the flags from the
                // previous call. Without this, a CHEST request made after a HEAD request would
                // still have hat set.
                model.head.f_104207_ = false;
                model.hat.f_104207_ = false;
                model.body.f_104207_ = false;
                model.upper_part.f_104207_ = false;
                model.right_arm.f_104207_ = false;
                model.left_arm.f_104207_ = false;
                model.bottom.f_104207_ = false;
                model.right_leg.f_104207_ = false;
                model.left_leg.f_104207_ = false;
                model.right_shooe.f_104207_ = false;
                model.left_shooe.f_104207_ = false;
                // head, body, right_leg and left_leg are never set here. For example, a CHEST
                // request ends with upper_part, right_arm and left_arm true and the other eight
                // parts false. A slot outside these four, such as a hand slot, leaves all eleven
                // false.
                if (slot == EquipmentSlot.HEAD) {
                    model.hat.f_104207_ = true;
                }
                if (slot == EquipmentSlot.CHEST) {
                    model.upper_part.f_104207_ = true;
                    model.right_arm.f_104207_ = true;
                    model.left_arm.f_104207_ = true;
                }
                if (slot == EquipmentSlot.LEGS) {
                    model.bottom.f_104207_ = true;
                }
                if (slot == EquipmentSlot.FEET) {
                    model.right_shooe.f_104207_ = true;
                    model.left_shooe.f_104207_ = true;
                }
                // The caller receives the shared instance, not a copy, so the next call will
                // change the flags on this same object.
                return model;
            }
        });
    }
}
