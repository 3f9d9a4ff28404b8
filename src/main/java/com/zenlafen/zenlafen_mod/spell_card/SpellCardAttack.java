/*
 * Dispatches a spell-card attack: it reads the soul name and spell slot from the user's
 * SpellPointCapability, turns them into a spell name through SpellcardData, and calls the matching
 * spell routine. A null user, or one without the capability, gets no attack.
 */
package com.zenlafen.zenlafen_mod.spell_card;

import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.spell_card.RumiaSpellCard.Demarcation;
import com.zenlafen.zenlafen_mod.spell_card.RumiaSpellCard.MoonlightRay;
import com.zenlafen.zenlafen_mod.spell_card.RumiaSpellCard.NightBirds;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class SpellCardAttack {

    public static void performSpellcardAttack(LivingEntity user) {
        if (user == null) return;

        user.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
            String soul =  cap.getSoul();
            String spellName = SpellcardData.getSpellCardName(soul, cap.getSpellSlot());
            // スペルカード処理系
            if ("night_birds".equals(spellName)) {
                NightBirds.nightBirds(user);
            }
            if ("demarcation".equals(spellName)) {
                Demarcation.demarcation(user);
            }
            if ("moonlight_ray".equals(spellName)) {
                MoonlightRay.moonlightRay(user);
            }

            // Cirno and Reimu are matched by soul alone, so any slot of those souls runs their
            // single card.
            if("Cirno".equals(soul)) {
                CirnoSpellCard.perfectFreeze(user);
            }

            if("Reimu".equals(soul)) {
                ReimuSpellCard.peerlessSeal(user);
            }
        });
    }
}
