/*
 * Draws a centred, read-only panel that describes the bullets of one spell card, chosen by the
 * shared static PageName. Each frame, the render method recomputes the panel bounds from the
 * current screen size and paints the background and heading. Then, if the local player exists and
 * has the spell point capability, it draws the rows for the matching page. Each row pairs a tinted
 * bullet icon with a power label, whose text and colour come from two small lookups, and a
 * half-scale temperament icon picked by name. Colours, temperaments and powers are read from
 * SpellcardData into fields when the class or screen is created, and getColor turns each
 * "#"-prefixed hex colour into channel values for the shader tint.
 */
package com.zenlafen.zenlafen_mod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.ISpellPoint;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SpellCardScreen extends Screen {
    /**
     * Page selector read on every frame and shared by all instances because it is static; this
     * class never changes it after initialising it. The default "Top" matches none of the page
     * branches in the render method, so only the panel and the headings appear until it holds one
     * of the listed page names.
     */
    public static String  PageName = "Top";
    /**
     * Panel texture, drawn at 192 by 256 from its top-left corner.
     */
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zenlafen", "textures/gui/spell_card_menu.png");
    /**
     * Each bullet shape has an outer image, tinted with the bullet colour, and a mid image drawn
     * over it without tint.
     */
    private static final ResourceLocation BG_BULLET_SMALL_M = new ResourceLocation("zenlafen", "textures/gui/small_bullet_mid.png");
    private static final ResourceLocation BG_BULLET_SMALL_O = new ResourceLocation("zenlafen", "textures/gui/small_bullet_out.png");
    private static final ResourceLocation BG_BULLET_NORMAL_M = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_mid.png");
    private static final ResourceLocation BG_BULLET_NORMAL_O = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_out.png");
    private static final ResourceLocation BG_BULLET_BIG_M = new ResourceLocation("zenlafen", "textures/gui/big_bullet_mid.png");
    private static final ResourceLocation BG_BULLET_BIG_O = new ResourceLocation("zenlafen", "textures/gui/big_bullet_out.png");
    private static final ResourceLocation BG_BULLET_AURA_M = new ResourceLocation("zenlafen", "textures/gui/aura_bullet_mid.png");
    private static final ResourceLocation BG_BULLET_AURA_O = new ResourceLocation("zenlafen", "textures/gui/aura_bullet_out.png");
    private static final ResourceLocation BG_BULLET_RICE_M = new ResourceLocation("zenlafen", "textures/gui/rice_bullet_mid.png");
    private static final ResourceLocation BG_BULLET_RICE_O = new ResourceLocation("zenlafen", "textures/gui/rice_bullet_out.png");
    /**
     * These two reuse the normal bullet image files rather than files of their own.
     */
    private static final ResourceLocation BG_BULLET_PEERLESS_SEAL_M = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_mid.png");
    private static final ResourceLocation BG_BULLET_PEERLESS_SEAL_O = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_out.png");
    private static final ResourceLocation BG_NORMAL_LASER = new ResourceLocation("zenlafen", "textures/gui/normal_laser.png");

    /**
     * Temperament icons; renderTemperament chooses one by name and falls back to BG_MU for any
     * name it does not list.
     */
    private static final ResourceLocation BG_MU = new ResourceLocation("zenlafen", "textures/gui/mu.png");
    private static final ResourceLocation BG_NITI = new ResourceLocation("zenlafen", "textures/gui/niti.png");
    private static final ResourceLocation BG_GETU = new ResourceLocation("zenlafen", "textures/gui/getu.png");
    private static final ResourceLocation BG_KA = new ResourceLocation("zenlafen", "textures/gui/ka.png");
    private static final ResourceLocation BG_SUI = new ResourceLocation("zenlafen", "textures/gui/sui.png");
    private static final ResourceLocation BG_MOKU = new ResourceLocation("zenlafen", "textures/gui/moku.png");
    private static final ResourceLocation BG_KIN = new ResourceLocation("zenlafen", "textures/gui/kin.png");
    private static final ResourceLocation BG_DO = new ResourceLocation("zenlafen", "textures/gui/do.png");

    /**
     * Panel size in GUI pixels; render centres a box of this size and draws the background texture
     * at exactly this size.
     */
    private final int imageWidth = 192;
    private final int imageHeight = 256;
    /**
     * Panel bounds, recomputed at the start of every render call from the current screen size, so
     * resizing needs no other handling. renderPower reads x and y, so it only gives correct
     * positions after those assignments have run in the same frame.
     */
    private int x;
    private int xe;
    private int y;
    private int ye;
    /**
     * Vertical shift added to each row so the first row sits below the page heading at y + 25.
     * renderPower keeps its own local copy of the same value, so the two must change together.
     */
    private final int yR = 35;

    /**
     * These groups are static, so they are read once when the class is initialised; the groups
     * below are instance fields and are read again for each new screen. Each group calls bullet
     * three times with the same name to take the colour, temperament and power of one bullet.
     */
    private static final String peerless_seal_magenta_bullet_color = SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").color;
    private static final String peerless_seal_magenta_bullet_temperament = SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").temperament;
    private static final String peerless_seal_magenta_bullet_power = SpellcardData.PEERLESS_SEAL.bullet("magenta_bullet").power;
    private static final String peerless_seal_yellow_bullet_color = SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").color;
    private static final String peerless_seal_yellow_bullet_temperament = SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").temperament;
    private static final String peerless_seal_yellow_bullet_power = SpellcardData.PEERLESS_SEAL.bullet("yellow_bullet").power;
    private static final String peerless_seal_cyan_bullet_color = SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").color;
    private static final String peerless_seal_cyan_bullet_temperament = SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").temperament;
    private static final String peerless_seal_cyan_bullet_power = SpellcardData.PEERLESS_SEAL.bullet("cyan_bullet").power;

    /**
     * Colour strings must be six hex digits without a leading "#", because the render method
     * prepends "#" and getColor reads the characters after it.
     */
    private final String night_birds_blue_bullet_color = SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").color;
    private final String night_birds_blue_bullet_temperament = SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").temperament;
    private final String night_birds_blue_bullet_power = SpellcardData.NIGHT_BIRDS.bullet("blue_bullet").power;
    private final String night_birds_cyan_bullet_color = SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").color;
    private final String night_birds_cyan_bullet_temperament = SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").temperament;
    private final String night_birds_cyan_bullet_power = SpellcardData.NIGHT_BIRDS.bullet("cyan_bullet").power;

    private final String rice_cyan_bullet_color = SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").color;
    private final String rice_cyan_bullet_temperament = SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").temperament;
    private final String rice_cyan_bullet_power = SpellcardData.DEMARCATION.bullet("rice_cyan_bullet").power;
    private final String rice_green_bullet_color = SpellcardData.DEMARCATION.bullet("rice_green_bullet").color;
    private final String rice_green_bullet_temperament = SpellcardData.DEMARCATION.bullet("rice_green_bullet").temperament;
    private final String rice_green_bullet_power = SpellcardData.DEMARCATION.bullet("rice_green_bullet").power;
    private final String aura_blue_bullet_color = SpellcardData.DEMARCATION.bullet("aura_blue_bullet").color;
    private final String aura_blue_bullet_temperament = SpellcardData.DEMARCATION.bullet("aura_blue_bullet").temperament;
    private final String aura_blue_bullet_power = SpellcardData.DEMARCATION.bullet("aura_blue_bullet").power;

    private final String moonlight_ray_cyan_bullet_color = SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").color;
    private final String moonlight_ray_cyan_bullet_temperament = SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").temperament;
    private final String moonlight_ray_cyan_bullet_power = SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").power;
    private final String moonlight_ray_cyan_laser_color = SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").color;
    private final String moonlight_ray_cyan_laser_temperament = SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").temperament;
    private final String moonlight_ray_cyan_laser_power = SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").power;

    private final String perfect_freeze_blue_bullet_color = SpellcardData.PERFECT_FREEZE.bullet("blue_bullet").color;
    private final String perfect_freeze_blue_bullet_temperament = SpellcardData.PERFECT_FREEZE.bullet("blue_bullet").temperament;
    private final String perfect_freeze_blue_bullet_power = SpellcardData.PERFECT_FREEZE.bullet("blue_bullet").power;
    private final String perfect_freeze_red_bullet_color = SpellcardData.PERFECT_FREEZE.bullet("red_bullet").color;
    private final String perfect_freeze_red_bullet_temperament = SpellcardData.PERFECT_FREEZE.bullet("red_bullet").temperament;
    private final String perfect_freeze_red_bullet_power = SpellcardData.PERFECT_FREEZE.bullet("red_bullet").power;
    private final String perfect_freeze_green_bullet_color = SpellcardData.PERFECT_FREEZE.bullet("green_bullet").color;
    private final String perfect_freeze_green_bullet_temperament = SpellcardData.PERFECT_FREEZE.bullet("green_bullet").temperament;
    private final String perfect_freeze_green_bullet_power = SpellcardData.PERFECT_FREEZE.bullet("green_bullet").power;
    private final String perfect_freeze_yellow_bullet_color = SpellcardData.PERFECT_FREEZE.bullet("yellow_bullet").color;
    private final String perfect_freeze_yellow_bullet_temperament = SpellcardData.PERFECT_FREEZE.bullet("yellow_bullet").temperament;
    private final String perfect_freeze_yellow_bullet_power = SpellcardData.PERFECT_FREEZE.bullet("yellow_bullet").power;
    private final String perfect_freeze_orange_bullet_color = SpellcardData.PERFECT_FREEZE.bullet("orange_bullet").color;
    private final String perfect_freeze_orange_bullet_temperament = SpellcardData.PERFECT_FREEZE.bullet("orange_bullet").temperament;
    private final String perfect_freeze_orange_bullet_power = SpellcardData.PERFECT_FREEZE.bullet("orange_bullet").power;

    /**
     * The title given to the base screen is a literal and is separate from the "Spell Card
     * Information" heading drawn each frame.
     */
    public SpellCardScreen() {
        super(Component.m_237113_("Spell Card"));
    }

    /**
     * Turns a power value into the suffix of a translation key: "陰気" gives "dark" and "陽気" gives
     * "light". Any other value, null included, matches neither check, and the initial value is
     * returned unchanged.
     */
    private String powerTras(String power) {
        String powerTex = "";
        if ("陰気".equals(power)) {
            powerTex = "dark";
        }
        if ("陽気".equals(power)) {
            powerTex = "light";
        }
        return powerTex;
    }

    /**
     * Picks the text colour for a power label: white for "陽気", and black for "陰気" and for anything
     * else, including null, because the default and the "陰気" branch give the same value.
     */
    private int powerCol(String power) {
        int powerColor = 0x000000;  // default to black
        if ("陰気".equals(power)) {
            powerColor = 0x000000;  // black
        }
        if ("陽気".equals(power)) {
            powerColor = 0xFFFFFF;  // white
        }
        return powerColor;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Read before anything is drawn but only checked after the panel and heading, so those
        // still appear when no player exists.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Runs before the panel texture, so the panel and all text are drawn over whatever it
        // paints.
        m_280273_(graphics);
        // GUIのサイズと位置を設定
        x = (this.f_96543_ - imageWidth) / 2;
        xe = (this.f_96543_ + imageWidth) / 2;
        y = (this.f_96544_ - imageHeight) / 2;
        ye = (this.f_96544_ + imageHeight) / 2;


        // テクスチャを設定
        RenderSystem.setShaderTexture(0, BG_TEXTURE);

        // テクスチャを描画
        graphics.m_280218_(BG_TEXTURE, x, y, 0, 0, imageWidth, imageHeight);

        // テキストを描画
        graphics.m_280137_(this.f_96547_, "Spell Card Information", this.f_96543_ / 2, y + 10, 0xFFFFFF);
        // A missing player ends the frame here, which also skips the base-class rendering at the
        // end of the method.
        if (player == null) {
            return;
        }
        // capability内の変数を取得
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
            cap.getSoul();
            // 今のページがpeerless_sealなら、そのページの要素を追加で表示
            if ("peerless_seal".equals(PageName)) {
                graphics.m_280653_(this.f_96547_, Component.m_237115_("spell_card.zenlafen.peerless_seal"), this.f_96543_ / 2, y + 25, 0xFFFFFF);
                // The colour fields hold bare hex digits, so "#" is added here to match the format
                // getColor parses.
                renderPeerlessSealBullet(graphics, x - 8 + 20, y - 8 + 12 + yR, "#" + peerless_seal_magenta_bullet_color);
                // Only the row offset is passed; renderPower adds the panel top and yR itself, so
                // this value must match the offset used for the icon on the same row.
                renderPower(graphics, 12, peerless_seal_magenta_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 12 + yR, peerless_seal_magenta_bullet_temperament);
                renderPeerlessSealBullet(graphics, x - 8 + 20, y - 8 + 32 + yR, "#" + peerless_seal_yellow_bullet_color);
                renderPower(graphics, 32, peerless_seal_yellow_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 32 + yR, peerless_seal_yellow_bullet_temperament);
                renderPeerlessSealBullet(graphics, x - 8 + 20, y - 8 + 52 + yR, "#" + peerless_seal_cyan_bullet_color);
                renderPower(graphics, 52, peerless_seal_cyan_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 52 + yR, peerless_seal_cyan_bullet_temperament);
            }
            // Each page test is a separate if rather than an else chain, but PageName can equal at
            // most one of these distinct names, so at most one page is drawn per frame.
            if ("night_birds".equals(PageName)) {
                graphics.m_280653_(this.f_96547_, Component.m_237115_("spell_card.zenlafen.night_birds"), this.f_96543_ / 2, y + 25, 0xFFFFFF);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 12 + yR, "#" + night_birds_blue_bullet_color);
                renderPower(graphics, 12, night_birds_blue_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 12 + yR, night_birds_blue_bullet_temperament);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 32 + yR, "#" + night_birds_cyan_bullet_color);
                renderPower(graphics, 32, night_birds_cyan_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 32 + yR, night_birds_cyan_bullet_temperament);
            }
            if ("demarcation".equals(PageName)) {
                graphics.m_280653_(this.f_96547_, Component.m_237115_("spell_card.zenlafen.demarcation"), this.f_96543_ / 2, y + 25, 0xFFFFFF);
                renderRiceBullet(graphics, x - 8 + 20, y - 8 + 12 + yR, "#" + rice_cyan_bullet_color);
                renderPower(graphics, 12, rice_cyan_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 12 + yR, rice_cyan_bullet_temperament);
                renderRiceBullet(graphics, x - 8 + 20, y - 8 + 32 + yR, "#" + rice_green_bullet_color);
                renderPower(graphics, 32, rice_green_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 32 + yR, rice_green_bullet_temperament);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 52 + yR, "#" + aura_blue_bullet_color);
                renderPower(graphics, 52, aura_blue_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 52 + yR, aura_blue_bullet_temperament);
            }
            if ("moonlight_ray".equals(PageName)) {
                graphics.m_280653_(this.f_96547_, Component.m_237115_("spell_card.zenlafen.moonlight_ray"), this.f_96543_ / 2, y + 25, 0xFFFFFF);
                renderSmallBullet(graphics, x - 8 + 20, y - 8 + 12 + yR, "#" + moonlight_ray_cyan_bullet_color);
                renderPower(graphics, 12, moonlight_ray_cyan_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 12 + yR, moonlight_ray_cyan_bullet_temperament);
                // The laser icon is 32 pixels wide, twice a bullet's width, and starts 8 pixels
                // further left, at x + 4 instead of x + 12.
                renderNormalLaser(graphics, x - 16 + 20, y - 8 + 32 + yR, "#" + moonlight_ray_cyan_laser_color);
                renderPower(graphics, 32, moonlight_ray_cyan_laser_power);
                renderTemperament(graphics, xe - 64, y - 8 + 32 + yR, moonlight_ray_cyan_laser_temperament);
            }
            // Longest page, with five rows at offsets 12 to 92; with y = 22 the last row's top is
            // 22 - 8 + 92 + 35 = 141, still well inside the 256-pixel panel.
            if ("perfect_freeze".equals(PageName)) {
                graphics.m_280653_(this.f_96547_, Component.m_237115_("spell_card.zenlafen.perfect_freeze"), this.f_96543_ / 2, y + 25, 0xFFFFFF);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 12 + yR, "#" + perfect_freeze_blue_bullet_color);
                renderPower(graphics, 12, perfect_freeze_blue_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 12 + yR, perfect_freeze_blue_bullet_temperament);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 32 + yR, "#" + perfect_freeze_red_bullet_color);
                renderPower(graphics, 32, perfect_freeze_red_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 32 + yR, perfect_freeze_red_bullet_temperament);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 52 + yR, "#" + perfect_freeze_green_bullet_color);
                renderPower(graphics, 52, perfect_freeze_green_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 52 + yR, perfect_freeze_green_bullet_temperament);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 72 + yR, "#" + perfect_freeze_yellow_bullet_color);
                renderPower(graphics, 72, perfect_freeze_yellow_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 72 + yR, perfect_freeze_yellow_bullet_temperament);
                renderAuraBullet(graphics, x - 8 + 20, y - 8 + 92 + yR, "#" + perfect_freeze_orange_bullet_color);
                renderPower(graphics, 92, perfect_freeze_orange_bullet_power);
                renderTemperament(graphics, xe - 64, y - 8 + 92 + yR, perfect_freeze_orange_bullet_temperament);
            }
        });
        // Given the same arguments after the page content, so anything the base screen draws lands
        // on top of it.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }
    /**
     * The y parameter is a row offset, not a screen position, and it shadows the field, which is
     * why the panel top is read as this.y. For offset 12 and a panel top of 22, the text goes to
     * 22 - 4 + 12 + 35 = 65, four pixels below the matching icon's top at 61.
     */
    private void renderPower(GuiGraphics graphics, int y, String power) {
        int yR = 35;
        Component text;
        text = Component.m_237115_("gui.zenlafen.bullet_power_type." + powerTras(power));
        // The same call centres the page heading on half the screen width, so adding half the text
        // width here puts the label's left edge 40 pixels inside the panel. A 30-pixel label with
        // x = 144 is centred at 199 and starts at 184.
        int textWidth = this.f_96547_.m_92852_(text);
        graphics.m_280653_(this.f_96547_, text, x + textWidth / 2 + 40, this.y - 4 + y + yR, powerCol(power));
    }
    /**
     * The x and y parameters shadow the panel fields and are used as the on-screen top-left of the
     * icon.
     */
    private void renderTemperament(GuiGraphics graphics, int x, int y, String temperament) {
        PoseStack poseStack = graphics.m_280168_();
        // Starts from BG_MU so that a null or unlisted name still gets an icon; the checks are
        // independent, and at most one of them can match.
        ResourceLocation TEMPERAMENT = BG_MU;
        if ("Niti".equals(temperament)) {
            TEMPERAMENT = BG_NITI;
        }
        if ("Getu".equals(temperament)) {
            TEMPERAMENT = BG_GETU;
        }
        if ("Ka".equals(temperament)) {
            TEMPERAMENT = BG_KA;
        }
        if ("Sui".equals(temperament)) {
            TEMPERAMENT = BG_SUI;
        }
        if ("Moku".equals(temperament)) {
            TEMPERAMENT = BG_MOKU;
        }
        if ("Kin".equals(temperament)) {
            TEMPERAMENT = BG_KIN;
        }
        if ("Do".equals(temperament)) {
            TEMPERAMENT = BG_DO;
        }
        // Saves the pose before scaling and restores it afterwards, so the half scale applies only
        // to this icon and not to anything drawn later in the frame.
        poseStack.m_85836_();
        poseStack.m_85841_(0.5f, 0.5f, 1.0f);  // 拡大縮小率を設定
        RenderSystem.setShaderTexture(0, TEMPERAMENT);
        // Coordinates are doubled to cancel the half scale, so a 32 by 32 image drawn at (2x, 2y)
        // appears 16 by 16 at (x, y). For example, x = 272 becomes 544 in scaled space and lands
        // back at 272.
        graphics.m_280163_(TEMPERAMENT, x * 2, y * 2, 0, 0, 32, 32, 32, 32);
        poseStack.m_85849_();  // 設定を元に戻す
    }

    /**
     * Draws the outer image tinted with the given colour, then resets the tint to white before the
     * mid image so that image keeps its own colours. The shader colour is global render state, so
     * without the reset the tint would carry into every later draw. Requires a "#RRGGBB" string,
     * because getColor fails on other formats.
     */
    private void renderSmallBullet(GuiGraphics graphics, int x, int y, String color) {
        int[] rgb = getColor(color);
        // Dividing by 255 maps each 0 to 255 channel into the 0 to 1 range the shader colour
        // takes; for example, 128 becomes about 0.502.
        float r = rgb[0] / 255.0f;
        float g = rgb[1] / 255.0f;
        float b = rgb[2] / 255.0f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_SMALL_O);
        graphics.m_280163_(BG_BULLET_SMALL_O, x, y, 0, 0, 16, 16, 16, 16);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_SMALL_M);
        graphics.m_280163_(BG_BULLET_SMALL_M, x, y, 0, 0, 16, 16, 16, 16);
    }
    /**
     * Same tint-then-reset sequence as renderSmallBullet, using the normal bullet images.
     */
    private void renderNormalBullet(GuiGraphics graphics, int x, int y, String color) {
        int[] rgb = getColor(color);
        float r = rgb[0] / 255.0f;
        float g = rgb[1] / 255.0f;
        float b = rgb[2] / 255.0f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_NORMAL_O);
        graphics.m_280163_(BG_BULLET_NORMAL_O, x, y, 0, 0, 16, 16, 16, 16);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_NORMAL_M);
        graphics.m_280163_(BG_BULLET_NORMAL_M, x, y, 0, 0, 16, 16, 16, 16);
    }
    /**
     * Tints the first image and resets before the second, using the big bullet images in
     * mid-then-outer order.
     */
    private void renderBigBullet(GuiGraphics graphics, int x, int y, String color) {
        int[] rgb = getColor(color);
        float r = rgb[0] / 255.0f;
        float g = rgb[1] / 255.0f;
        float b = rgb[2] / 255.0f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_BIG_M);
        graphics.m_280163_(BG_BULLET_BIG_M, x, y, 0, 0, 16, 16, 16, 16);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_BIG_O);
        graphics.m_280163_(BG_BULLET_BIG_O, x, y, 0, 0, 16, 16, 16, 16);
    }
    /**
     * Same tint-then-reset sequence with the aura images; several pages call it with different
     * colours per row.
     */
    private void renderAuraBullet(GuiGraphics graphics, int x, int y, String color) {
        int[] rgb = getColor(color);
        float r = rgb[0] / 255.0f;
        float g = rgb[1] / 255.0f;
        float b = rgb[2] / 255.0f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_AURA_O);
        graphics.m_280163_(BG_BULLET_AURA_O, x, y, 0, 0, 16, 16, 16, 16);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_AURA_M);
        graphics.m_280163_(BG_BULLET_AURA_M, x, y, 0, 0, 16, 16, 16, 16);
    }
    /**
     * Same tint-then-reset sequence with the rice bullet images, used by the demarcation page.
     */
    private void renderRiceBullet(GuiGraphics graphics, int x, int y, String color) {
        int[] rgb = getColor(color);
        float r = rgb[0] / 255.0f;
        float g = rgb[1] / 255.0f;
        float b = rgb[2] / 255.0f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_RICE_O);
        graphics.m_280163_(BG_BULLET_RICE_O, x, y, 0, 0, 16, 16, 16, 16);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_RICE_M);
        graphics.m_280163_(BG_BULLET_RICE_M, x, y, 0, 0, 16, 16, 16, 16);
    }
    /**
     * Tints the first draw and draws the second untinted, using the peerless seal image fields,
     * and resets the colour in between for the same reason as the other bullet methods.
     */
    private void renderPeerlessSealBullet(GuiGraphics graphics, int x, int y, String color) {
        int[] rgb = getColor(color);
        float r = rgb[0] / 255.0f;
        float g = rgb[1] / 255.0f;
        float b = rgb[2] / 255.0f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_AURA_O);
        graphics.m_280163_(BG_BULLET_PEERLESS_SEAL_O, x, y, 0, 0, 16, 16, 16, 16);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BG_BULLET_AURA_M);
        graphics.m_280163_(BG_BULLET_PEERLESS_SEAL_M, x, y, 0, 0, 16, 16, 16, 16);
    }
    /**
     * The laser is one 32 by 16 image, so the whole icon takes the tint, and the colour is reset
     * afterwards so later draws are not tinted.
     */
    private void renderNormalLaser(GuiGraphics graphics, int x, int y, String color) {
        int[] rgb = getColor(color);
        float r = rgb[0] / 255.0f;
        float g = rgb[1] / 255.0f;
        float b = rgb[2] / 255.0f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BG_NORMAL_LASER);
        graphics.m_280163_(BG_NORMAL_LASER, x, y, 0, 0, 32, 16, 32, 16);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Parses a "#RRGGBB" string into three 0 to 255 channel values, skipping the first character;
     * "#FF8000" gives [255, 128, 0]. Characters past the seventh are ignored. A string shorter
     * than seven characters throws StringIndexOutOfBoundsException, non-hex digits throw
     * NumberFormatException, and null throws NullPointerException.
     */
    private int[] getColor(String hex) {
        int r = Integer.parseInt(hex.substring(1, 3), 16);
        int g = Integer.parseInt(hex.substring(3, 5), 16);
        int b = Integer.parseInt(hex.substring(5, 7), 16);
        return new int[]{r, g, b};
    }
    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
