/*
 * Declares the mod's key mappings under the "Touhou World" category and registers them on the mod
 * event bus, on the client only. Each mapping pairs a translation key with a default key code of
 * the KEYSYM type. A code of -1 leaves an action unbound until the player assigns a key in the
 * controls screen.
 */
package com.zenlafen.zenlafen_mod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientKeybinds {

    /**
     * Firing a bullet and both tactical-ability mappings start at code -1, so they do nothing
     * until the player binds them.
     */
    public static final KeyMapping SHOOT_BULLET_KEY = new KeyMapping(
            "setting.zenlafen.shoot_bullet",
            InputConstants.Type.KEYSYM,
            -1,
            "Touhou World");

    /**
     * Default codes are only starting values: a binding the player has saved under the same name
     * replaces them, so editing a number here only affects players without a saved binding.
     */
    public static final KeyMapping SHOOT_TOGGLE_KEY = new KeyMapping(
            "setting.zenlafen.shoot_bullet_toggle",
            InputConstants.Type.KEYSYM,
            78,
            "Touhou World");

    public static final KeyMapping BILLET_TOGGLE_KEY = new KeyMapping(
            "setting.zenlafen.change_bullet_toggle",
            InputConstants.Type.KEYSYM,
            66,
            "Touhou World");

    public static final KeyMapping TACTICAL_ABILITY_TOGGLE_KEY = new KeyMapping(
            "setting.zenlafen.change_tactical_ability_toggle",
            InputConstants.Type.KEYSYM,
            -1,
            "Touhou World");

    public static final KeyMapping USE_TACTICAL_ABILITY_KEY = new KeyMapping(
            "setting.zenlafen.use_tactical_ability",
            InputConstants.Type.KEYSYM,
            -1,
            "Touhou World");

    /**
     * All four screen-opening mappings have non-negative default codes, so they work without any
     * setup, unlike the mappings set to -1.
     */
    public static final KeyMapping OPEN_COLOR_GUI_KEY = new KeyMapping(
            "setting.zenlafen.open_bullet_color_detting",
            InputConstants.Type.KEYSYM,
            85,
            "Touhou World");

    public static final KeyMapping OPEN_STATUS_GUI_KEY = new KeyMapping(
            "setting.zenlafen.open_player_status_setting",
            InputConstants.Type.KEYSYM,
            72,
            "Touhou World");

    public static final KeyMapping OPEN_SPELL_CARD_GUI_KEY = new KeyMapping(
            "setting.zenlafen.open_spell_card_information",
            InputConstants.Type.KEYSYM,
            73,
            "Touhou World");

    public static final KeyMapping OPEN_ZENLAFEN_SETTING_KEY = new KeyMapping(
            "setting.zenlafen.open_zenlafen_setting",
            InputConstants.Type.KEYSYM,
            75,
            "Touhou World");

    /**
     * Each of the nine fields above is registered here; a mapping left out of this list would not
     * appear in the controls screen.
     */
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SHOOT_BULLET_KEY);
        event.register(SHOOT_TOGGLE_KEY);
        event.register(BILLET_TOGGLE_KEY);
        event.register(TACTICAL_ABILITY_TOGGLE_KEY);
        event.register(USE_TACTICAL_ABILITY_KEY);
        event.register(OPEN_COLOR_GUI_KEY);
        event.register(OPEN_STATUS_GUI_KEY);
        event.register(OPEN_SPELL_CARD_GUI_KEY);
        event.register(OPEN_ZENLAFEN_SETTING_KEY);
    }
}
