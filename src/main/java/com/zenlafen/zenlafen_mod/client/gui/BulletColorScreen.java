/*
 * Client screen where the player sets an RGB colour for each of four bullet slots and switches
 * each slot between two power types. On opening, the stored hex colours are copied into the colors
 * array. Three sliders and one toggle button are then built per slot. A slider write updates one
 * channel in that array, sends the slot's full hex colour to the server and refreshes the HUD.
 * Rendering reads the same array every frame to tint the bullet previews, so they follow the
 * sliders at once. The toggle sends the opposite power type to the server and relabels its button.
 */
package com.zenlafen.zenlafen_mod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.HUDOverlay;
import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.IBulletPowerType;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.network.SyncBulletColorPacket;
import com.zenlafen.zenlafen_mod.network.SyncBulletPowerTypePacket;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class BulletColorScreen extends Screen {

    // 背景テクスチャ
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zenlafen", "textures/gui/color_menu.png");
    private static final ResourceLocation SMALL_OUT = new ResourceLocation("zenlafen", "textures/gui/small_bullet_out.png");
    private static final ResourceLocation SMALL_MID = new ResourceLocation("zenlafen", "textures/gui/small_bullet_mid.png");
    private static final ResourceLocation NORMAL_OUT = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_out.png");
    private static final ResourceLocation NORMAL_MID = new ResourceLocation("zenlafen", "textures/gui/normal_bullet_mid.png");
    private static final ResourceLocation BIG_OUT = new ResourceLocation("zenlafen", "textures/gui/big_bullet_out.png");
    private static final ResourceLocation BIG_MID = new ResourceLocation("zenlafen", "textures/gui/big_bullet_mid.png");
    private static final ResourceLocation AURA_OUT = new ResourceLocation("zenlafen", "textures/gui/aura_bullet_out.png");
    private static final ResourceLocation AURA_MID = new ResourceLocation("zenlafen", "textures/gui/aura_bullet_mid.png");

    private static final ResourceLocation BG_MU = new ResourceLocation("zenlafen", "textures/gui/mu.png");
    private static final ResourceLocation BG_NITI = new ResourceLocation("zenlafen", "textures/gui/niti.png");
    private static final ResourceLocation BG_GETU = new ResourceLocation("zenlafen", "textures/gui/getu.png");
    private static final ResourceLocation BG_KA = new ResourceLocation("zenlafen", "textures/gui/ka.png");
    private static final ResourceLocation BG_SUI = new ResourceLocation("zenlafen", "textures/gui/sui.png");
    private static final ResourceLocation BG_MOKU = new ResourceLocation("zenlafen", "textures/gui/moku.png");
    private static final ResourceLocation BG_KIN = new ResourceLocation("zenlafen", "textures/gui/kin.png");
    private static final ResourceLocation BG_DO = new ResourceLocation("zenlafen", "textures/gui/do.png");

    /**
     * Channel values from 0 to 255, indexed by slot and then by channel. The constructor's red
     * default stays only if the colour capability is absent; the sliders and the render code both
     * read and write this array.
     */
    private final int[][] colors = new int[4][3]; // [slot][RGB]

    /**
     * Kept per slot so the toggle handler can relabel the button that was pressed.
     */
    private Button[] powerButtons = new Button[4];

    public BulletColorScreen() {
        super(Component.m_237113_("Bullet Color Settings"));
        // 初期値を設定（赤などデフォルト色）
        for (int i = 0; i < 4; i++) {
            colors[i][0] = 255; // R
            colors[i][1] = 0;   // G
            colors[i][2] = 0;   // B
        }
    }

    @Override
    protected void m_7856_() {
        // Colours are loaded before any slider is built, because each slider takes its start
        // position from colors.
        super.m_7856_();
        loadAllColorsFromCapability();
        // Centres a 512x256 panel. With a width of 854, x is (854-512)/2 = 171 and xe is 171+512 =
        // 683.
        int x = (this.f_96543_ - 512) / 2;
        int xe = (this.f_96543_ + 512) / 2;
        int y = (this.f_96544_ - 256) / 2;

        for (int slot = 0; slot < 4; slot++) {
            // Rows are 50 px apart. Slot 0 sits at y+30 and slot 3 at y+180.
            int baseY = y + 30 + slot * 50;
            String labelPrefix = "Slot " + slot + " ";

            // R, G, B スライダー
            m_142416_(new ColorSlider(x + 50, baseY, 50, 20, "R", slot, 0, colors[slot][0] / 255.0));
            // Channel indexes 0, 1 and 2 map to colors[slot][0..2]. The start value is the stored
            // channel scaled to 0..1, so 255 gives 1.0.
            m_142416_(new ColorSlider(x + 110, baseY, 50, 20, "G", slot, 1, colors[slot][1] / 255.0));
            m_142416_(new ColorSlider(x + 170, baseY, 50, 20, "B", slot, 2, colors[slot][2] / 255.0));

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) return;

            // A copy of the loop variable is needed because the lambdas below can capture only
            // effectively final locals.
            int finalSlot = slot;
            // capability が無い場合は陽気として扱う
            String power = (String) player.getCapability(BulletPowerTypeCapability.INSTANCE)
                    .map(cap -> ((IBulletPowerType) cap).getBulletPowerType(finalSlot))
                    .orElse("陽気");

            Component text;
            // Any value other than the first power-type string, including one stored by the
            // capability, gets the second label.
            if ("陽気".equals(power)) {
                // 陽気ボタン
                text = Component.m_237115_("gui.zenlafen.bullet_power_type.light");
            } else {
                // 陰気ボタン
                text = Component.m_237115_("gui.zenlafen.bullet_power_type.dark");
            }

            // Each button captures its own finalSlot, so pressing it toggles only that slot.
            powerButtons[slot] = new Button.Builder(text, onPress ->{
                        onButtonPressedChengePower(finalSlot);
                    })
                    .m_252987_(xe - 100, baseY, 40, 20).m_253136_();

            this.m_142416_(powerButtons[slot]);
        }

        // 閉じるボタン
        m_142416_(Button.m_253074_(Component.m_237113_("Close"), btn -> m_7379_())
                .m_252987_((this.f_96543_ - 80) / 2, y +220, 80, 20).m_253136_());
    }

    /**
     * Reads the slot's current type from the local capability, sends the other type to the server
     * and swaps the label to match. The local capability is not written here, only the packet and
     * the button text change. If the capability is absent, nothing happens.
     */
    private void onButtonPressedChengePower(int slot) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        System.out.println("[DEBUG] Get player");
        player.getCapability(BulletPowerTypeCapability.INSTANCE).ifPresent(powerCap -> {
            String current = powerCap.getBulletPowerType(slot);
            if ("陽気".equals(current)) {
                NetworkHandler.INSTANCE.sendToServer(new SyncBulletPowerTypePacket(slot, "陰気"));

                Component text = Component.m_237115_("gui.zenlafen.bullet_power_type.dark");
                powerButtons[slot].m_93666_(text);
            }else {
                NetworkHandler.INSTANCE.sendToServer(new SyncBulletPowerTypePacket(slot, "陽気"));
                Component text = Component.m_237115_("gui.zenlafen.bullet_power_type.light");
                powerButtons[slot].m_93666_(text);
            }
        });
    }

    private void loadAllColorsFromCapability() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        player.getCapability(BulletColorCapability.INSTANCE).ifPresent(colorCap -> {
            for (int slot = 0; slot < 4; slot++) {
                String hex = colorCap.getColor(slot);
                // The hex must be "#" followed by six hex digits, or parseInt or substring throws.
                // For "#FF8000", the results are r=255, g=128 and b=0.
                int r = Integer.parseInt(hex.substring(1, 3), 16);
                int g = Integer.parseInt(hex.substring(3, 5), 16);
                int b = Integer.parseInt(hex.substring(5, 7), 16);
                colors[slot][0] = r;
                colors[slot][1] = g;
                colors[slot][2] = b;
            }
        });
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Drawing order is backdrop, panel, bullet previews, widgets and then title, so each later
        // layer covers the earlier ones.
        PoseStack poseStack = graphics.m_280168_();
        // 背景（共通暗幕）を描く
        m_280273_(graphics);
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        int x = (this.f_96543_ - 512) / 2;
        int xe = (this.f_96543_ + 512) / 2;
        int y = (this.f_96544_ - 256) / 2;
        RenderSystem.setShaderTexture(0, BG_TEXTURE);
        graphics.m_280218_(BG_TEXTURE, x, y, 0, 0, 512, 256);
        // Defaults to BG_MU. A soul value that matches none of the four checks also leaves BG_MU.
        AtomicReference<ResourceLocation> bulletTexture = new AtomicReference<>(BG_MU);
        player.getCapability(SpellPointCapability.INSTANCE).ifPresent(soulCap -> {
            String soul = soulCap.getSoul();

            // soul に応じてテクスチャを切り替える
            if("None".equals(soul)){
                bulletTexture.set(BG_MU);
            }
            if("Rumia".equals(soul)){
                bulletTexture.set(BG_GETU);
            }
            if("Cirno".equals(soul)){
                bulletTexture.set(BG_SUI);
            }
            if("Reimu".equals(soul)){
                bulletTexture.set(BG_NITI);
            }
        });
        float r, g, b;
        // 弾プレビュー（簡易）
        // スロット0: 小弾
        r = colors[0][0] / 255f; g = colors[0][1] / 255f; b = colors[0][2] / 255f;
        // The slot colour tints only the outer layer. The shader colour is reset to white before
        // the mid layer is drawn, because the tint would otherwise carry over to every later draw.
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, SMALL_OUT);
        graphics.m_280163_(SMALL_OUT, x + 15, y + 32, 0, 0, 16, 16, 16, 16);

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, SMALL_MID);
        graphics.m_280163_(SMALL_MID, x + 15, y + 32, 0, 0, 16, 16, 16, 16);

        // Scaling by 0.5 halves everything drawn until the pop. Coordinates are doubled to cancel
        // this, and the 32x32 soul icon appears as 16x16 at (xe-150, y+32).
        poseStack.m_85836_();
        poseStack.m_85841_(0.5F, 0.5F, 1.0F); // ← 座標系を半分に縮小
        RenderSystem.setShaderTexture(0, bulletTexture.get()); // soul テクスチャ
        graphics.m_280163_(bulletTexture.get(), (xe - 150) * 2, (y + 32) * 2, 0, 0, 32, 32, 32, 32); // 座標は2倍で指定
        // Popping restores the unscaled pose, so the next slot's previews are drawn at normal
        // size.
        poseStack.m_85849_();
        // スロット1: 細長い弾
        r = colors[1][0] / 255f; g = colors[1][1] / 255f; b = colors[1][2] / 255f;
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, NORMAL_OUT);
        graphics.m_280163_(NORMAL_OUT, x + 15, y + 82, 0, 0, 16, 16, 16, 16);

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, NORMAL_MID);
        graphics.m_280163_(NORMAL_MID, x + 15, y + 82, 0, 0, 16, 16, 16, 16);

        poseStack.m_85836_();
        poseStack.m_85841_(0.5F, 0.5F, 1.0F); // ← 座標系を半分に縮小
        RenderSystem.setShaderTexture(0, bulletTexture.get()); // soul テクスチャ
        graphics.m_280163_(bulletTexture.get(), (xe - 150) * 2, (y + 82) * 2, 0, 0, 32, 32, 32, 32); // 座標は2倍で指定
        poseStack.m_85849_();
        // スロット2: 大きい弾
        r = colors[2][0] / 255f; g = colors[2][1] / 255f; b = colors[2][2] / 255f;
        // Here the tint goes on the mid layer and the outer layer is drawn white, the reverse of
        // the other slots.
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, BIG_MID);
        graphics.m_280163_(BIG_MID, x + 15, y + 132, 0, 0, 16, 16, 16, 16);  // 中アルファ

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, BIG_OUT);
        graphics.m_280163_(BIG_OUT, x + 15, y + 132, 0, 0, 16, 16, 16, 16);  // 外側アルファ
        poseStack.m_85836_();
        poseStack.m_85841_(0.5F, 0.5F, 1.0F); // ← 座標系を半分に縮小
        RenderSystem.setShaderTexture(0, bulletTexture.get()); // soul テクスチャ
        graphics.m_280163_(bulletTexture.get(), (xe - 150) * 2, (y + 132) * 2, 0, 0, 32, 32, 32, 32); // 座標は2倍で指定
        poseStack.m_85849_();
        // スロット3: オーラ弾
        r = colors[3][0] / 255f; g = colors[3][1] / 255f; b = colors[3][2] / 255f;
        // Same pattern as slot 0, 100 px lower.
        RenderSystem.setShaderColor(r, g, b, 1.0f);
        RenderSystem.setShaderTexture(0, AURA_OUT);
        graphics.m_280163_(AURA_OUT, x + 15, y + 182, 0, 0, 16, 16, 16, 16);

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, AURA_MID);
        graphics.m_280163_(AURA_MID, x + 15, y + 182, 0, 0, 16, 16, 16, 16);
        poseStack.m_85836_();
        poseStack.m_85841_(0.5F, 0.5F, 1.0F); // ← 座標系を半分に縮小
        RenderSystem.setShaderTexture(0, bulletTexture.get()); // soul テクスチャ
        graphics.m_280163_(bulletTexture.get(), (xe - 150) * 2, (y + 182) * 2, 0, 0, 32, 32, 32, 32); // 座標は2倍で指定
        // The shader colour is already back to white, so the widgets drawn next are untinted.
        poseStack.m_85849_();

        // ボタンや右側UIも再描画（背景後に）
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // タイトルを描く
        graphics.m_280137_(this.f_96547_, "Bullet Color Settings", this.f_96543_ / 2, y + 10, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Inner class, so it writes straight into the enclosing screen's colors array.
     */
    private class ColorSlider extends AbstractSliderButton {
        private final int slot;
        private final int channel;
        private final String label;

        public ColorSlider(int x, int y, int width, int height, String label, int slot, int channel, double initialValue) {
            super(x, y, width, height, Component.m_237113_(label), initialValue);
            this.slot = slot;
            this.channel = channel;
            this.label = label;
            // Sets the 0..1 value and refreshes the label at once, so the number is shown before
            // the first drag.
            this.f_93577_ = initialValue;
            m_5695_();
        }

        @Override
        protected void m_5695_() {
            // Truncates rather than rounds. For example, 0.5 gives (int)127.5 = 127, shown as "R:
            // 127".
            int c = (int)(this.f_93577_ * 255);
            this.m_93666_(Component.m_237113_(label + ": " + c));
        }

        @Override
        protected void m_5697_() {
            int c = (int)(this.f_93577_ * 255);
            // The local array changes even when the capability or the player is missing, so the
            // preview still follows the slider.
            colors[slot][channel] = c;

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                player.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
                    int r = colors[slot][0];
                    int g = colors[slot][1];
                    int b = colors[slot][2];
                    // Sends all three channels of the slot together. For example, 255, 128 and 0
                    // become "#FF8000", the same format that loadAllColorsFromCapability parses.
                    String newHex = String.format("#%02X%02X%02X", r, g, b);
                    NetworkHandler.INSTANCE.sendToServer(new SyncBulletColorPacket(slot, newHex));
                });
            }
            // Called on every value change, whether or not a packet was sent.
            HUDOverlay.setBulletRGB();
        }
    }
}
