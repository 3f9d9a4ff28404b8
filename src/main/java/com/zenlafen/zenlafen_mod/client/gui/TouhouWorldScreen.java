/*
 * Presents three on/off settings from the world-setting capability, each as a labelled row with a
 * toggle button. Setup reads the current values to label the buttons True or False. A click
 * rereads all three values, flips one, sends the full triple to the server in one packet, and
 * relabels the button at once. Both drawing and setup stop early when there is no local player.
 */
package com.zenlafen.zenlafen_mod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.network.SyncTouhouWorldSettingPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class TouhouWorldScreen extends Screen {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("zenlafen", "textures/gui/zenlafen_menu.png");
    private final int imageWidth = 256;
    /**
     * The frame is 256 by 128, half the status screen's height; the rows from y + 25 to y + 95 fit
     * inside it.
     */
    private final int imageHeight = 128;
    /**
     * The buttons are kept as fields because the toggle handlers relabel them after construction.
     * They are assigned only inside the capability callback in setup.
     */
    private Button buttonNotification;
    private Button buttonCompactUI;
    private Button buttonOffhandItem;

    public TouhouWorldScreen() {
        super(Component.m_237113_("Touhou World"));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Returns before anything is drawn when there is no player, including the background and
        // the inherited widgets.
        if (player == null) {
            return;
        }
        this.m_280273_(graphics);

        //Sets display center range
        int x = (this.f_96543_ - imageWidth) / 2;
        int xe = (this.f_96543_ + imageWidth) / 2;
        int y = (this.f_96544_ - imageHeight) / 2;
        int ye = (this.f_96544_ + imageHeight) / 2;

        RenderSystem.setShaderTexture(0, BG_TEXTURE);
        graphics.m_280218_(BG_TEXTURE, x, y, 0, 0, imageWidth, imageHeight);

        /* Display Value */
        graphics.m_280653_(this.f_96547_, Component.m_237113_("Touhou World Setting"), this.f_96543_ / 2, y + 5, 0xFFFFFF);

        int nameWidth;
        Component text;

        text = Component.m_237115_("gui.zenlafen.zenlafen.notification");
        nameWidth = this.f_96547_.m_92852_(text);
        // Each label's centre is half its width right of x + 5, which puts the text's left edge 5
        // pixels inside the frame. The buttons at xe - 60, 50 wide, leave 10 pixels on the right.
        graphics.m_280653_(this.f_96547_, text, x + nameWidth/2 + 5, y + 30, 0xFFFFFF);

        text = Component.m_237115_("gui.zenlafen.zenlafen.compact_ui");
        nameWidth = this.f_96547_.m_92852_(text);
        graphics.m_280653_(this.f_96547_, text, x + nameWidth/2 + 5, y + 55, 0xFFFFFF);

        text = Component.m_237115_("gui.zenlafen.zenlafen.offhand_item");
        nameWidth = this.f_96547_.m_92852_(text);
        graphics.m_280653_(this.f_96547_, text, x + nameWidth/2 + 5, y + 80, 0xFFFFFF);

        // Called last, so the toggle buttons paint over the background and labels.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7856_() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // The player is checked before the inherited setup call, so without a player the base
        // setup is skipped too.
        if (player == null) {
            return;
        }
        super.m_7856_();

        //Sets display center range
        int x = (this.f_96543_ - imageWidth) / 2;
        int xe = (this.f_96543_ + imageWidth) / 2;
        int y = (this.f_96544_ - imageHeight) / 2;
        int ye = (this.f_96544_ + imageHeight) / 2;

        /* Add Button */
        player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
            String text;
            boolean notification;
            boolean compactUI;
            boolean offhandItem;
            notification = cap.getNotification();
            text = notification ? "True" : "False";
            // The click handler captures the player from setup, so every click queries that same
            // player instance.
            buttonNotification = new Button.Builder(Component.m_237113_(text), (btn) -> {
                this.setNotification(player);
            }).m_252987_(xe - 60, y + 25, 50, 20).m_253136_();

            compactUI = cap.getCompactUI();
            text = compactUI ? "True" : "False";
            buttonCompactUI = new Button.Builder(Component.m_237113_(text), (btn) -> {
                this.setCompactUI(player);
            }).m_252987_(xe - 60, y + 50, 50, 20).m_253136_();

            offhandItem = cap.getOffhandItem();
            text = offhandItem ? "True" : "False";
            buttonOffhandItem = new Button.Builder(Component.m_237113_(text), (btn) -> {
                this.setOffhandItem(player);
            }).m_252987_(xe - 60, y + 75, 50, 20).m_253136_();
        });
        this.m_142416_(buttonNotification);
        this.m_142416_(buttonCompactUI);
        this.m_142416_(buttonOffhandItem);
    }

    /**
     * The packet carries all three flags, so the other two are read fresh and resent unchanged,
     * and only notification is inverted. The label comes from the value sent, not from the
     * capability, so it changes immediately on click.
     */
    private void setNotification(Player player) {
        player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
            boolean boolN = cap.getNotification();
            boolean boolU = cap.getCompactUI();
            boolean boolO = cap.getOffhandItem();
            if (boolN) {
                NetworkHandler.INSTANCE.sendToServer(new SyncTouhouWorldSettingPacket(false, boolU, boolO));
                buttonNotification.m_93666_(Component.m_237113_("False"));
            } else {
                NetworkHandler.INSTANCE.sendToServer(new SyncTouhouWorldSettingPacket( true, boolU, boolO));
                buttonNotification.m_93666_(Component.m_237113_("True"));
            }
        });
    }

    /**
     * Works like the notification toggle, but inverts only the middle compact UI flag.
     */
    private void setCompactUI(Player player) {
        player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
            boolean boolN = cap.getNotification();
            boolean boolU = cap.getCompactUI();
            boolean boolO = cap.getOffhandItem();
            if (boolU) {
                NetworkHandler.INSTANCE.sendToServer(new SyncTouhouWorldSettingPacket(boolN, false, boolO));
                buttonCompactUI.m_93666_(Component.m_237113_("False"));
            } else {
                NetworkHandler.INSTANCE.sendToServer(new SyncTouhouWorldSettingPacket(boolN,  true, boolO));
                buttonCompactUI.m_93666_(Component.m_237113_("True"));
            }
        });
    }

    /**
     * Inverts only the third flag. For example, current values (true, false, false) send (true,
     * false, true) and relabel the button True.
     */
    private void setOffhandItem(Player player) {
        player.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
            boolean boolN = cap.getNotification();
            boolean boolU = cap.getCompactUI();
            boolean boolO = cap.getOffhandItem();
            if (boolO) {
                NetworkHandler.INSTANCE.sendToServer(new SyncTouhouWorldSettingPacket(boolN, boolU, false));
                buttonOffhandItem.m_93666_(Component.m_237113_("False"));
            } else {
                NetworkHandler.INSTANCE.sendToServer(new SyncTouhouWorldSettingPacket(boolN, boolU, true));
                buttonOffhandItem.m_93666_(Component.m_237113_("True"));
            }
        });
    }

}
