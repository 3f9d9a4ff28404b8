/*
 * Tests the client screens, the HUD overlay and client-tick effects. It opens screens on the
 * loaded client, presses their widgets, renders into a GuiGraphics that records fills, blits and
 * text, and reads back the capabilities of both the server player and its client copy. both writes
 * one value on each side so a test starts from a matched state, and widgets returns one type of
 * widget in the screen's order, which the tests index by position. Every test starts with both
 * players moved to 2100.5, 64, 100.5 and ends with the screen closed.
 */
package com.zenlafen.zenlafen_mod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.ITouhouWorldSetting;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.client.ClientKeybinds;
import com.zenlafen.zenlafen_mod.client.TouhouWorldClientData;
import com.zenlafen.zenlafen_mod.client.gui.BulletColorScreen;
import com.zenlafen.zenlafen_mod.client.gui.PlayerStatusScreen;
import com.zenlafen.zenlafen_mod.client.gui.SpellCardScreen;
import com.zenlafen.zenlafen_mod.client.gui.TouhouWorldScreen;
import com.zenlafen.zenlafen_mod.network.ChunkBorderPacket;
import com.zenlafen.zenlafen_mod.network.PacketHandler;
import com.zenlafen.zenlafen_mod.network.SyncBulletColorToClientPacket;
import com.zenlafen.zenlafen_mod.network.SyncCooldownPacket;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** S1-S6: the client's screens, the HUD overlay and the client tick, through the loaded game. */
class ScreensTest {
    static final StandInLauncher.Handle GAME = StandInLauncher.load();

    static <T> T cap(Entity e, Capability<T> c) {
        return e.getCapability(c).resolve().orElseThrow();
    }

    /** Sets the same state on the server's player and the client's copy. */
    static <T> void both(Capability<T> c, Consumer<T> set) {
        // The server side is set first and then the client; no packet is involved, so the two
        // match without a tick.
        set.accept(cap(GAME.player(), c));
        set.accept(cap(GAME.localPlayer(), c));
    }

    static <S extends Screen> S open(S screen) {
        GAME.client.m_91152_(screen);
        return screen;
    }

    static <W> List<W> widgets(Screen s, Class<W> type) {
        // The order follows the screen's own widget list, so index constants such as slider 3 or
        // button 2 depend on the order in which the screen adds its widgets.
        return s.widgets().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @BeforeEach
    void moveToArea() {
        // Both copies are moved to the same spot so position-based checks, such as the particle
        // trail, read the same place on each side.
        GAME.player().m_6021_(2100.5, 64, 100.5);
        GAME.localPlayer().m_6021_(2100.5, 64, 100.5);
    }

    @AfterEach
    void closeScreen() {
        // Passing null closes whatever screen is open, so the next test starts with none.
        GAME.client.m_91152_(null);
    }

    // S1
    @Test
    void colourSlidersAndPowerButtonReachTheServerAndComeBack() {
        both(BulletColorCapability.INSTANCE, c -> c.setColor(1, "#808080"));
        both(BulletPowerTypeCapability.INSTANCE, c -> c.setBulletPowerType(2, "陽気"));
        BulletColorScreen screen = open(new BulletColorScreen());
        List<AbstractSliderButton> sliders = widgets(screen, AbstractSliderButton.class);
        // 12 sliders are four slots times R, G and B, so slot 1 uses indices 3 to 5; 0.0, 1.0 and
        // 0.2 give 00, FF and 33, since 0.2 × 255 = 51 = 0x33.
        assertEquals(12, sliders.size());
        sliders.get(3).setValue(0.0);  // slot 1: R, G, B
        sliders.get(4).setValue(1.0);
        sliders.get(5).setValue(0.2);
        // The new colour must reach the server and come back to the client without a tick.
        assertEquals("#00FF33", cap(GAME.player(), BulletColorCapability.INSTANCE).getColor(1));
        assertEquals("#00FF33", cap(GAME.localPlayer(), BulletColorCapability.INSTANCE).getColor(1));

        // Button 2 flips slot 2's power type between the two values: 陽気 to 陰気 and back on the
        // second press.
        Button power2 = widgets(screen, Button.class).get(2);
        power2.m_5691_();
        assertEquals("陰気", cap(GAME.player(), BulletPowerTypeCapability.INSTANCE).getBulletPowerType(2));
        assertEquals("陰気", cap(GAME.localPlayer(), BulletPowerTypeCapability.INSTANCE).getBulletPowerType(2));
        power2.m_5691_();
        assertEquals("陽気", cap(GAME.player(), BulletPowerTypeCapability.INSTANCE).getBulletPowerType(2));
    }

    static void status(int points, int hp, int light, int dark, int maxMp) {
        // Slots 3 to 7 carry points, HP, light, dark and max power; slots 0 to 2 are left
        // untouched.
        both(PlayerStatusCapability.INSTANCE, c -> {
            c.setStatus(3, points);
            c.setStatus(4, hp);
            c.setStatus(5, light);
            c.setStatus(6, dark);
            c.setStatus(7, maxMp);
        });
    }

    /** Points, HP, light, dark and max magical power of that side's player. */
    static List<Integer> status(Entity e) {
        int[] all = cap(e, PlayerStatusCapability.INSTANCE).getAll();
        return List.of(all[3], all[4], all[5], all[6], all[7]);
    }

    // S2: the "+" buttons are 0, 2, 4, 6 and the "-" buttons 1, 3, 5, 7 (HP, light, dark, max power).
    @Test
    void statusScreenSpendsPointsOnEachStat() {
        // With 4 points, one press on each "+" spends them all: HP 20 to 24, light 0 to 1, dark 0
        // to 1 and max power 100 to 150, and the server's max health follows HP to 24.
        status(4, 20, 0, 0, 100);
        List<Button> buttons = widgets(open(new PlayerStatusScreen()), Button.class);
        for (int i = 0; i < 8; i += 2) {
            buttons.get(i).m_5691_();
        }
        assertEquals(List.of(0, 24, 1, 1, 150), status(GAME.player()));
        assertEquals(List.of(0, 24, 1, 1, 150), status(GAME.localPlayer()));
        assertEquals(24.0f, GAME.player().m_21233_());
        // One press on HP's "-" refunds the point and takes HP back from 24 to 20.
        buttons.get(1).m_5691_();
        assertEquals(List.of(1, 20, 1, 1, 150), status(GAME.player()));
    }

    @Test
    void statusScreenNeedsAPointAndKeepsTheBaseValues() {
        // With 0 points, pressing every button changes nothing: "+" needs a point and "-" stops at
        // the base values 20, 0, 0 and 100.
        status(0, 20, 0, 0, 100);
        widgets(open(new PlayerStatusScreen()), Button.class).forEach(Button::m_5691_);
        assertEquals(List.of(0, 20, 0, 0, 100), status(GAME.player()));
    }

    // S4
    @Test
    void worldSettingsButtonsToggleEachSettingOnTheServer() {
        both(TouhouWorldSettingCapability.INSTANCE, c -> {
            c.setNotification(false);
            c.setCompactUI(false);
            c.setOffhandItem(false);
        });
        // Per the asserts, button 0 toggles notification, 1 compact UI and 2 offhand item; labels
        // read "True" or "False", and pressing all three again turns everything back to false.
        List<Button> buttons = widgets(open(new TouhouWorldScreen()), Button.class);
        ITouhouWorldSetting server = cap(GAME.player(), TouhouWorldSettingCapability.INSTANCE);
        ITouhouWorldSetting client = cap(GAME.localPlayer(), TouhouWorldSettingCapability.INSTANCE);
        buttons.get(1).m_5691_();
        assertEquals(List.of(false, true, false), List.of(server.getNotification(), server.getCompactUI(), server.getOffhandItem()));
        buttons.get(2).m_5691_();
        buttons.get(0).m_5691_();
        assertEquals(List.of(true, true, true), List.of(server.getNotification(), server.getCompactUI(), server.getOffhandItem()));
        assertEquals(List.of(true, true, true), List.of(client.getNotification(), client.getCompactUI(), client.getOffhandItem()));
        assertEquals("True", buttons.get(0).m_6035_().getString());
        buttons.forEach(Button::m_5691_);
        assertEquals(List.of(false, false, false), List.of(server.getNotification(), server.getCompactUI(), server.getOffhandItem()));
        assertEquals("False", buttons.get(2).m_6035_().getString());
    }

    static String tr(String key) {
        return Component.m_237115_(key).getString();
    }

    static boolean drew(GuiGraphics g, String texture) {
        return g.blits.stream().anyMatch(b -> b.texture().m_135815_().equals("textures/gui/" + texture));
    }

    // S3: the spell card key opens the page of the card in the selected slot; a row per bullet.
    @Test
    void spellCardKeyOpensThePageOfTheSelectedCard() {
        // Each row gives soul, spell slot, expected page name and expected count of 32×32 blits,
        // the temperament icons; the "Null" soul opens "Top", which draws no title and no icons.
        String[][] cards = {{"Rumia", "0", "night_birds", "2"}, {"Rumia", "2", "moonlight_ray", "2"},
                {"Cirno", "0", "perfect_freeze", "5"}, {"Reimu", "0", "peerless_seal", "3"},
                {"Null", "0", "Top", "0"}, {"Rumia", "1", "demarcation", "3"}};
        GuiGraphics g = null;
        for (String[] card : cards) {
            both(SpellPointCapability.INSTANCE, c -> {
                c.setSoul(card[0]);
                c.setSpellSlot(Integer.parseInt(card[1]));
            });
            // The click is handled on the next tick, which opens the page; the current screen is
            // then rendered into a new GuiGraphics.
            ClientKeybinds.OPEN_SPELL_CARD_GUI_KEY.click();
            GAME.tick(1);
            assertEquals(card[2], SpellCardScreen.PageName);
            g = new GuiGraphics();
            GAME.client.f_91080_.m_88315_(g, 0, 0, 0);
            // The translated title must appear on every page except Top.
            assertEquals(!card[2].equals("Top"), g.textStrings().contains(tr("spell_card.zenlafen." + card[2])), card[2]);
            long temperamentIcons = g.blits.stream().filter(b -> b.width() == 32 && b.height() == 32).count();
            assertEquals(Integer.parseInt(card[3]), temperamentIcons, card[2]);
        }
        // Demarcation: the cyan and the green rice bullet, then the blue aura, with their powers and temperaments.
        List<GuiGraphics.Blit> rice = g.blits.stream().filter(b -> b.texture().m_135815_().endsWith("rice_bullet_out.png")).toList();
        assertEquals(2, rice.size());
        assertArrayEquals(new float[] {0, 1, 1, 1}, rice.get(0).color());
        assertArrayEquals(new float[] {0, 1, 0, 1}, rice.get(1).color());
        assertTrue(drew(g, "mu.png") && drew(g, "moku.png") && drew(g, "getu.png"));
        assertEquals(2, g.textStrings().stream().filter(tr("gui.zenlafen.bullet_power_type.dark")::equals).count());
    }

    static GuiGraphics hud(boolean compact, int mp, int maxMp) {
        // Both sides get the Rumia soul, 3 spell points, slot 0, the given power and maximum,
        // experience 30 of 100 in slots 0 and 2, and tactical type 1; a cooldown of 40 and colour
        // #FF0080 arrive as packets.
        ServerPlayer p = GAME.player();
        both(TouhouWorldSettingCapability.INSTANCE, c -> c.setCompactUI(compact));
        both(SpellPointCapability.INSTANCE, c -> {
            c.setSoul("Rumia");
            c.setSpellPoint(3);
            c.setSpellSlot(0);
        });
        both(MagicalPowerCapability.INSTANCE, c -> c.setMagicalPower(mp));
        both(PlayerStatusCapability.INSTANCE, c -> {
            c.setStatus(0, 30);
            c.setStatus(2, 100);
            c.setStatus(7, maxMp);
        });
        both(TacticalAbilityTypeCapability.INSTANCE, c -> c.setType(1));
        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> p), new SyncCooldownPacket(40, 0, 0, 0));
        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> p), new SyncBulletColorToClientPacket(0, "#FF0080"));
        // Two frames are drawn and the second is kept because the overlay lays out from the frame
        // before it.
        GAME.client.renderFrame(0); // the overlay keeps the layout of the frame before
        GuiGraphics g = GAME.client.renderFrame(0);
        // The cooldown and the compact layout are reset after the frame is captured so later tests
        // do not inherit them.
        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> p), new SyncCooldownPacket(0, 0, 0, 0));
        both(TouhouWorldSettingCapability.INSTANCE, c -> c.setCompactUI(false));
        return g;
    }

    // S5: the full layout.
    @Test
    void hudDrawsPowerBulletsPointsBadgeCooldownAndExperience() {
        GuiGraphics g = hud(false, 50, 100);
        int h = GAME.client.m_91268_().m_85446_();
        // At 50 of 100 power, the bar fill spans 50 pixels, from y h - 4 to h - 54, in colour
        // 0xFF800080.
        assertTrue(g.fills.contains(new GuiGraphics.Fill(3, h - 4, 8, h - 54, 0xFF800080)), "magical power bar at half");
        assertTrue(g.textStrings().contains("30/100"));
        // 40 ticks at 20 ticks a second show as 2.
        assertTrue(g.textStrings().contains("2"), "cooldown of 40 ticks shows 2 seconds");
        assertTrue(drew(g, "small_bullet_out.png") && drew(g, "spell_point.png"));
        GuiGraphics.Blit bullet0 = g.blits.stream().filter(b -> b.texture().m_135815_().endsWith("small_bullet_out.png")).findFirst().orElseThrow();
        // #FF0080 becomes the RGBA floats 1, 0, 128/255, 1 on slot 0's bullet.
        assertArrayEquals(new float[] {1, 0, 128 / 255f, 1}, bullet0.color());
        // One spell_point blit per spell point; the count must be exactly 3 in the captured frame.
        assertEquals(3, g.blits.stream().filter(b -> b.texture().m_135815_().endsWith("spell_point.png")).count(),
                "three spell points, drawn once a frame");
        // In the full layout the badge sits at 10, 10; the compact test expects it at another y.
        assertTrue(g.blits.stream().anyMatch(b -> b.texture().m_135815_().equals("textures/item/rumia_badge.png") && b.x() == 10 && b.y() == 10));
        assertTrue(drew(g, "ability/rumia_darkness_room.png"));
    }

    // S5: the compact layout trades icons for text and hides a full power bar.
    @Test
    void compactHudShowsTextsAndHidesAFullPowerBar() {
        // At 100 of 100 power the layout is full, so no fill of the bar's colour may appear, and
        // the texts replace the icons.
        GuiGraphics g = hud(true, 100, 100);
        assertTrue(g.textStrings().contains("× 3"));
        assertTrue(g.textStrings().contains(tr("text.zenlafen.tactical_ability") + " " + tr("text.zenlafen.darkness_room")));
        assertTrue(g.textStrings().contains(tr("text.zenlafen.spell_card") + " " + tr("spell_card.zenlafen.night_birds")));
        assertTrue(g.textStrings().stream().anyMatch(t -> t.startsWith(tr("text.zenlafen.mode") + " ")));
        assertFalse(g.fills.stream().anyMatch(f -> f.color() == 0xFF800080), "no power bar when full");
        assertTrue(g.blits.stream().anyMatch(b -> b.texture().m_135815_().equals("textures/item/rumia_badge.png") && b.y() != 10));
    }

    // S6: a Rumia soul clears darkness on the client; another soul keeps it.
    @Test
    void clientTickRemovesDarknessOnlyForARumiaSoul() {
        LocalPlayer local = GAME.localPlayer();
        // The soul is set on the server only, yet the client tick must act on it: a 200-tick
        // darkness effect is removed with Rumia and kept with Cirno, then removed by hand so it
        // does not carry over.
        cap(GAME.player(), SpellPointCapability.INSTANCE).setSoul("Rumia");
        local.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0));
        GAME.tick(1);
        assertFalse(local.m_21023_(MobEffects.f_216964_));
        cap(GAME.player(), SpellPointCapability.INSTANCE).setSoul("Cirno");
        local.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0));
        GAME.tick(1);
        assertTrue(local.m_21023_(MobEffects.f_216964_));
        local.m_21195_(MobEffects.f_216964_);
    }

    // S6: a player on the Dark Side leaves a particle trail on the client, until it leaves it.
    @Test
    void darkSidePlayerLeavesParticlesOnTheClient() {
        ServerPlayer p = GAME.player();
        LocalPlayer local = GAME.localPlayer();
        List<String> particles = GAME.client.f_91073_.particles();
        // Each send is followed by clearing the list, so only the next tick's particles count; the
        // trail entry names the type, then the client player's x, y + 1 and z.
        PacketHandler.sendToTrackingPlayers(p, p.m_20148_(), true);
        particles.clear();
        GAME.tick(1);
        String trail = ParticleTypes.f_123799_ + "@";
        assertTrue(particles.contains(trail + local.m_20185_() + "," + (local.m_20186_() + 1.0) + "," + local.m_20189_()));
        PacketHandler.sendToTrackingPlayers(p, p.m_20148_(), false);
        particles.clear();
        GAME.tick(1);
        assertFalse(particles.stream().anyMatch(s -> s.startsWith(trail)));
    }

    // S6: chunk border data from the server is drawn once, then cleared.
    @Test
    void chunkBorderDataIsKeptUntilTheNextFrameDrawsIt() {
        ChunkPos chunk = new ChunkPos(131, 6);
        // The chunk is in CHUNKS_TO_RENDER as soon as the packet is sent, before any frame is
        // drawn.
        NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(GAME::player), new ChunkBorderPacket(chunk));
        assertTrue(TouhouWorldClientData.CHUNKS_TO_RENDER.contains(chunk));
        // The client option is on only for the one rendered frame, which must both draw and empty
        // the set.
        GAME.client.f_91066_.f_92063_ = true;
        GAME.client.renderFrame(0);
        GAME.client.f_91066_.f_92063_ = false;
        assertTrue(TouhouWorldClientData.CHUNKS_TO_RENDER.isEmpty());
    }
}
