/*
 * Draws the client-side HUD for the player's bullets, spell points, temperaments, tactical
 * abilities, character badge, spell card, and the magical-power, spell, point and status gauges.
 * Two handlers run on the same post-overlay event, and each acts only on the boss-bar pass. Each
 * drawn value comes from a player capability, and the TouhouWorldSetting compact flag picks
 * between a full layout spread along the screen edges and a compact strip along the bottom.
 * onRenderGui stores the compact flag and the compact bullet type in static fields, and
 * onRenderGuiOverlay reads the values last stored there. setBulletRGB must be called to fill the
 * per-bullet tint arrays; until then every tint stays at zero.
 */
package com.zenlafen.zenlafen_mod;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen" ,value = Dist.CLIENT)
public class HUDOverlay {
    /**
     * Texture for the 64x64 status gauge frame, drawn in the top-right corner in the full layout
     * only.
     */
    private static final ResourceLocation UI_XP_GAGE = new ResourceLocation("zenlafen", "textures/gui/xp_gage.png");
    /**
     * Translation-key components that are turned into text with getString() at draw time, so the
     * current language applies. They are used only by the compact layout's text lines.
     */
    private static final Component TEXT_MODE = Component.m_237115_("text.zenlafen.mode");
    private static final Component TEXT_SPELL_CARD = Component.m_237115_("text.zenlafen.spell_card");
    private static final Component TEXT_SHOOT_BULLET = Component.m_237115_("text.zenlafen.shoot_bullet");
    private static final Component TEXT_USE_SPELL_CARD = Component.m_237115_("text.zenlafen.use_spell_card");
    private static final Component TEXT_USE_TACTICAL_ABILITY = Component.m_237115_("text.zenlafen.use_tactical_ability");
    private static final Component TEXT_OFF = Component.m_237115_("text.zenlafen.off");

    private static final ResourceLocation UI_SMALL_BULLET_OUT = new ResourceLocation("zenlafen", "textures/gui/small_bullet_out.png");
    private static final ResourceLocation UI_SMALL_BULLET_MID = new ResourceLocation("zenlafen", "textures/gui/small_bullet_mid.png");
    private static final ResourceLocation UI_NORMAL_BULLET_OUT = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_out.png");
    private static final ResourceLocation UI_NORMAL_BULLET_MID = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_mid.png");
    private static final ResourceLocation UI_BIG_BULLET_MID = new ResourceLocation("zenlafen", "textures/gui/big_bullet_mid.png");
    private static final ResourceLocation UI_BIG_BULLET_OUT = new ResourceLocation("zenlafen", "textures/gui/big_bullet_out.png");
    private static final ResourceLocation UI_AURA_BULLET_OUT = new ResourceLocation("zenlafen", "textures/gui/aura_bullet_out.png");
    private static final ResourceLocation UI_AURA_BULLET_MID = new ResourceLocation("zenlafen", "textures/gui/aura_bullet_mid.png");
    private static final ResourceLocation UI_SELECT_BULLET = new ResourceLocation("zenlafen", "textures/gui/bullet_select.png");
    private static final ResourceLocation UI_SELECT_BULLET_OFF = new ResourceLocation("zenlafen", "textures/gui/bullet_select_off.png");
    /**
     * The order of these names matches the temperament index passed to the Temperament capability
     * getters, so index i selects both the value and its icon key in UI_TEMPERAMENT.
     */
    private static final String[] temperamentName = new String[]{"niti", "getu", "ka", "sui", "moku", "kin", "do"};
    private static final ResourceLocation UI_TEMPERAMENT_EFFECT_DOWN_MINUS = new ResourceLocation("zenlafen", "textures/gui/down_minus.png");
    private static final ResourceLocation UI_TEMPERAMENT_EFFECT_DOWN = new ResourceLocation("zenlafen", "textures/gui/down.png");
    private static final ResourceLocation UI_TEMPERAMENT_EFFECT_UP = new ResourceLocation("zenlafen", "textures/gui/up.png");
    private static final ResourceLocation UI_TEMPERAMENT_EFFECT_UP_PLUS = new ResourceLocation("zenlafen", "textures/gui/up_plus.png");

    /**
     * An immutable lookup from temperament name to icon. Every entry of temperamentName has a key
     * here, so the lookups in the draw loops always find a texture.
     */
    private static final Map<String, ResourceLocation> UI_TEMPERAMENT = Map.of(
            "niti", new ResourceLocation("zenlafen", "textures/gui/niti.png"),
            "getu", new ResourceLocation("zenlafen", "textures/gui/getu.png"),
            "ka", new ResourceLocation("zenlafen", "textures/gui/ka.png"),
            "sui", new ResourceLocation("zenlafen", "textures/gui/sui.png"),
            "moku", new ResourceLocation("zenlafen", "textures/gui/moku.png"),
            "kin", new ResourceLocation("zenlafen", "textures/gui/kin.png"),
            "do", new ResourceLocation("zenlafen", "textures/gui/do.png")
    );
    private static final ResourceLocation UI_SPELL_POINT = new ResourceLocation("zenlafen", "textures/gui/spell_point.png");

    private static final ResourceLocation UI_SPELL_DISC = new ResourceLocation("zenlafen", "textures/gui/spell_card/spell_disc.png");

    /**
     * Keys must match the names returned by SpellcardData.getSpellCardName. A name with no entry
     * gets null from get(), and the card icon is then skipped, leaving only the disc.
     */
    private static final Map<String, ResourceLocation> UI_SPELL = Map.of(
            "night_birds", new ResourceLocation("zenlafen", "textures/gui/spell_card/rumia_night_birds.png"),
            "demarcation", new ResourceLocation("zenlafen", "textures/gui/spell_card/rumia_demarcation.png"),
            "moonlight_ray", new ResourceLocation("zenlafen", "textures/gui/spell_card/rumia_moonlight_ray.png"),
            "perfect_freeze", new ResourceLocation("zenlafen", "textures/gui/spell_card/cirno_perfect_freeze.png"),
            "peerless_seal", new ResourceLocation("zenlafen", "textures/gui/spell_card/reimu_peerless_seal.png")
    );

    /**
     * Prefix for the compact layout's tactical-ability line. The ability name is appended after a
     * space.
     */
    private static final Component TEXT_TACTICAL_ABILITY = Component.m_237115_("text.zenlafen.tactical_ability");
    /**
     * The plain frame is drawn when the soul has no ability icons. The two select frames outline
     * the chosen slot, lit or unlit depending on the input mode.
     */
    private static final ResourceLocation UI_FRAME_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/frame.png");
    private static final ResourceLocation UI_FRAME_SELECT_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/frame_select.png");
    private static final ResourceLocation UI_FRAME_SELECT_OFF_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/frame_select_off.png");
    private static final ResourceLocation UI_RUMIA_DARKNESS_ROOM_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/rumia_darkness_room.png");
    private static final ResourceLocation UI_RUMIA_COLLECT_DARKNESS_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/rumia_collect_darkness.png");
    private static final ResourceLocation UI_RUMIA_DARK_AURA_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/rumia_dark_aura.png");
    private static final ResourceLocation UI_RUMIA_DARK_SIDE_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/rumia_dark_side.png");

    private static final Component TEXT_RUMIA_DARKNESS_ROOM = Component.m_237115_("text.zenlafen.darkness_room");
    private static final Component TEXT_RUMIA_COLLECT_DARKNESS = Component.m_237115_("text.zenlafen.collect_darkness");
    private static final Component TEXT_RUMIA_DARK_AURA = Component.m_237115_("text.zenlafen.dark_aura");
    private static final Component TEXT_RUMIA_DARK_SIDE = Component.m_237115_("text.zenlafen.dark_side");
    private static final ResourceLocation UI_CIRNO_COOLING_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/cirno_cooling.png");
    private static final ResourceLocation UI_CIRNO_FREEZE_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/cirno_freeze.png");
    private static final ResourceLocation UI_CIRNO_ICE_FIELD_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/cirno_ice_field.png");
    private static final ResourceLocation UI_CIRNO_PROTECT_FIRE_ABILITY = new ResourceLocation("zenlafen", "textures/gui/ability/cirno_protect_fire.png");

    private static final Component TEXT_CIRNO_COOLING = Component.m_237115_("text.zenlafen.cooling");
    private static final Component TEXT_CIRNO_FREEZE = Component.m_237115_("text.zenlafen.freeze");
    private static final Component TEXT_CIRNO_ICE_FIELD = Component.m_237115_("text.zenlafen.ice_field");
    private static final Component TEXT_CIRNO_PROTECT_FIRE = Component.m_237115_("text.zenlafen.protect_fire");

    /**
     * Badges are drawn at the same spot, at most one per frame, chosen by the soul string.
     */
    private static final ResourceLocation UI_REIMU_BADGE = new ResourceLocation("zenlafen", "textures/item/reimu_badge.png");
    private static final ResourceLocation UI_RUMIA_BADGE = new ResourceLocation("zenlafen", "textures/item/rumia_badge.png");
    private static final ResourceLocation UI_CIRNO_BADGE = new ResourceLocation("zenlafen", "textures/item/cirno_badge.png");

    /**
     * Per-bullet-type tint channels in the range 0..1, indexed 0..3 for bullet types 1..4. Java
     * zero-fills these arrays, so icons tint black until setBulletRGB runs.
     */
    private static float[] red = new float[4];
    private static float[] green = new float[4];
    private static float[] blue = new float[4];

    /**
     * Public cooldown counters for the four ability slots. Each one is shown only while it is
     * above zero, as a whole number rounded up from counts of 20.
     */
    public static int cooldown1 = 0;
    public static int cooldown2 = 0;
    public static int cooldown3 = 0;
    public static int cooldown4 = 0;
    /**
     * Cached compact-layout flag. It is refreshed from the world-setting capability on every
     * boss-bar pass of onRenderGui and reused by onRenderGuiOverlay.
     */
    private static boolean compuctUI = false;

    /**
     * Selected bullet type, 1..4, last seen by the compact branch of onRenderGui.
     * onRenderGuiOverlay uses it minus one as the row index for the single power-type marker.
     */
    private static int bulletType = 1;
    /**
     * The point value seen on the last compact-layout frame. A different current value marks a
     * change and resets beforePTime.
     */
    private static int beforeP = 0;
    /**
     * Public counter that gates the compact point bar: the bar shows while it is below 20. This
     * class only ever resets it to zero.
     */
    public static int beforePTime = 0;

    /**
     * Reads the four colour strings from the BulletColor capability and splits each into red,
     * green and blue fractions. Each string is expected in the form '#RRGGBB'; the parse skips the
     * first character. If the capability is absent, nothing changes.
     */
    public static void setBulletRGB() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        player.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
            for (int i = 0; i < 4; i++) {
                String hex = cap.getColor(i);
                // Example: '#FF8000' gives r=255, g=128, b=0, which are stored as 1.0, about
                // 0.502, and 0.0.
                int r = Integer.parseInt(hex.substring(1, 3), 16);
                int g = Integer.parseInt(hex.substring(3, 5), 16);
                int b = Integer.parseInt(hex.substring(5, 7), 16);
                HUDOverlay.red[i] = r / 255.0f;
                HUDOverlay.green[i] = g / 255.0f;
                HUDOverlay.blue[i] = b / 255.0f;
            }
        });
    }

    /**
     * Draws the bullet column, spell points, temperaments, ability panel, badge and spell card in
     * either layout. The top-left disc spins while input mode 2 is active. It shares compuctUI and
     * bulletType with onRenderGuiOverlay.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {

        // The rest of this handler runs once per frame, after the boss-bar overlay. Every other
        // pass returns here so the HUD is not drawn more than once.
        if (event.getOverlay() != VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()) {
            return;
        }
        GuiGraphics guiGraphics = event.getGuiGraphics();

        Minecraft mc = Minecraft.m_91087_();
        Window window = mc.m_91268_();
        int screenWidth = window.m_85445_();
        int screenHeight = window.m_85446_();
        PoseStack poseStack = guiGraphics.m_280168_();

        int bulletIconSize = 16;


        LocalPlayer player = mc.f_91074_;

        // The player is null when no world is loaded, and every section below reads its
        // capabilities.
        if (player == null) return;
        // The flag is copied into a static field because a lambda cannot assign a local. If the
        // capability is missing, the previous value is kept.
        player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
            boolean boolC = cap.getCompactUI();
            compuctUI = boolC;
        });

        // Full layout: four bullet icons stacked at the bottom left, 20 pixels apart, for types 1
        // to 4, from screenHeight-80 down to screenHeight-20.
        if (!compuctUI) {

            // Each bullet icon is two layers: one layer tinted with that type's colour, then the
            // other drawn untinted on top.
            float r1 = red[0];
            float g1 = green[0];
            float b1 = blue[0];
            RenderSystem.setShaderColor(r1, g1, b1, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_SMALL_BULLET_OUT, 10, screenHeight - 80, 0, 0, bulletIconSize, bulletIconSize, 16, 16);
            // The shader colour stays set until it is changed, so it is reset to white before the
            // untinted layer. Otherwise that layer, and any later draw, would take the tint.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_SMALL_BULLET_MID, 10, screenHeight - 80, 0, 0, bulletIconSize, bulletIconSize, 16, 16);

            float r2 = red[1];
            float g2 = green[1];
            float b2 = blue[1];
            RenderSystem.setShaderColor(r2, g2, b2, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_NORMAL_BULLET_OUT, 10, screenHeight - 60, 0, 0, bulletIconSize, bulletIconSize, 16, 16);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_NORMAL_BULLET_MID, 10, screenHeight - 60, 0, 0, bulletIconSize, bulletIconSize, 16, 16);

            float r3 = red[2];
            float g3 = green[2];
            float b3 = blue[2];
            // For the big bullet the layer order is reversed: the MID texture gets the tint and
            // OUT is drawn white over it. The compact branch keeps the same pairing.
            RenderSystem.setShaderColor(r3, g3, b3, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_BIG_BULLET_MID, 10, screenHeight - 40, 0, 0, bulletIconSize, bulletIconSize, 16, 16);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_BIG_BULLET_OUT, 10, screenHeight - 40, 0, 0, bulletIconSize, bulletIconSize, 16, 16);

            float r4 = red[3];
            float g4 = green[3];
            float b4 = blue[3];
            RenderSystem.setShaderColor(r4, g4, b4, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_AURA_BULLET_OUT, 10, screenHeight - 20, 0, 0, bulletIconSize, bulletIconSize, 16, 16);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            guiGraphics.m_280163_(HUDOverlay.UI_AURA_BULLET_MID, 10, screenHeight - 20, 0, 0, bulletIconSize, bulletIconSize, 16, 16);

            player.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                Integer type = cap.getSelectedBulletType();
                // A null selection falls back to type 1, the top row, so the selector still has a
                // position.
                int safeType = (type == null) ? 1 : type;
                ResourceLocation UI_BULLET5;
                // Input mode 1 shows the lit selector frame; any other mode shows the unlit frame
                // at the same spot.
                if (KeyInputHandler.canShoot() == 1) {
                    UI_BULLET5 = UI_SELECT_BULLET;
                } else {
                    UI_BULLET5 = UI_SELECT_BULLET_OFF;
                }
                // The selector sits 30 pixels right of the icons on the chosen row. Type 1 gives
                // screenHeight-80 and type 4 gives screenHeight-20, matching the bullet icons.
                guiGraphics.m_280163_(UI_BULLET5, 40, screenHeight - 100 + 20 * (safeType), 0, 0, bulletIconSize, bulletIconSize, 16, 16);
            });

            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                int sp = cap.getSpellPoint();
                // At most eight spell-point icons are drawn, going upward from screenHeight-140.
                // Example: sp=3 draws at screenHeight-140, -160 and -180, and values above 8 still
                // show eight.
                for (int i = 1; i <= 8; i++) {
                    if (i <= sp) {
                        guiGraphics.m_280163_(HUDOverlay.UI_SPELL_POINT, 15, screenHeight - 120 - 20 * i, 0, 0, bulletIconSize, bulletIconSize, 16, 16);
                    }
                }
            });

            // Everything until the matching pop is drawn with the pose set to 0.5, so the
            // coordinates below are in doubled units. screenWidth*2-32 therefore puts the 32-unit
            // icons at the right edge.
            poseStack.m_85836_();
            poseStack.m_85841_(0.5F, 0.5F, 1F);
            player.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {
                for (int i = 0; i < 7; i++) {

                    // Every temperament icon is drawn in this layout, one per row, 42 units apart
                    // from y=200 downward, whether its value is zero or not.
                    guiGraphics.m_280163_(UI_TEMPERAMENT.get(temperamentName[i]), screenWidth * 2 - 32, 200 + 42 * i, 0, 0, 32, 32, 32, 32);

                    int t = capT.getTemperament(i);
                    int eP = capT.getEffectTemperamentPlus(i);
                    int eM = capT.getEffectTemperamentMinus(i);
                    // The shown level is the base value plus both effect adjustments. Example: 1 +
                    // 2 + (-1) = 2.
                    int temperament = t + eP + eM;
                    // Level zero gets no arrow. Other levels are clamped to four arrows: -2 or
                    // below, -1, +1, and +2 or above. The example level 2 shows the up_plus
                    // texture.
                    if (temperament != 0) {
                        ResourceLocation UI_TEMPERAMENT_EFFECT = null;
                        if (temperament <= -2) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_DOWN_MINUS;

                        }
                        if (temperament == -1) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_DOWN;
                        }
                        if (temperament == 1) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_UP;
                        }

                        if (temperament >= 2) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_UP_PLUS;
                        }

                        if (UI_TEMPERAMENT_EFFECT != null) {
                            guiGraphics.m_280163_(UI_TEMPERAMENT_EFFECT, screenWidth * 2 - 67, 200 + 42 * i, 0, 0, 32, 32, 32, 32);
                        }
                    }
                }
            });
            // Pops back to the pose state saved before the temperament column, so the ability
            // panel's own setting does not stack onto the 0.5.
            poseStack.m_85849_();


            // The ability panel is drawn with the pose set to 0.75, so screen positions are
            // divided by 0.75 to place it. Example: screenWidth=480 gives x=640-35=605 units,
            // about 454 pixels.
            poseStack.m_85836_();
            poseStack.m_85841_(0.75F, 0.75F, 1F);
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                String soul = cap.getSoul();


                ResourceLocation UI_ABILITY = null;
                // Text colour for the cooldown numbers. The first soul gets white, the second gets
                // black, and any other soul keeps black.
                int textColor = 0x000000;
                for (int i = 0; i < 4; i++) {

                    // Slots 0..3 map to that soul's four ability textures. A soul that matches
                    // neither string leaves UI_ABILITY null, so it falls back to the plain frame
                    // below.
                    if ("Rumia".equals(soul)) {
                        textColor = 0xFFFFFFFF;
                        if (i == 0) {
                            UI_ABILITY = UI_RUMIA_DARKNESS_ROOM_ABILITY;
                        }
                        if (i == 1) {
                            UI_ABILITY = UI_RUMIA_COLLECT_DARKNESS_ABILITY;
                        }
                        if (i == 2) {
                            UI_ABILITY = UI_RUMIA_DARK_AURA_ABILITY;
                        }
                        if (i == 3) {
                            UI_ABILITY = UI_RUMIA_DARK_SIDE_ABILITY;
                        }
                    }
                    if ("Cirno".equals(soul)) {
                        textColor = 0x000000;
                        if (i == 0) {
                            UI_ABILITY = UI_CIRNO_COOLING_ABILITY;
                        }
                        if (i == 1) {
                            UI_ABILITY = UI_CIRNO_FREEZE_ABILITY;
                        }
                        if (i == 2) {
                            UI_ABILITY = UI_CIRNO_ICE_FIELD_ABILITY;
                        }
                        if (i == 3) {
                            UI_ABILITY = UI_CIRNO_PROTECT_FIRE_ABILITY;
                        }
                    }
                    if (UI_ABILITY == null) {
                        UI_ABILITY = UI_FRAME_ABILITY;
                    }
                    if (UI_ABILITY != null) {
                        guiGraphics.m_280163_(UI_ABILITY, (int) (screenWidth / 0.75) - 35, (int) ((screenHeight - 110) / 0.75) + 35 * i, 0, 0, 32, 32, 32, 32);
                    }
                    // Cleared so the next slot picks its own texture instead of reusing this
                    // slot's.
                    UI_ABILITY = null;

                    // Copied into a local because the lambda below can only capture effectively
                    // final variables, and the loop counter changes.
                    int number = i;
                    player.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(capT -> {
                        int type = capT.getType();
                        ResourceLocation UI_SELECT;
                        // Mode 3 lights the selection frame; any other mode shows the unlit frame.
                        if (KeyInputHandler.canShoot() == 3) {
                            UI_SELECT = UI_FRAME_SELECT_ABILITY;
                        } else {
                            UI_SELECT = UI_FRAME_SELECT_OFF_ABILITY;
                        }
                        // The capability's type is 1-based and the slot index is 0-based, so type
                        // 1 outlines slot 0. A type outside 1..4 outlines no slot.
                        if (type - 1 == number) {
                            guiGraphics.m_280163_(UI_SELECT, (int) (screenWidth / 0.75) - 35, (int) ((screenHeight - 110) / 0.75) + 35 * number, 0, 0, 32, 32, 32, 32);
                        }

                    });

                    Font font = mc.f_91062_;
                    if (cooldown1 > 0) {
                        // The number is the counter divided by 20 and rounded up, so 25 shows 2,
                        // 20 shows 1, and 1 shows 1. The four counters are stacked 35 units apart,
                        // matching the icon rows.
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown1 / 20.0)), (int) (screenWidth / 0.75) - 29, (int) ((screenHeight - 95) / 0.75), textColor, false);
                    }
                    if (cooldown2 > 0) {
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown2 / 20.0)), (int) (screenWidth / 0.75) - 29, (int) ((screenHeight - 95) / 0.75) + 35, textColor, false);
                    }
                    if (cooldown3 > 0) {
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown3 / 20.0)), (int) (screenWidth / 0.75) - 29, (int) ((screenHeight - 95) / 0.75) + 70, textColor, false);
                    }
                    if (cooldown4 > 0) {
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown4 / 20.0)), (int) (screenWidth / 0.75) - 29, (int) ((screenHeight - 95) / 0.75) + 105, textColor, false);
                    }
                }
            });
            poseStack.m_85849_();

        } else {
            // Compact layout: only the selected bullet type is drawn, at the bottom-left corner,
            // with the same tint-then-white layering as the full column.
            player.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                int type = cap.getSelectedBulletType();
                ResourceLocation UI_BULLET_D = null;
                ResourceLocation UI_BULLET_C = null;
                // Stored for onRenderGuiOverlay, which draws a single power-type marker for this
                // type.
                HUDOverlay.bulletType = type;
                if (type == 1) {
                    UI_BULLET_D = HUDOverlay.UI_SMALL_BULLET_MID;
                    UI_BULLET_C = HUDOverlay.UI_SMALL_BULLET_OUT;
                }
                if (type == 2) {
                    UI_BULLET_D = HUDOverlay.UI_NORMAL_BULLET_MID;
                    UI_BULLET_C = HUDOverlay.UI_NORMAL_BULLET_OUT;
                }
                // Type 3 tints the MID texture and overlays OUT, the same reversed pairing the
                // full column uses for the big bullet.
                if (type == 3) {
                    UI_BULLET_D = HUDOverlay.UI_BIG_BULLET_OUT;
                    UI_BULLET_C = HUDOverlay.UI_BIG_BULLET_MID;
                }
                if (type == 4) {
                    UI_BULLET_D = HUDOverlay.UI_AURA_BULLET_MID;
                    UI_BULLET_C = HUDOverlay.UI_AURA_BULLET_OUT;
                }

                // A type outside 1..4 leaves both textures null and draws nothing, which also
                // avoids indexing the tint arrays with it.
                if (UI_BULLET_D != null && UI_BULLET_C != null) {
                    // Tint arrays are 0-based, so type 2 reads index 1.
                    float r = HUDOverlay.red[type - 1];
                    float g = HUDOverlay.green[type - 1];
                    float b = HUDOverlay.blue[type - 1];
                    RenderSystem.setShaderColor(r, g, b, 1.0f);
                    guiGraphics.m_280163_(UI_BULLET_C, 10, screenHeight - 20, 0, 0, 16, 16, 16, 16);
                    RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                    guiGraphics.m_280163_(UI_BULLET_D, 10, screenHeight - 20, 0, 0, 16, 16, 16, 16);
                    // This return only exits the lambda; the rest of the handler still runs.
                    return;
                }
            });

            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                Font font = mc.f_91062_;

                int sp = cap.getSpellPoint();
                // Instead of a column of icons, the compact layout draws one spell-point icon with
                // the count written beside it.
                guiGraphics.m_280163_(HUDOverlay.UI_SPELL_POINT, 40, screenHeight - 20, 0, 0, 16, 16, 16, 16);
                event.getGuiGraphics().m_280056_(font, "× " + sp, 58, screenHeight - 16, 0xFFFFFFFF, false);

            });


            // Compact temperament row at the pose setting of 0.5: only nonzero levels are drawn,
            // packed from the right edge toward the left.
            poseStack.m_85836_();
            poseStack.m_85841_(0.5F, 0.5F, 1F);
            player.getCapability(TemperamentCapability.INSTANCE).ifPresent(capT -> {

                // count advances only when a temperament is drawn, so the icons have no gaps.
                // Example: if only indices 2 and 5 are nonzero, they take the first and second
                // positions from the right.
                int count = 0;
                for (int i = 0; i < 7; i++) {
                    int t = capT.getTemperament(i);
                    int eP = capT.getEffectTemperamentPlus(i);
                    int eM = capT.getEffectTemperamentMinus(i);
                    int temperament = t + eP + eM;
                    if (temperament != 0) {
                        // (screenHeight-20)*2 in doubled units is screenHeight-20 on screen, level
                        // with the bottom-row icons.
                        guiGraphics.m_280163_(UI_TEMPERAMENT.get(temperamentName[i]), screenWidth * 2 - 40 - 40 * count, (screenHeight - 20) * 2, 0, 0, 32, 32, 32, 32);
                        ResourceLocation UI_TEMPERAMENT_EFFECT = null;
                        if (temperament <= -2) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_DOWN_MINUS;

                        }
                        if (temperament == -1) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_DOWN;
                        }
                        if (temperament == 1) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_UP;
                        }

                        if (temperament >= 2) {
                            UI_TEMPERAMENT_EFFECT = HUDOverlay.UI_TEMPERAMENT_EFFECT_UP_PLUS;
                        }

                        if (UI_TEMPERAMENT_EFFECT != null) {
                            // The arrow sits 40 units, about 20 pixels, above its temperament
                            // icon.
                            guiGraphics.m_280163_(UI_TEMPERAMENT_EFFECT, screenWidth * 2 - 40 - 40 * count, (screenHeight - 20) * 2 - 40, 0, 0, 32, 32, 32, 32);
                        }
                        count += 1;
                    }
                }
            });
            poseStack.m_85849_();

            poseStack.m_85836_();
            poseStack.m_85841_(0.75F, 0.75F, 1F);
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                String soul = cap.getSoul();


                ResourceLocation UI_ABILITY = null;
                int textColor = 0x000000;
                for (int i = 0; i < 4; i++) {

                    if ("Rumia".equals(soul)) {
                        textColor = 0xFFFFFFFF;
                        if (i == 0) {
                            UI_ABILITY = UI_RUMIA_DARKNESS_ROOM_ABILITY;
                        }
                        if (i == 1) {
                            UI_ABILITY = UI_RUMIA_COLLECT_DARKNESS_ABILITY;
                        }
                        if (i == 2) {
                            UI_ABILITY = UI_RUMIA_DARK_AURA_ABILITY;
                        }
                        if (i == 3) {
                            UI_ABILITY = UI_RUMIA_DARK_SIDE_ABILITY;
                        }
                    }
                    if ("Cirno".equals(soul)) {
                        textColor = 0x000000;
                        if (i == 0) {
                            UI_ABILITY = UI_CIRNO_COOLING_ABILITY;
                        }
                        if (i == 1) {
                            UI_ABILITY = UI_CIRNO_FREEZE_ABILITY;
                        }
                        if (i == 2) {
                            UI_ABILITY = UI_CIRNO_ICE_FIELD_ABILITY;
                        }
                        if (i == 3) {
                            UI_ABILITY = UI_CIRNO_PROTECT_FIRE_ABILITY;
                        }
                    }
                    if (UI_ABILITY == null) {
                        UI_ABILITY = UI_FRAME_ABILITY;
                    }
                    if (UI_ABILITY != null) {
                        // The compact ability row runs left to right from x=60 units, 35 units per
                        // slot, above the bottom strip.
                        guiGraphics.m_280163_(UI_ABILITY, 60 + 35 * i, (int) ((screenHeight - 60) / 0.75), 0, 0, 32, 32, 32, 32);
                    }
                    UI_ABILITY = null;

                    int number = i;
                    player.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(capT -> {
                        int type = capT.getType();
                        ResourceLocation UI_SELECT;
                        if (KeyInputHandler.canShoot() == 3) {
                            UI_SELECT = UI_FRAME_SELECT_ABILITY;
                        } else {
                            UI_SELECT = UI_FRAME_SELECT_OFF_ABILITY;
                        }
                        if (type - 1 == number) {
                            guiGraphics.m_280163_(UI_SELECT, 60 + 35 * number, (int) ((screenHeight - 60) / 0.75), 0, 0, 32, 32, 32, 32);
                        }

                    });


                    Font font = mc.f_91062_;
                    if (cooldown1 > 0) {
                        // The x values 66, 101, 136 and 171 step by 35 to line up with the four
                        // ability icons in this row.
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown1 / 20.0)), 66, (int) ((screenHeight - 45) / 0.75), textColor, false);
                    }
                    if (cooldown2 > 0) {
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown2 / 20.0)), 101, (int) ((screenHeight - 45) / 0.75), textColor, false);
                    }
                    if (cooldown3 > 0) {
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown3 / 20.0)), 136, (int) ((screenHeight - 45) / 0.75), textColor, false);
                    }
                    if (cooldown4 > 0) {
                        event.getGuiGraphics().m_280056_(font, Integer.toString((int) Math.ceil(cooldown4 / 20.0)), 171, (int) ((screenHeight - 45) / 0.75), textColor, false);
                    }

                }

            });
            poseStack.m_85849_();
        }

        // Badge and spell-card disc share one column. The compact layout moves them up from the
        // bottom, and the full layout pins them to the top left.
        int badgeX = 10;
        int badgeY, spellY;

        if (compuctUI) {
            badgeY = screenHeight - 60;
            spellY = screenHeight - 92;
        } else {
            badgeY = 10;
            spellY = 42;
        }
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
            String soul = cap.getSoul();
            if ("Rumia".equals(soul)) {
                guiGraphics.m_280163_(HUDOverlay.UI_RUMIA_BADGE, badgeX, badgeY, 0, 0, 32, 32, 32, 32);
            }
            if ("Cirno".equals(soul)) {
                guiGraphics.m_280163_(HUDOverlay.UI_CIRNO_BADGE, badgeX, badgeY, 0, 0, 32, 32, 32, 32);
            }
            if ("Reimu".equals(soul)) {
                guiGraphics.m_280163_(HUDOverlay.UI_REIMU_BADGE, badgeX, badgeY, 0, 0, 32, 32, 32, 32);
            }
            // The disc is drawn first, and the card icon, if found, is drawn over it at the same
            // spot.
            guiGraphics.m_280163_(HUDOverlay.UI_SPELL_DISC, badgeX, spellY, 0, 0, 32, 32, 32, 32);

            // The name comes from the soul and the current spell slot. It also keys UI_SPELL.
            String spellName = SpellcardData.getSpellCardName(soul, cap.getSpellSlot());
            ResourceLocation UI_SPELL_CARD = null;
            if (!"".equals(spellName)) {
                UI_SPELL_CARD = HUDOverlay.UI_SPELL.get(spellName);
            }
            if (UI_SPELL_CARD != null) {
                guiGraphics.m_280163_(UI_SPELL_CARD, badgeX, spellY, 0, 0, 32, 32, 32, 32);

            }
            // In input mode 2, a second disc is drawn rotating over the first.
            if (KeyInputHandler.canShoot() == 2) {

                // The angle is the level's counter taken modulo 360 and multiplied by 4. Example:
                // 100 gives 400 and 359 gives 1436, and the value drops back toward 0 each time
                // the counter passes a multiple of 360.
                float angle = Minecraft.m_91087_().f_91073_.m_46467_() % 360 * 4;

// 1. 現在のPoseStackを退避
                poseStack.m_85836_();

// 2. 中心座標で回転
                poseStack.m_252880_(badgeX + 16, spellY + 16, 0);
                // Rotating after moving the origin to the disc centre makes the texture spin about
                // its own middle rather than about the screen corner.
                poseStack.m_252781_(Axis.f_252403_.m_252977_(angle));
                // Moving back by half the 32-pixel size means that drawing at 0,0 covers the same
                // square as the still disc.
                poseStack.m_252880_(-16, -16, 0);

// 3. 描画して最後に必ず poseStack.popPose()
                guiGraphics.m_280163_(UI_SPELL_DISC, 0, 0, 0, 0, 32, 32, 32, 32);

                // Restores the pose so the rotation does not carry into later HUD elements.
                poseStack.m_85849_();
            }
        });

    }

    /**
     * Draws the vertical gauges, the bullet power-type markers, the status gauge and, in the
     * compact layout, the mode, ability and spell-card text lines. It shares the boss-bar filter
     * with onRenderGui and reads the compuctUI and bulletType values that handler last stored.
     */
    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        if (event.getOverlay() != VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        // Both capabilities are needed: one supplies the current power and the other supplies the
        // maximum, read as status index 7.
        player.getCapability(MagicalPowerCapability.INSTANCE).ifPresent(cap -> {
            player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(capPS -> {
                int mp = cap.getMagicalPower();
                int mpMax = capPS.getStatus(7);
                GuiGraphics guiGraphics = event.getGuiGraphics();
                Window window = mc.m_91268_();
                int screenHeight = window.m_85446_();

                // The full layout uses a 5-pixel-wide bar, 100 pixels tall, rising from 4 pixels
                // above the bottom. The compact layout narrows it to 3 pixels and moves it to x=6.
                int x = 3, y = screenHeight - 4, width = 5, height = 100;
                if (compuctUI) {
                    x = 6;
                    width = 3;
                }
                // In the compact layout the bar is hidden once the power reaches its maximum; the
                // full layout always shows it.
                if (!compuctUI || mp < mpMax) {
                    guiGraphics.m_280509_(x, y, x + width, y - height, 0xFF555555); // 背景（濃いグレー）
                    // The fill is capped at the full height. Example: mp=30 and mpMax=120 give 25
                    // pixels, and mp above mpMax still gives 100.
                    int barHeight = (int) (Math.min((double) mp / mpMax, 1) * height);
                    guiGraphics.m_280509_(x, y, x + width, y - barHeight, 0xFF800080); // 紫ゲージ


                    // The cost overlay uses the cost of the currently selected bullet type. Types
                    // outside 1..4 leave the cost at 0, so no overlay is drawn.
                    int needMP = 0;
                    if (KeyInputHandler.bulletType() == 1) {
                        needMP = ShootBulletPacket.mpCost1;
                    }
                    if (KeyInputHandler.bulletType() == 2) {
                        needMP = ShootBulletPacket.mpCost2;
                    }
                    if (KeyInputHandler.bulletType() == 3) {
                        needMP = ShootBulletPacket.mpCost3;
                    }
                    if (KeyInputHandler.bulletType() == 4) {
                        needMP = ShootBulletPacket.mpCost4;
                    }

                    // Example: a cost of 12 with mpMax=120 gives a 10-pixel translucent red band
                    // from the bottom, showing how much one shot takes.
                    int barMpHeight = (int) ((double) needMP / mpMax * height);
                    guiGraphics.m_280509_(x, y, x + width, y - barMpHeight, 0x40FF0000); // 消費MP（半透明の赤）
                }
            });
        });

        // Draws a 5-pixel marker beside each bullet icon: white when that type's power-type string
        // equals the compared literal, black otherwise.
        player.getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(cap -> {

            Window window = mc.m_91268_();
            int screenHeight = window.m_85446_();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            if (!compuctUI) {
                for (int i = 0; i < 4; i++) {
                    String type = cap.getBulletPowerType(i);
                    // Each marker spans from screenHeight-80+20i to screenHeight-64+20i, the same
                    // 16-pixel rows as the bullet icons.
                    if ("陽気".equals(type)) {
                        guiGraphics.m_280509_(30, screenHeight - 64 + 20 * i, 35, screenHeight - 80 + 20 * i, 0xFFFFFFFF); // 背景（白）
                    } else {
                        guiGraphics.m_280509_(30, screenHeight - 64 + 20 * i, 35, screenHeight - 80 + 20 * i, 0xFF000000); // 背景（黒）
                    }
                }
            } else {
                // The compact layout shows only the selected type's marker. bulletType is 1-based,
                // so one is subtracted to index the capability.
                String type = cap.getBulletPowerType(HUDOverlay.bulletType - 1);
                if ("陽気".equals(type)) {
                    guiGraphics.m_280509_(30, screenHeight - 4, 35, screenHeight - 20, 0xFFFFFFFF); // 背景（白）
                } else {
                    guiGraphics.m_280509_(30, screenHeight - 4, 35, screenHeight - 20, 0xFF000000); // 背景（黒）
                }
            }
        });


        // スペルゲージ
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
            // Spell gauge: a 160-pixel bar whose top is at screenHeight-120 in the full layout. In
            // the compact layout it moves to the left edge at the bottom and hides while the gauge
            // is zero.
            int sg = cap.getSpellGauge();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            Window window = mc.m_91268_();
            int screenHeight = window.m_85446_();

            int x = 3, y = screenHeight - 120, width = 5, height = 160;
            if (compuctUI) {
                x = 1;
                y = screenHeight - 4;
                width = 3;
                height = 160;
            }
            if (!compuctUI || sg != 0) {
                guiGraphics.m_280509_(x, y, x + width, y - height, 0xFF2E6B32); // 背景（濃い緑）
                // The gauge is scaled against 600. Example: sg=300 gives 80 pixels, half the bar.
                int barHeight = (int) (sg / 600.0 * height);
                // The fill is drawn in a brighter green while ZenlaFen_Events.useSpell() reports
                // true.
                guiGraphics.m_280509_(x, y, x + width, y - barHeight, ZenlaFen_Events.useSpell() ? 0xFF28C532 : 0xFF1B8622); // 緑ゲージ

            }

            // Point bar beside the spell gauge, scaled against 100. Example: p=50 fills 80 of the
            // 160 pixels.
            int p = cap.getPoint();
            x = 10;
            y = screenHeight - 120;
            width = 3;
            height = 160;
            if (compuctUI) {
                x = 4;
                y = screenHeight - 4;
                width = 2;
                height = 160;
            }
            // Any change in the point value restarts the visibility counter.
            if (beforeP != p) {
                beforePTime = 0;
            }
            // In the compact layout the bar shows only while beforePTime is below 20; in the full
            // layout it always shows.
            if (!compuctUI || beforePTime < 20) {
                guiGraphics.m_280509_(x, y, x + width, y - height, 0xFF350000); // 背景（暗い赤）
                int barHeight = (int) (p / 100.0 * height);

                guiGraphics.m_280509_(x, y, x + width, y - barHeight, 0xFFFF0000); // 赤ゲージ

                // beforeP is updated only in the compact layout, so change detection compares
                // against the last compact frame.
                if (compuctUI) {
                    beforeP = p;
                }
            }
        });

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        GuiGraphics guiGraphics = event.getGuiGraphics();
        PoseStack poseStack = guiGraphics.m_280168_();

        int x = screenWidth / 2, y;
        // HP/XPゲージ
        if (!compuctUI) {
            // HP/XPゲージ
            y = 0;
            // The full layout draws the gauge frame in the top-right corner, then overlays two
            // translucent rectangles and the value text.
            guiGraphics.m_280163_(UI_XP_GAGE, screenWidth - 64, y, 0, 0, 64, 64, 64, 64);

            player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                Font font = mc.f_91062_;

                int s0 = cap.getStatus(0);
                int s2 = cap.getStatus(2);

                // The first translucent layer shades the whole 64x64 area.
                guiGraphics.m_280509_(screenWidth - 64, 0, screenWidth, 64, 0x40000000);//背景

                // The second layer darkens the part above the filled fraction. The multiplication
                // comes before the division so integer maths keeps the precision. Example: s0=15
                // and s2=20 give 64-48=16, so the top 16 rows get double shading.
                guiGraphics.m_280509_(screenWidth - 64, 0, screenWidth, 64 - 64 * s0 / s2, 0x40000000);//中身


                String text = s0 + "/" + s2;
                int textWidth = font.m_92895_(text);
                int color = 0xFFFFFFFF;
                event.getGuiGraphics().m_280056_(font, text, screenWidth - 32 - textWidth / 2, 30, color, false);
            });
        } else {
            player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                Font font = mc.f_91062_;

                int s0 = cap.getStatus(0);
                int s2 = cap.getStatus(2);

                // The compact layout draws a 70-by-16 strip at x 80..150: white, then shaded.
                guiGraphics.m_280509_(80, screenHeight - 4, 150, screenHeight - 20, 0xFFFFFFFF);//背景
                guiGraphics.m_280509_(80, screenHeight - 4, 150, screenHeight - 20, 0x40000000);//背景

                // The darker band covers the unfilled fraction from the left. Example: s0=15 and
                // s2=20 give 150-52=98, so x 80..98 is darkened.
                guiGraphics.m_280509_(80, screenHeight - 4, 150 - 70 * s0 / s2, screenHeight - 20, 0x40000000);//中身


                String text = s0 + "/" + s2;
                int textWidth = font.m_92895_(text);
                int color = 0xFFFFFFFF;
                event.getGuiGraphics().m_280056_(font, text, 115 - textWidth / 2, screenHeight - 15, color, false);
            });
        }


        // The compact layout adds text lines above the bottom strip. The input mode label sits at
        // screenHeight-30, and modes outside 1..4 draw an empty string.
        if (compuctUI) {
            Font font = mc.f_91062_;
            String text = "";
            if (KeyInputHandler.canShoot() == 1) {
                text = HUDOverlay.TEXT_MODE.getString() + " " + HUDOverlay.TEXT_SHOOT_BULLET.getString();
            }
            if (KeyInputHandler.canShoot() == 2) {
                text = HUDOverlay.TEXT_MODE.getString() + " " + HUDOverlay.TEXT_USE_SPELL_CARD.getString();
            }
            if (KeyInputHandler.canShoot() == 3) {
                text = HUDOverlay.TEXT_MODE.getString() + " " + HUDOverlay.TEXT_USE_TACTICAL_ABILITY.getString();
            }

            if (KeyInputHandler.canShoot() == 4) {
                text = HUDOverlay.TEXT_MODE.getString() + " " + HUDOverlay.TEXT_OFF.getString();
            }
            event.getGuiGraphics().m_280056_(font, text, 50, screenHeight - 30, 0xFFFFFFFF, false);
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                String soul = cap.getSoul();
                player.getCapability(TacticalAbilityTypeCapability.INSTANCE).ifPresent(capT -> {
                    int type = capT.getType();
                    // The ability name depends on both the soul and the 1-based type. Any other
                    // combination draws an empty line at screenHeight-70.
                    String textA = "";
                    if ("Rumia".equals(soul)) {
                        if (type == 1) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_RUMIA_DARKNESS_ROOM.getString();
                        }
                        if (type == 2) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_RUMIA_COLLECT_DARKNESS.getString();
                        }
                        if (type == 3) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_RUMIA_DARK_AURA.getString();
                        }
                        if (type == 4) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_RUMIA_DARK_SIDE.getString();
                        }
                    }
                    if ("Cirno".equals(soul)) {

                        if (type == 1) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_CIRNO_COOLING.getString();
                        }
                        if (type == 2) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_CIRNO_FREEZE.getString();
                        }
                        if (type == 3) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_CIRNO_ICE_FIELD.getString();
                        }
                        if (type == 4) {
                            textA = HUDOverlay.TEXT_TACTICAL_ABILITY.getString() + " " + HUDOverlay.TEXT_CIRNO_PROTECT_FIRE.getString();
                        }
                    }
                    event.getGuiGraphics().m_280056_(font, textA, 50, screenHeight - 70, 0xFFFFFFFF, false);
                });

                // Only a non-empty card name is drawn. Its display text comes from SpellcardData's
                // cached component, placed at screenHeight-85 after the spell-card prefix.
                String spellName = SpellcardData.getSpellCardName(soul, cap.getSpellSlot());
                if (!"".equals(spellName)) {
                    Component comp = SpellcardData.getCachedComponent(spellName);
                    event.getGuiGraphics().m_280056_(font, HUDOverlay.TEXT_SPELL_CARD.getString() + " " + comp.getString(), 50, screenHeight - 85, 0xFFFFFFFF, false);
                }
            });
        }
    }
}
