/*
 * Drives the shared game handle through combat scenarios and checks what each one leaves behind.
 * Each test moves the single shared server player to its own x/z spot inside AREA and sets
 * capabilities directly. It then presses key mappings, posts events or sends packets, and ticks
 * the game. The asserts cover spawned entities, health and capability values on both the server
 * player and the local player. playerAt, mode and press reset state and advance ticks. cleanUp
 * runs after every test: it clears the static spell flag, returns the toggle to mode 1, resets the
 * soul and discards every non-player entity in AREA, so no test inherits another's leftovers.
 */
package com.zenlafen.zenlafen_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenlafen.zenlafen_mod.TacticalAbility.TacticalAbility;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.ISpellPoint;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.client.ClientDarkSideManager;
import com.zenlafen.zenlafen_mod.client.ClientKeybinds;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.DarkAura;
import com.zenlafen.zenlafen_mod.entity.Freeze;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.PeerlessSealBullet;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.NormalBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.entity.maid.MaidFarmer;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Combat (jobs C1-C6): shots, spell cards, tactical abilities, key toggles, hits and effects. */
class CombatTest {
    /**
     * Loaded once per class and shared by every test; the tests read synced values from both
     * player() and localPlayer(), which is why many asserts come in pairs.
     */
    static final StandInLauncher.Handle GAME = StandInLauncher.load();
    /**
     * Spans x 1000 to 1200 and z 0 to 200, enclosing every playerAt position here (x 1010.5 to
     * 1170.5, z 10.5 or 60.5); cleanUp discards only entities inside it, so a test placed outside
     * this box would leave its entities behind.
     */
    static final AABB AREA = new AABB(1000, -100, 0, 1200, 400, 200);

    /**
     * resolve() yields an Optional and orElseThrow throws NoSuchElementException when the entity
     * lacks the capability, so a test fails at once instead of carrying on with nothing.
     */
    static <T> T cap(Entity e, Capability<T> c) {
        return e.getCapability(c).resolve().orElseThrow();
    }

    /** The shared player at (x, 64, z) looking along +z: full health, empty hands and hotbar, full power, no soul. */
    static ServerPlayer playerAt(double x, double z) {
        // The same player object is reused by every test, so position, facing, motion, health and
        // items must all be reset here or a previous test's values leak in.
        ServerPlayer p = GAME.player();
        p.m_6021_(x, 64, z);
        p.m_146922_(0);
        p.m_146926_(0);
        p.m_20256_(Vec3.f_82478_);
        p.m_21153_(p.m_21233_());
        p.f_19802_ = 0;
        // Clears all nine hotbar slots so an item placed there, such as the one the right-click
        // test puts in slot 4, cannot change how a later test's shot behaves.
        for (int i = 0; i < 9; i++) {
            p.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
        // Both the server player and the local player have their hands cleared, because the tests
        // act and assert through both.
        for (Player each : List.of(p, GAME.localPlayer())) {
            each.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            each.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        }
        // "Null" is the no-soul value that cleanUp also restores; tests needing a character soul
        // set one after this call.
        cap(p, SpellPointCapability.INSTANCE).setSoul("Null");
        // Starting at 100 power with no cooldown makes a shot's cost show as a plain drop, e.g.
        // 100 to 90 in the first test.
        cap(p, MagicalPowerCapability.INSTANCE).setMagicalPower(100);
        cap(p, MagicalPowerCapability.INSTANCE).setCoolDown(0);
        // One tick lets the reset values be processed before the test starts acting.
        GAME.tick(1);
        return p;
    }

    /** A maid standing still `ahead` blocks in front of the player, as a target. */
    static LivingEntity maid(ServerPlayer p, double ahead) {
        // Spawned in the player's level at the player's x and y with z moved by ahead; since the
        // player faces +z, the maid sits straight in the line of fire.
        MaidFarmer maid = new MaidFarmer(ZenlaFen_Entities.MAID_FARMER.get(), p.m_9236_());
        maid.m_7678_(p.m_20185_(), p.m_20186_(), p.m_20189_() + ahead, 0, 0);
        maid.m_20242_(true);
        p.m_9236_().m_7967_(maid);
        return maid;
    }

    /**
     * Searches the player's bounding box grown by 10 blocks, so anything that has flown farther
     * than that before a check is not counted.
     */
    static <T extends Entity> List<T> near(ServerPlayer p, Class<T> type) {
        return p.m_9236_().m_45976_(type, p.m_20191_().m_82400_(10));
    }

    /** Presses the shoot-mode toggle until the mode is m (1 shoot, 2 spell, 3 tactical, 4 off). */
    static void mode(int m) {
        // Presses one toggle at a time, with a tick each, until the key handler reports m; a value
        // the toggle never reaches would loop forever.
        while (KeyInputHandler.canShoot() != m) {
            press(ClientKeybinds.SHOOT_TOGGLE_KEY);
        }
    }

    static void press(KeyMapping key) {
        // The tick after each click lets the key be handled before the caller checks anything.
        key.click();
        GAME.tick(1);
    }

    static int mp(Player player) {
        return cap(player, MagicalPowerCapability.INSTANCE).getMagicalPower();
    }

    @AfterEach
    void cleanUp() {
        // useSpell is static and outlives a test; the Night Birds test shows the card casting
        // every tick while it is true, so it must be cleared here.
        ZenlaFen_Events.useSpell = false;
        // Returning to shoot mode gives the next test's mode() call a known starting point.
        mode(1);
        cap(GAME.player(), SpellPointCapability.INSTANCE).setSoul("Null");
        // Everything except players inside AREA is discarded, then one tick lets the removals take
        // effect.
        for (Entity e : GAME.player().m_9236_().m_45976_(Entity.class, AREA)) {
            if (!(e instanceof Player)) {
                e.m_146870_();
            }
        }
        GAME.tick(1);
    }

    // ---- C1 shoot ----

    @Test
    void shootKeySpendsPowerAndFiresTheSelectedBulletWithItsColourAndPower() {
        ServerPlayer p = playerAt(1010.5, 10.5);
        mode(1);
        // Selected type 2 is the one that yields a NormalBullet, and colour slot 1 and power slot
        // 1 are the values the asserts below read back from it.
        cap(p, BulletColorCapability.INSTANCE).setSelectedBulletType(2);
        cap(p, BulletColorCapability.INSTANCE).setColor(1, "#123456");
        cap(p, BulletPowerTypeCapability.INSTANCE).setBulletPowerType(1, "陰気");
        // Status value 3 is the amount the damage check adds to the normal bullet's base 13.
        cap(p, PlayerStatusCapability.INSTANCE).setStatus(6, 3);
        LivingEntity target = maid(p, 5);
        // shotBullet is static, so it is zeroed before every shot test.
        ZenlaFen_Events.shotBullet = 0;
        ShootBulletPacket.tem = "Getu"; // left by an earlier shot with Rumia's soul

        press(ClientKeybinds.SHOOT_BULLET_KEY);

        List<NormalBullet> shots = near(p, NormalBullet.class);
        assertEquals(1, shots.size());
        assertEquals(0x123456, shots.get(0).getColor());
        assertSame(p, shots.get(0).m_19749_());
        assertEquals("Mu", ShootBulletPacket.tem, "the next shot without a soul has no temperament");
        // A shot costs 10 and the drop shows on both sides: 100 - 10 = 90.
        assertEquals(90, mp(p));
        assertEquals(90, mp(GAME.localPlayer()));
        // Four ticks let the bullet cover the five blocks to the maid; 20 - (13 + 3) leaves it at
        // 4 health.
        GAME.tick(4);
        assertEquals(20 - (13 + 3), target.m_21223_(), 0.001, "normal bullet 13 + dark power 3");
    }

    @Test
    void shotWithTooLittlePowerFiresNothingAndCostsNothing() {
        ServerPlayer p = playerAt(1030.5, 10.5);
        mode(1);
        cap(p, BulletColorCapability.INSTANCE).setSelectedBulletType(1);
        // One below mpCost1 is the edge just short of the price of type 1, the small bullet.
        cap(p, MagicalPowerCapability.INSTANCE).setMagicalPower(ShootBulletPacket.mpCost1 - 1);
        ZenlaFen_Events.shotBullet = 0;

        press(ClientKeybinds.SHOOT_BULLET_KEY);

        assertTrue(near(p, SmallBullet.class).isEmpty());
        // The power is unchanged at mpCost1 - 1, so a refused shot charges nothing.
        assertEquals(ShootBulletPacket.mpCost1 - 1, mp(p));
    }

    @Test
    void rightClickOnAirWithMaroonInHotbarFiresDarknessBullet() {
        ServerPlayer p = playerAt(1050.5, 10.5);
        mode(1);
        cap(p, BulletColorCapability.INSTANCE).setSelectedBulletType(1);
        p.m_150109_().f_35974_.set(4, new ItemStack(ZenlaFen_Items.MAROON.get()));
        LivingEntity target = maid(p, 5);
        ZenlaFen_Events.shotBullet = 0;

        // Posting RightClickEmpty straight on the Forge bus runs the mod's handlers as a click at
        // air would, with no key press involved.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(GAME.localPlayer(), InteractionHand.MAIN_HAND));
        assertEquals(1, near(p, SmallBullet.class).size());
        GAME.tick(4);

        assertTrue(target.m_21223_() < 20);
        // Besides the damage, the darkness bullet must leave two effects on the target.
        assertTrue(target.m_21023_(MobEffects.f_19610_), "darkness bullets blind");
        assertTrue(target.m_21023_(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get()));
    }

    // ---- C2 spell card ----

    @Test
    void spellModeTogglesRumiaNightBirdsWhichFiresEveryClientTick() {
        ServerPlayer p = playerAt(1070.5, 10.5);
        // The server-side capability is held in a variable so the spent spell point can be read
        // after the press.
        ISpellPoint server = cap(p, SpellPointCapability.INSTANCE);
        server.setSoul("Rumia");
        server.setSpellSlot(0);
        server.setSpellPoint(2);
        server.setSpellGauge(0);
        // The client copy gets the same 2 spell points so both sides agree before the key is
        // pressed.
        cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).setSpellPoint(2);
        mode(2);
        GAME.tick(1);

        // The first press turns the card on, spends one of the two points and sets the client
        // gauge to 600.
        press(ClientKeybinds.SHOOT_BULLET_KEY);
        assertTrue(ZenlaFen_Events.useSpell);
        assertEquals(1, server.getSpellPoint(), "a spell point is spent");
        assertEquals(600, cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).getSpellGauge());
        List<AuraBullet> first = near(p, AuraBullet.class);
        assertFalse(first.isEmpty());
        assertSame(p, first.get(0).m_19749_());
        assertEquals(0x4B00FF, first.get(0).getColor());

        // One more tick with no press must add bullets, showing the card keeps casting on its own
        // while useSpell is true.
        GAME.tick(1);
        int twoTicks = near(p, AuraBullet.class).size();
        assertTrue(twoTicks > first.size(), "each client tick casts again");

        // The second press turns the card off; the count taken right after must not grow over the
        // next tick, so no cast happens once useSpell is false.
        press(ClientKeybinds.SHOOT_BULLET_KEY);
        assertFalse(ZenlaFen_Events.useSpell);
        int off = near(p, AuraBullet.class).size();
        GAME.tick(1);
        assertEquals(off, near(p, AuraBullet.class).size());
    }

    @Test
    void useSpellCardPacketCastsReimusPeerlessSealWhateverTheSlot() {
        ServerPlayer p = playerAt(1090.5, 10.5);
        cap(p, SpellPointCapability.INSTANCE).setSoul("Reimu");
        // Slot 2 is chosen to show that the slot makes no difference for this soul.
        cap(p, SpellPointCapability.INSTANCE).setSpellSlot(2);

        // Two packets are sent yet exactly one seal is expected, so the second send must not add
        // another seal.
        NetworkHandler.sendToServer(new UseSpellCardPacket());
        NetworkHandler.sendToServer(new UseSpellCardPacket());

        List<PeerlessSealBullet> seals = near(p, PeerlessSealBullet.class);
        assertEquals(1, seals.size());
        assertSame(p, seals.get(0).m_19749_());
        assertEquals(0xFF00FF, seals.get(0).getColor());
    }

    @Test
    void demarcationStartsEachFanSectionAtTheSameAngle() {
        ServerPlayer p = playerAt(1130.5, 60.5);
        cap(p, SpellPointCapability.INSTANCE).setSoul("Rumia");
        cap(p, SpellPointCapability.INSTANCE).setSpellSlot(1);
        List<List<Vec3>> fans = new ArrayList<>();
        // Sends one packet per tick for at most 100 ticks, keeps only the sends that spawned new
        // bullets, and stops once seven fans are collected.
        for (int i = 0; i < 100 && fans.size() < 7; i++) {
            List<AuraBullet> before = near(p, AuraBullet.class);
            NetworkHandler.sendToServer(new UseSpellCardPacket());
            // Bullets present before the send are filtered out and each new one is reduced to its
            // velocity, so fans are compared by direction and speed only.
            List<Vec3> fan = near(p, AuraBullet.class).stream()
                    .filter(b -> !before.contains(b)).map(Entity::m_20184_).toList();
            if (!fan.isEmpty()) {
                fans.add(fan);
            }
            GAME.tick(1);
        }
        assertEquals(7, fans.size());
        // List equality is element by element in spawn order, so the first and seventh fans must
        // match in every velocity.
        assertEquals(fans.get(0), fans.get(6), "the section opening at count 10 fans out as the one at count 4");
    }

    // ---- C3 tactical ability ----

    @Test
    void tacticalModeRunsRumiasDarkAuraOnceAndTheCooldownReachesTheHud() {
        ServerPlayer p = playerAt(1110.5, 10.5);
        cap(p, SpellPointCapability.INSTANCE).setSoul("Rumia");
        cap(p, TacticalAbilityTypeCapability.INSTANCE).setType(3);
        // cooldown3 is a static map keyed by the player's UUID; removing the entry lets the
        // ability fire even if an earlier run left a cooldown.
        TacticalAbility.cooldown3.remove(p.m_20148_());
        mode(3);

        press(ClientKeybinds.SHOOT_BULLET_KEY);
        List<DarkAura> auras = near(p, DarkAura.class);
        assertEquals(1, auras.size());
        assertSame(p, auras.get(0).m_19749_());

        GAME.tick(1);
        // One tick after the cast, the HUD's static copy of the cooldown reads 99.
        assertEquals(99, HUDOverlay.cooldown3);
        press(ClientKeybinds.SHOOT_BULLET_KEY);
        assertEquals(1, near(p, DarkAura.class).size(), "no second aura while cooling down");
    }

    @Test
    void tacticalKeyRunsCirnosFreezeWhichMarksOthersButNotItsOwner() {
        ServerPlayer p = playerAt(1130.5, 10.5);
        cap(p, SpellPointCapability.INSTANCE).setSoul("Cirno");
        cap(p, TacticalAbilityTypeCapability.INSTANCE).setType(2);
        TacticalAbility.cooldown2.remove(p.m_20148_());
        LivingEntity target = maid(p, 3);

        // The dedicated tactical key fires without any mode switch, unlike the mode-3 shoot-key
        // path in the previous test.
        press(ClientKeybinds.USE_TACTICAL_ABILITY_KEY);

        assertEquals(1, near(p, Freeze.class).size());
        // One tick lets the Freeze entity apply its effect; the maid three blocks ahead gets it
        // while the owner does not.
        GAME.tick(1);
        assertTrue(target.m_21023_(ZenlaFen_Effects.TEMPERAMENT_DOWN_WATER.get()));
        assertFalse(p.m_21023_(ZenlaFen_Effects.TEMPERAMENT_DOWN_WATER.get()));
        assertTrue(HUDOverlay.cooldown2 > 0);
    }

    // ---- C4 key toggles ----

    @Test
    void bulletToggleChangesBulletTypeInShootModeAndSpellSlotInSpellMode() {
        ServerPlayer p = playerAt(1150.5, 10.5);
        mode(1);
        // In mode 1 the toggle changes the bullet type, and the key handler, server capability and
        // client capability must all agree on the new value.
        press(ClientKeybinds.BILLET_TOGGLE_KEY);
        int type = KeyInputHandler.bulletType();
        assertEquals(type, cap(p, BulletColorCapability.INSTANCE).getSelectedBulletType());
        assertEquals(type, cap(GAME.localPlayer(), BulletColorCapability.INSTANCE).getSelectedBulletType());

        cap(p, SpellPointCapability.INSTANCE).setSoul("Rumia");
        // Slot 2 is set on the client copy, so the toggles run 2 to 0 (the wrap) and then 0 to 1.
        cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).setSpellSlot(2);
        mode(2);
        // The extra tick after switching to spell mode lets the soul and slot settle before the
        // toggle.
        GAME.tick(1);
        press(ClientKeybinds.BILLET_TOGGLE_KEY);
        assertEquals(0, cap(p, SpellPointCapability.INSTANCE).getSpellSlot(), "Rumia's slots wrap 2 -> 0");
        assertEquals(0, cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).getSpellSlot());
        press(ClientKeybinds.BILLET_TOGGLE_KEY);
        assertEquals(1, cap(GAME.localPlayer(), SpellPointCapability.INSTANCE).getSpellSlot());
    }

    @Test
    void tacticalTypeTogglesAreSyncedAndWrapAfterFour() {
        ServerPlayer p = playerAt(1170.5, 10.5);
        // Type 3 is set only on the client copy; in mode 3 the bullet toggle moves it to 4, then
        // the tactical toggle wraps 4 to 1, so both keys advance the same type and both sides stay
        // in sync.
        cap(GAME.localPlayer(), TacticalAbilityTypeCapability.INSTANCE).setType(3);
        mode(3);
        press(ClientKeybinds.BILLET_TOGGLE_KEY);
        assertEquals(4, cap(p, TacticalAbilityTypeCapability.INSTANCE).getType());
        assertEquals(4, cap(GAME.localPlayer(), TacticalAbilityTypeCapability.INSTANCE).getType());

        press(ClientKeybinds.TACTICAL_ABILITY_TOGGLE_KEY);
        assertEquals(1, cap(p, TacticalAbilityTypeCapability.INSTANCE).getType());
        assertEquals(1, cap(GAME.localPlayer(), TacticalAbilityTypeCapability.INSTANCE).getType());
    }

    // ---- C5 hits ----

    @Test
    void bulletDamageTakesTheShootersPowerAndTheTargetsTemperament() {
        ServerPlayer p = playerAt(1010.5, 60.5);
        LivingEntity target = maid(p, 5);
        // Temperament index 2 set to -1 is what the damage check scales by 1.5.
        cap(target, TemperamentCapability.INSTANCE).setTemperament(2, -1);
        SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), p.m_9236_());
        // Starting one block up and one block ahead, moving one block a tick along +z, the bullet
        // reaches the maid five blocks ahead within the five ticks.
        bullet.m_7678_(p.m_20185_(), p.m_20186_() + 1, p.m_20189_() + 1, 0, 0);
        bullet.m_20256_(new Vec3(0, 0, 1));
        bullet.m_5602_(p);
        bullet.powerType("陽気");
        bullet.userStatus(4, 9);
        bullet.setTemperament("Ka");
        p.m_9236_().m_7967_(bullet);

        GAME.tick(5);

        assertTrue(bullet.m_213877_());
        // (8 + 4) * 1.5 = 18, leaving the maid at 2 health.
        assertEquals(20 - (8 + 4) * 1.5f, target.m_21223_(), 0.001, "(8 + light 4) x 1.5 for fire temperament -1");
    }

    @Test
    void bulletFlyingBackAtItsOwnerDoesNotHurtIt() {
        ServerPlayer p = playerAt(1030.5, 60.5);
        float health = p.m_21223_();
        SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), p.m_9236_());
        // Starting four blocks ahead and flying back at one block a tick, the bullet passes
        // through the player's position within the six ticks.
        bullet.m_7678_(p.m_20185_(), p.m_20186_() + 1, p.m_20189_() + 4, 0, 0);
        bullet.m_20256_(new Vec3(0, 0, -1));
        bullet.m_5602_(p);
        p.m_9236_().m_7967_(bullet);

        GAME.tick(6);

        // The bullet is still alive and now behind the player, so meeting its owner neither
        // removed it nor did damage.
        assertFalse(bullet.m_213877_());
        assertTrue(bullet.m_20189_() < p.m_20189_(), "it flew on through its owner");
        assertEquals(health, p.m_21223_());
    }

    @Test
    void laserHurtsWhatIsInItsBeamButNotItsOwner() {
        ServerPlayer p = playerAt(1050.5, 60.5);
        float health = p.m_21223_();
        LivingEntity target = maid(p, 8);
        NormalLaser laser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), p.m_9236_());
        laser.setOwner(p);
        // The laser starts at the player's eye position, inside the owner's own body.
        laser.m_7678_(p.m_20185_(), p.m_20188_(), p.m_20189_(), 0, 0);
        laser.m_20256_(new Vec3(0, 0, 0.1));
        laser.powerType("陰気");
        laser.userStatus(1, 2);
        p.m_9236_().m_7967_(laser);

        // One tick suffices although the laser moves only 0.1 blocks: the maid eight blocks ahead
        // is hit by the beam's reach, not by travel.
        GAME.tick(1);

        // 20 - (10 + 2) = 8 for the maid, while the owner at the beam's start keeps all its
        // health.
        assertEquals(20 - (10 + 2), target.m_21223_(), 0.001);
        assertEquals(health, p.m_21223_());
    }

    // ---- C6 effects ----

    @Test
    void temperamentEffectSetsAndClearsTheSlotOnServerAndClient() {
        ServerPlayer p = playerAt(1070.5, 60.5);
        // Three ticks at amplifier 1; after one tick slot 1 reads -2 on both server and client.
        p.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 3, 1));

        GAME.tick(1);
        assertEquals(-2, cap(p, TemperamentCapability.INSTANCE).getEffectTemperamentMinus(1));
        assertEquals(-2, cap(GAME.localPlayer(), TemperamentCapability.INSTANCE).getEffectTemperamentMinus(1));

        // Four more ticks outlast the three-tick duration, so the effect is gone and the slot is
        // back to 0 on both sides.
        GAME.tick(4);
        assertFalse(p.m_21023_(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get()));
        assertEquals(0, cap(p, TemperamentCapability.INSTANCE).getEffectTemperamentMinus(1));
        assertEquals(0, cap(GAME.localPlayer(), TemperamentCapability.INSTANCE).getEffectTemperamentMinus(1));
    }

    @Test
    void darkSideHidesThePlayerOnTheClientWhileItLasts() {
        ServerPlayer p = playerAt(1090.5, 60.5);
        // The client tracks the hidden state by the player's UUID, set one tick after the effect
        // starts and cleared once its three ticks run out.
        p.m_7292_(new MobEffectInstance(ZenlaFen_Effects.DARK_SIDE.get(), 3, 0));

        GAME.tick(1);
        assertTrue(ClientDarkSideManager.isInvisible(p.m_20148_()));

        GAME.tick(4);
        assertFalse(ClientDarkSideManager.isInvisible(p.m_20148_()));
    }

    @Test
    void recoveryEffectRestoresMagicalPowerEachTickAndSyncsIt() {
        ServerPlayer p = playerAt(1110.5, 60.5);
        cap(p, MagicalPowerCapability.INSTANCE).setMagicalPower(10);
        cap(p, MagicalPowerCapability.INSTANCE).setCoolDown(0);
        // Amplifier 2 for 2 ticks from 10 power: 10 + 2 × (1 + 2) = 16.
        p.m_7292_(new MobEffectInstance(ZenlaFen_Effects.RECOVERYMAGICALPOWER.get(), 2, 2));

        GAME.tick(2);

        assertEquals(16, mp(p), "1 + amplifier 2 per tick");
        assertEquals(16, mp(GAME.localPlayer()));
    }
}
