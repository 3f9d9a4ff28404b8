/*
 * Shows and edits a player's allocatable stats. The drawing method reads the client copy of the
 * status capability on every frame and lays out several parts: a spendable point pool, four stat
 * rows and, for two soul names, a compatibility percentage. The setup method places a + and a -
 * button beside each stat row. Each button handler reads the same local capability, checks either
 * the pool or the stat's floor, and sends two sync packets to the server: the new stat value, then
 * the new pool. Stats live in fixed integer slots 3 to 7, and the drawing code and the handlers
 * use the same slot numbers.
 */
package com.zenlafen.zenlafen_mod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PlayerStatusScreen extends Screen {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zenlafen", "textures/gui/status_menu.png");
    /**
     * The background image and every offset below assume a 256 by 256 area centred on the screen,
     * so changing these moves all rows and buttons with it.
     */
    private final int imageWidth = 256;
    private final int imageHeight = 256;

    public PlayerStatusScreen() {
        super(Component.m_237113_("Player Status"));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The player is fetched on every frame rather than cached, so it may be null. It is
        // checked only after the background and title are drawn, so those still appear without a
        // player.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        this.m_280273_(graphics);

        //Sets display center range
        int x = (this.f_96543_ - imageWidth) / 2;
        // x,y is the top-left and xe,ye the bottom-right of the centred image. For example, a
        // 480-wide screen gives x = 112 and xe = 368.
        int xe = (this.f_96543_ + imageWidth) / 2;
        int y = (this.f_96544_ - imageHeight) / 2;
        int ye = (this.f_96544_ + imageHeight) / 2;

        RenderSystem.setShaderTexture(0, BG_TEXTURE);
        // The texture is drawn before the inherited drawing call, so the widgets that call paints
        // land on top of it rather than underneath.
        graphics.m_280218_(BG_TEXTURE, x, y, 0, 0, imageWidth, imageHeight);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        graphics.m_280137_(this.f_96547_, "Player Status Settings", this.f_96543_ / 2, y + 5, 0xFFFFFF);

        if (player == null) {
            return;
        }

        /* Display Value */
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint;
            int nameWidth;
            int nameX;
            int valueX;

            int colorDefault = 0x00FF00;
            // Slot 3 is the unspent point pool: the + handlers require it to be at least 1 and
            // subtract from it, and the - handlers add back to it.
            statusPoint = cap.getStatus(3);
            Component textPoint = Component.m_237115_("gui.zenlafen.player_status.balance_status_value");
            Component text = Component.m_237119_().m_7220_(textPoint).m_130946_(": ").m_130946_(String.valueOf(statusPoint));
            graphics.m_280653_(this.f_96547_, text, this.f_96543_ / 2, y + 30, colorDefault);

            // Each label is positioned half its measured width to the right of x + 5, so a
            // centre-aligned draw puts its left edge at x + 5. Each value is centred on xe - 100,
            // between the label column and the + button at xe - 80.
            nameX = 5;
            valueX = 100;
            int colorHP = 0xFF0000;
            text = Component.m_237115_("gui.zenlafen.player_status.hp");
            nameWidth = this.f_96547_.m_92852_(text);
            // The text rows at y + 55, 80, 105 and 130 sit 5 pixels below the matching button rows
            // at y + 50, 75, 100 and 125, inside the 20-pixel button height.
            graphics.m_280653_(this.f_96547_, text, x + nameX + nameWidth / 2, y + 55, colorHP);
            statusPoint = cap.getStatus(4);
            text = Component.m_237119_().m_130946_(String.valueOf(statusPoint));
            nameWidth = this.f_96547_.m_92852_(text);
            graphics.m_280653_(this.f_96547_, text, xe - valueX - nameWidth / 2, y + 55, colorHP);

            int colorLightPower = 0xFFFF00;
            text = Component.m_237115_("gui.zenlafen.player_status.light_power");
            nameWidth = this.f_96547_.m_92852_(text);
            graphics.m_280653_(this.f_96547_, text, x + nameX + nameWidth / 2, y + 80, colorLightPower);
            statusPoint = cap.getStatus(5);
            text = Component.m_237119_().m_130946_(String.valueOf(statusPoint));
            nameWidth = this.f_96547_.m_92852_(text);
            graphics.m_280653_(this.f_96547_, text, xe - valueX - nameWidth / 2, y + 80, colorLightPower);

            int colorDarkPower = 0x0000FF;
            text = Component.m_237115_("gui.zenlafen.player_status.dark_power");
            nameWidth = this.f_96547_.m_92852_(text);
            graphics.m_280653_(this.f_96547_, text, x + nameX + nameWidth / 2, y + 105, colorDarkPower);
            statusPoint = cap.getStatus(6);
            text = Component.m_237119_().m_130946_(String.valueOf(statusPoint));
            nameWidth = this.f_96547_.m_92852_(text);
            graphics.m_280653_(this.f_96547_, text, xe - valueX - nameWidth / 2, y + 105, colorDarkPower);

            int colorMaximumMagicPower = 0xFF00FF;
            text = Component.m_237115_("gui.zenlafen.player_status.maximum_magic_power");
            nameWidth = this.f_96547_.m_92852_(text);
            graphics.m_280653_(this.f_96547_, text, x + nameX + nameWidth / 2, y + 130, colorMaximumMagicPower);
            statusPoint = cap.getStatus(7);
            text = Component.m_237119_().m_130946_(String.valueOf(statusPoint));
            nameWidth = this.f_96547_.m_92852_(text);
            graphics.m_280653_(this.f_96547_, text, xe - valueX - nameWidth / 2, y + 130, colorMaximumMagicPower);

            //Get SpellPoint soul
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(capS -> {
                String soul = capS.getSoul();

                if ("Rumia".equals(soul)) {
                    float comValue = cap.getCompatibilityRumia();
                    // The float is floored before the int cast, so 73.9 shows as 73% and -0.5 as
                    // -1%. Both branches draw at ye - 10, 10 pixels above the image bottom.
                    Component textC = Component.m_237115_("gui.zenlafen.player_status.compatibility_rumia").m_130946_(": ").m_130946_(Integer.toString((int) Math.floor(comValue))).m_130946_("%");
                    graphics.m_280653_(this.f_96547_, textC, this.f_96543_ / 2, ye - 10, colorDefault);
                }

                if ("Cirno".equals(soul)) {
                    float comValue = cap.getCompatibilityCirno();
                    Component textC = Component.m_237115_("gui.zenlafen.player_status.compatibility_cirno").m_130946_(": ").m_130946_(Integer.toString((int) Math.floor(comValue))).m_130946_("%");
                    graphics.m_280653_(this.f_96547_, textC, this.f_96543_ / 2, ye - 10, colorDefault);
                }
            });
        });

    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        //Sets display center range
        int x = (this.f_96543_ - imageWidth) / 2;
        // Recomputes the same centred frame as the drawing method, so each button lines up with
        // its text row.
        int xe = (this.f_96543_ + imageWidth) / 2;
        int y = (this.f_96544_ - imageHeight) / 2;

        /* Add Button */
        int xP = 80;
        // + buttons start 80 pixels and - buttons 25 pixels left of the image's right edge, each
        // 20 by 20. With xe = 368 that puts them at x = 288 and x = 343.
        int xM = 25;

        this.m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> {
            this.onButtonPressedHP();
        }).m_252987_(xe - xP, y + 50, 20, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> {
            this.onButtonPressedHPMinus();
        }).m_252987_(xe - xM, y + 50, 20, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> {
            this.onButtonPressedLightPower();
        }).m_252987_(xe - xP, y + 75, 20, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> {
            this.onButtonPressedLightPowerMinus();
        }).m_252987_(xe - xM, y + 75, 20, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> {
            this.onButtonPressedDarkPower();
        }).m_252987_(xe - xP, y + 100, 20, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> {
            this.onButtonPressedDarkPowerMinus();
        }).m_252987_(xe - xM, y + 100, 20, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> {
            this.onButtonPressedMaximumMagicPower();
        }).m_252987_(xe - xP, y + 125, 20, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> {
            this.onButtonPressedMaximumMagicPowerMinus();
        }).m_252987_(xe - xM, y + 125, 20, 20).m_253136_());

    }

    /**
     * Spends one pool point for 4 HP. Both new values are computed from the client copy of the
     * capability and sent as two separate packets, stat first and then pool. The rows drawn by
     * this screen read that same copy.
     */
    private void onButtonPressedHP() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            if (statusPoint >= 1) {
                int statusHP = cap.getStatus(4);
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(4, statusHP + 4));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint - 1));
            }
        });
    }

    /**
     * Refunds one point for 4 HP, but only while HP is above its floor of 20. Math.max keeps the
     * sent value from going below 20; for example, HP 28 becomes 24 and the pool rises by one.
     */
    private void onButtonPressedHPMinus() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            int statusHP = cap.getStatus(4);
            if (statusHP > 20) {
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(4, Math.max(20, statusHP - 4)));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint + 1));
            }
        });
    }

    /**
     * Follows the HP handler's pattern with a step of 1 on slot 5.
     */
    private void onButtonPressedLightPower() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            if (statusPoint >= 1) {
                int statusLightPower = cap.getStatus(5);
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(5, statusLightPower + 1));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint - 1));
            }
        });
    }

    /**
     * The floor here is 0, so a value of 3 goes to 2 and the pool gains one. At 0 no packet is
     * sent.
     */
    private void onButtonPressedLightPowerMinus() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            int statusLightPower = cap.getStatus(5);
            if (statusLightPower > 0) {
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(5, Math.max(0, statusLightPower - 1)));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint + 1));
            }
        });
    }

    /**
     * Works like the light power handler but on slot 6.
     */
    private void onButtonPressedDarkPower() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            if (statusPoint >= 1) {
                int statusDarkPower = cap.getStatus(6);
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(6, statusDarkPower + 1));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint - 1));
            }
        });
    }

    /**
     * The floor is 0, as for light power. Both packets are skipped when dark power is already 0.
     */
    private void onButtonPressedDarkPowerMinus() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            int statusDarkPower = cap.getStatus(6);
            if (statusDarkPower > 0) {
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(6, Math.max(0, statusDarkPower - 1)));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint + 1));
            }
        });
    }

    /**
     * One point buys 50 maximum magic power on slot 7.
     */
    private void onButtonPressedMaximumMagicPower() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            if (statusPoint >= 1) {
                int statusMaximumMagicPower = cap.getStatus(7);
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(7, statusMaximumMagicPower + 50));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint - 1));
            }
        });
    }

    /**
     * The floor is 100, so 250 goes to 200 with one point refunded. At 100 or below no packet is
     * sent.
     */
    private void onButtonPressedMaximumMagicPowerMinus() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        player.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
            int statusPoint = cap.getStatus(3);
            int statusMaximumMagicPower = cap.getStatus(7);
            if (statusMaximumMagicPower > 100) {
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(7, Math.max(100, statusMaximumMagicPower - 50)));
                NetworkHandler.INSTANCE.sendToServer(new SyncPlayerStatusPacket(3, statusPoint + 1));
            }
        });
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

}
