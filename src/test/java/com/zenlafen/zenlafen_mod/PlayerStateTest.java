/*
 * Tests that the player's capability values on the server stay matched with the client player
 * across a join, a respawn, a dimension change, per-tick updates, levelling, a command and a
 * first-join message. give fills every synced value from one integer, so the server (non-zero v)
 * and the client (v 0) can be made to differ before the event under test. joinValues and allValues
 * flatten those values into lists, so one assertEquals compares everything. All tests share one
 * server player and its client copy, so backToAPlainPlayer resets that player after each test.
 */
package com.zenlafen.zenlafen_mod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.BulletColor.IBulletColor;
import com.zenlafen.zenlafen_mod.capability.BulletPowerType.BulletPowerTypeCapability;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.IMagicalPower;
import com.zenlafen.zenlafen_mod.capability.MagicalPower.MagicalPowerCapability;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.IPlayerStatus;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.ISpellPoint;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.capability.Temperament.ITemperament;
import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.ITouhouWorldSetting;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;
import com.zenlafen.zenlafen_mod.client.ClientEvents;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.Rumia;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;
import com.zenlafen.zenlafen_mod.world.ZenlaFen_Dimensions;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs P1-P7: the player's values on the server, kept in step with the client. */
class PlayerStateTest {
    /**
     * One handle to the loaded game, shared by every test in the class through player(), client()
     * and GAME.tick.
     */
    private static final StandInLauncher.Handle GAME = StandInLauncher.load();

    private static <T> T cap(Player player, Capability<T> capability) {
        // Throws through orElseThrow when the capability is absent instead of returning null, so a
        // missing attachment fails right at the lookup.
        return player.getCapability(capability).resolve().orElseThrow();
    }

    private static ServerPlayer player() {
        return GAME.player();
    }

    private static LocalPlayer client() {
        return GAME.localPlayer();
    }

    // Sets every value the server syncs to one derived from v (values for different v all differ).
    private static void give(Player p, int v) {
        IBulletColor color = cap(p, BulletColorCapability.INSTANCE);
        for (int i = 0; i < 4; i++) {
            // Slot i gets "#", then v and i as two hex digits each, then "00"; for example, v 2
            // and i 1 give "#020100".
            color.setColor(i, String.format("#%02X%02X00", v, i));
            // Power types follow the parity of v + i, so v 2 gives 陽気, 陰気, 陽気, 陰気 for slots 0 to
            // 3.
            cap(p, BulletPowerTypeCapability.INSTANCE).setBulletPowerType(i, (v + i) % 2 == 0 ? "陽気" : "陰気");
        }
        color.setSelectedBulletType(v % 4);
        cap(p, MagicalPowerCapability.INSTANCE).setMagicalPower(40 + v);
        ISpellPoint spell = cap(p, SpellPointCapability.INSTANCE);
        // Modulo keeps spell points in 0..7, the slot in 0..2 and the selected type in 0..3, while
        // the gauge and points carry v itself.
        spell.setSpellPoint(v % 8);
        spell.setSpellGauge(100 + v);
        spell.setPoint(v);
        spell.setSpellSlot(v % 3);
        // v 0 gives the soul "Null" and any other v gives "Cirno", so the soul only tells v 0
        // apart from non-zero v.
        spell.setSoul(v == 0 ? "Null" : "Cirno");
        IPlayerStatus status = cap(p, PlayerStatusCapability.INSTANCE);
        for (int i = 0; i < 8; i++) {
            // Slot i gets 20 + v + i; for example, v 5 fills 25 to 32 and puts 29 in slot 4, which
            // the respawn test expects as max health.
            status.setStatus(i, 20 + v + i);
        }
        status.setCompatibilityRumia(v + 0.5F);
        status.setCompatibilityCirno(v + 0.25F);
        ITemperament temperament = cap(p, TemperamentCapability.INSTANCE);
        for (int i = 0; i < 7; i++) {
            // Each of the seven temperaments gets three derived numbers, and the minus effect uses
            // v * 10 + i so that it stands apart from the plus effect.
            temperament.setTemperament(i, v - i);
            temperament.setEffectTemperamentPlus(i, v + i);
            temperament.setEffectTemperamentMinus(i, v * 10 + i);
        }
        ITouhouWorldSetting setting = cap(p, TouhouWorldSettingCapability.INSTANCE);
        // The three settings follow the parity of v, with compact UI always the opposite of the
        // other two.
        setting.setNotification(v % 2 == 0);
        setting.setCompactUI(v % 2 == 1);
        setting.setOffhandItem(v % 2 == 0);
        cap(p, TacticalAbilityTypeCapability.INSTANCE).setType(v);
    }

    // What the join sends: every value but the soul and the points.
    private static List<Object> joinValues(Player p) {
        // The list holds the values at the moment of the call, so comparing lists from two players
        // compares contents and is unaffected by later changes.
        List<Object> values = new ArrayList<>(List.of(cap(p, BulletColorCapability.INSTANCE).getAll().clone()));
        values.add(cap(p, BulletColorCapability.INSTANCE).getSelectedBulletType());
        values.addAll(List.of(cap(p, BulletPowerTypeCapability.INSTANCE).getAll().clone()));
        values.add(cap(p, MagicalPowerCapability.INSTANCE).getMagicalPower());
        ISpellPoint spell = cap(p, SpellPointCapability.INSTANCE);
        values.add(spell.getSpellPoint());
        values.add(spell.getSpellGauge());
        values.add(spell.getSpellSlot());
        IPlayerStatus status = cap(p, PlayerStatusCapability.INSTANCE);
        // Order is status slots 0..7, the two compatibilities, then value, plus and minus for each
        // temperament, so the position of a mismatch in the failure report points to the value.
        values.addAll(IntStream.range(0, 8).mapToObj(status::getStatus).toList());
        values.add(status.getCompatibilityRumia());
        values.add(status.getCompatibilityCirno());
        ITemperament temperament = cap(p, TemperamentCapability.INSTANCE);
        for (int i = 0; i < 7; i++) {
            values.addAll(List.of(temperament.getTemperament(i), temperament.getEffectTemperamentPlus(i),
                    temperament.getEffectTemperamentMinus(i)));
        }
        ITouhouWorldSetting setting = cap(p, TouhouWorldSettingCapability.INSTANCE);
        values.addAll(List.of(setting.getNotification(), setting.getCompactUI(), setting.getOffhandItem()));
        values.add(cap(p, TacticalAbilityTypeCapability.INSTANCE).getType());
        return values;
    }

    // What a respawn or a dimension change sends: the join's values and the soul and points.
    private static List<Object> allValues(Player p) {
        List<Object> values = joinValues(p);
        ISpellPoint spell = cap(p, SpellPointCapability.INSTANCE);
        // Soul and points are appended after the join values, so a respawn or dimension change
        // list starts with the join list.
        values.addAll(List.of(spell.getSoul(), spell.getPoint()));
        return values;
    }

    // A plain survival player with no soul, nothing held and no magical power effect.
    private static ServerPlayer plainPlayer() {
        ServerPlayer p = player();
        p.f_8941_.m_143473_(GameType.SURVIVAL);
        p.m_150110_().f_35935_ = false;
        cap(p, SpellPointCapability.INSTANCE).setSoul("Null");
        // Empties slots 0 to 8, including slot 8, where the armour test puts the magatama.
        for (int i = 0; i < 9; i++) {
            p.m_150109_().f_35974_.set(i, ItemStack.f_41583_);
        }
        p.m_21195_(ZenlaFen_Effects.RECOVERYMAGICALPOWER.get());
        return p;
    }

    @AfterEach
    void backToAPlainPlayer() {
        // Runs after every test, resetting the shared player and emptying the four armour slots
        // the armour test fills.
        plainPlayer();
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            player().m_8061_(slot, ItemStack.f_41583_);
        }
    }

    // P1: a join sends every value and the client player then holds the server's values;
    // the bullet key then cycles from the selected type.
    @Test
    void joinSendsEveryValueToTheClient() {
        ServerPlayer p = player();
        // The server gets v 2 and the client v 0, so every join value differs beforehand; the key
        // handler is set to 1 while the server's selected type is 2 % 4 = 2.
        give(p, 2);
        give(client(), 0);
        KeyInputHandler.setBulletType(1);
        // The join is replayed on the existing player through the server's player list, so what it
        // sends must overwrite the client's v 0 values.
        GAME.server.m_6846_().m_11286_(p);
        GAME.server.m_6846_().placeNewPlayer(p);
        assertEquals(joinValues(p), joinValues(client()));
        // After the join the bullet key reads 2, the server's selected type, replacing the 1 set
        // above.
        assertEquals(2, KeyInputHandler.bulletType());
    }

    // P2: a death and respawn carries the values to the new player, sends them again, takes the player
    // off boss bars on the lethal hit, and sets max health from status slot 4.
    @Test
    void respawnAfterDeathCarriesValuesAndSendsThemAgain() {
        ServerPlayer old = player();
        // A Rumia is spawned at x 30, z 30 and the player is added to its boss event, so the test
        // can see the lethal hit take the player off it.
        Rumia rumia = (Rumia) ZenlaFen_Entities.RUMIA.get().m_20615_(old.m_9236_());
        rumia.m_7678_(30, old.m_20186_(), 30, 0, 0);
        old.m_9236_().m_7967_(rumia);
        rumia.bossEvent.m_6543_(old);
        // v 5 puts 29 in status slot 4, the max health expected on the fresh player.
        give(old, 5);
        List<Object> before = allValues(old);
        give(client(), 0);

        // 1000 damage must kill the player and remove it from the boss event's players before any
        // respawn happens.
        old.m_6469_(old.m_269291_().m_269425_(), 1000F);
        assertTrue(old.m_21224_());
        assertFalse(rumia.bossEvent.m_8324_().contains(old));
        // The respawn returns a new ServerPlayer object, and the Rumia is removed at once so it
        // does not tick into later tests.
        ServerPlayer fresh = GAME.server.m_6846_().m_11236_(old, false);
        rumia.m_146870_();

        assertNotSame(old, fresh);
        // The fresh player must carry every value from before, soul and points included, and the
        // client, reset to v 0 above, must now match it.
        assertEquals(before, allValues(fresh));
        assertEquals(allValues(fresh), allValues(client()));
        // 29 = 20 + 5 + 4 from status slot 4 under give(old, 5); both max and current health must
        // equal it.
        assertEquals(29.0F, fresh.m_21233_());
        assertEquals(29.0F, fresh.m_21223_());
    }

    // P2: a dimension change sends every value again.
    @Test
    void dimensionChangeSendsEveryValueAgain() {
        ServerPlayer p = player();
        ServerLevel overworld = GAME.server.m_129783_();
        // The original position is saved so the finally block returns the player to the overworld
        // even when the comparison fails, and the last assert checks that the return worked.
        double x = p.m_20185_(), y = p.m_20186_(), z = p.m_20189_();
        give(p, 6);
        give(client(), 0);
        // Moving to the Gensokyo dimension at 20.5, 100, 20.5 must resend every value, soul and
        // points included, to the client set to v 0.
        p.m_8999_(GAME.server.m_129880_(ZenlaFen_Dimensions.GENSOKYO_DIMENSION_KEY), 20.5, 100, 20.5, 0, 0);
        try {
            assertEquals(allValues(p), allValues(client()));
        } finally {
            p.m_8999_(overworld, x, y, z, 0, 0);
        }
        assertEquals(overworld, p.m_9236_());
    }

    // P3: magical power comes back by one every 11 ticks, up to status slot 7, and reaches the client.
    @Test
    void magicalPowerRegainsUpToItsMaximum() {
        ServerPlayer p = plainPlayer();
        IMagicalPower mp = cap(p, MagicalPowerCapability.INSTANCE);
        // Status slot 7 is the maximum, here 60; from 59 with a cool-down of 10 the first tick
        // already regains one, and later gains fall 11 ticks apart, on ticks 12 and 23 counted
        // from the start. The gain on tick 12 is held back by the maximum.
        cap(p, PlayerStatusCapability.INSTANCE).setStatus(7, 60);
        mp.setMagicalPower(59);
        mp.setCoolDown(10);
        GAME.tick(1);
        assertEquals(60, mp.getMagicalPower());
        GAME.tick(11);
        assertEquals(60, mp.getMagicalPower(), "held at the maximum");
        // Raising the maximum to 100 shows that ticks 13 to 22 add nothing and tick 23 adds one,
        // reaching 61, which the client must also show.
        cap(p, PlayerStatusCapability.INSTANCE).setStatus(7, 100);
        GAME.tick(10);
        assertEquals(60, mp.getMagicalPower());
        GAME.tick(1);
        assertEquals(61, mp.getMagicalPower());
        assertEquals(61, cap(client(), MagicalPowerCapability.INSTANCE).getMagicalPower());
    }

    // P3: the spell gauge drains by one a tick down to zero; every 100 points make a spell point, up to 8.
    @Test
    void gaugeDrainsAndPointsBecomeSpellPoints() {
        // From gauge 3, two ticks leave 1; spell points 7 plus one from the first 100 points reach
        // the cap of 8, and points read 0 afterwards.
        ISpellPoint spell = cap(plainPlayer(), SpellPointCapability.INSTANCE);
        spell.setSpellGauge(3);
        spell.setSpellPoint(7);
        spell.setPoint(120);
        GAME.tick(2);
        // The client's copy must show the same triple after the same 2 ticks.
        ISpellPoint onClient = cap(client(), SpellPointCapability.INSTANCE);
        assertEquals(List.of(1, 8, 0), List.of(spell.getSpellGauge(), spell.getSpellPoint(), spell.getPoint()));
        assertEquals(List.of(1, 8, 0), List.of(onClient.getSpellGauge(), onClient.getSpellPoint(), onClient.getPoint()));
        // At the cap of 8, another 100 points still end at 0 with spell points at 8, and three
        // ticks take the gauge from 1 only down to 0.
        spell.setPoint(100);
        GAME.tick(3);
        assertEquals(List.of(0, 8, 0), List.of(spell.getSpellGauge(), spell.getSpellPoint(), spell.getPoint()));
    }

    // P3: the soul sets the temperaments each tick, on the server and the client.
    @Test
    void soulSetsTheTemperaments() {
        ServerPlayer p = plainPlayer();
        cap(p, SpellPointCapability.INSTANCE).setSoul("Cirno");
        // Temperament 2 is set to 5 first, and after one tick it must read 0 as in the Cirno
        // pattern, showing that the soul rewrites all seven values.
        cap(p, TemperamentCapability.INSTANCE).setTemperament(2, 5);
        GAME.tick(1);
        int[] cirno = {1, -1, 0, 0, 0, -1, 1};
        assertArrayEquals(cirno, cap(p, TemperamentCapability.INSTANCE).getAllTemperament());
        assertArrayEquals(cirno, cap(client(), TemperamentCapability.INSTANCE).getAllTemperament());
        // The soul itself must also have reached the client.
        assertEquals("Cirno", cap(client(), SpellPointCapability.INSTANCE).getSoul());
    }

    // P3: a Rumia soul at full compatibility flies on magical power, one every 4 ticks; without it, no flight.
    @Test
    void soulFlightSpendsMagicalPower() {
        ServerPlayer p = plainPlayer();
        cap(p, SpellPointCapability.INSTANCE).setSoul("Rumia");
        // Full compatibility and a maximum of 100; over 8 ticks power falls from 50 to 48, one
        // every 4 ticks, and the client must show 48.
        cap(p, PlayerStatusCapability.INSTANCE).setCompatibilityRumia(100);
        cap(p, PlayerStatusCapability.INSTANCE).setStatus(7, 100);
        IMagicalPower mp = cap(p, MagicalPowerCapability.INSTANCE);
        mp.setMagicalPower(50);
        mp.setCoolDown(0);
        p.m_150110_().f_35935_ = true;
        GAME.tick(8);
        assertTrue(p.m_150110_().f_35936_);
        assertEquals(48, mp.getMagicalPower());
        assertEquals(48, cap(client(), MagicalPowerCapability.INSTANCE).getMagicalPower());

        // The two asserts' messages place 5 power between the two limits: too little to take off,
        // enough to keep flying.
        mp.setMagicalPower(5);
        GAME.tick(1);
        assertFalse(p.m_150110_().f_35936_, "too little power to take off");
        assertTrue(p.m_150110_().f_35935_, "but enough to keep flying");

        // With the compatibility at 0, one tick is enough to clear the flag that was set at the
        // start.
        cap(p, PlayerStatusCapability.INSTANCE).setCompatibilityRumia(0);
        GAME.tick(1);
        assertFalse(p.m_150110_().f_35935_);
    }

    // P3: a soul with its full clothes set, and a magatama in the hotbar, give their effects.
    @Test
    void armourSetAndMagatamaGiveTheirEffects() {
        ServerPlayer p = plainPlayer();
        cap(p, SpellPointCapability.INSTANCE).setSoul("Rumia");
        // The Rumia soul together with all four Rumia clothes pieces forms the full set, and the
        // magatama goes in slot 8; after 21 ticks both effects must be active.
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZenlaFen_Items.RUMIA_S_CLOTHES_HAT.get()));
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ZenlaFen_Items.RUMIA_S_CLOTHES_UPPER_PART.get()));
        p.m_8061_(EquipmentSlot.LEGS, new ItemStack(ZenlaFen_Items.RUMIA_S_CLOTHES_BOTTOM.get()));
        p.m_8061_(EquipmentSlot.FEET, new ItemStack(ZenlaFen_Items.RUMIA_S_CLOTHES_SHOES.get()));
        p.m_150109_().f_35974_.set(8, new ItemStack(ZenlaFen_Items.SPEED_MAGATAMA.get()));
        GAME.tick(21);
        assertTrue(p.m_21023_(ZenlaFen_Effects.TEMPERAMENT_UP_MOON.get()));
        assertTrue(p.m_21023_(MobEffects.f_19596_));
    }

    // P4: the server sends this month to the client every tick.
    @Test
    void seasonIsSentEachTick() {
        // Month 0 matches no real month, so reading the current month back proves the tick
        // overwrote it; winter means December, January or February.
        SeasonManager.setMonth(0);
        GAME.tick(1);
        int month = LocalDate.now().getMonthValue();
        assertEquals(month, SeasonManager.getMonth());
        assertEquals(month == 12 || month <= 2, SeasonManager.isWinter());
    }

    // P5: experience at the border levels up once through the client tick: a higher border, a bigger
    // step (at most 1000) and one more status point, on both sides.
    @Test
    void experienceAtTheBorderLevelsUp() {
        ServerPlayer p = player();
        // Values are set on both sides because levelling runs through the client tick and must end
        // the same on each side.
        for (Player side : List.of(p, client())) {
            IPlayerStatus status = cap(side, PlayerStatusCapability.INSTANCE);
            status.setStatus(0, 1000);
            status.setStatus(1, 980);
            status.setStatus(2, 1000);
            status.setStatus(3, 2);
        }
        // Slot 2 is the border and slot 1 the step: the new border is 1000 + 980 = 1980, the step
        // of 980 rises but is held at its maximum of 1000, and points go from 2 to 3, while slot 0
        // stays at 1000.
        GAME.tick(3);
        for (Player side : List.of(p, client())) {
            IPlayerStatus status = cap(side, PlayerStatusCapability.INSTANCE);
            assertEquals(List.of(1000, 1000, 1980, 3), IntStream.range(0, 4).mapToObj(status::getStatus).toList());
        }
    }

    // P6: /setstatus sets a status slot and sends it to the player.
    @Test
    void setStatusCommandSetsAndSendsTheSlot() {
        CommandSourceStack op = GAME.server.m_129893_();
        // The command runs as the server's own source and returns 1 on success; the player, the
        // server-side value, the client-side value and the exact feedback line are all checked.
        assertEquals(1, GAME.server.m_129892_().m_230957_(op, "/setstatus Dev 5 42"));
        assertEquals(42, cap(player(), PlayerStatusCapability.INSTANCE).getStatus(5));
        assertEquals(42, cap(client(), PlayerStatusCapability.INSTANCE).getStatus(5));
        assertEquals(List.of("Dev の status5 を 42 に変更しました。"), op.getFeedback());
    }

    // P6: an index outside 0-7, or a player without operator rights, changes nothing.
    @Test
    void setStatusCommandRejectsBadIndexAndNonOperators() {
        cap(player(), PlayerStatusCapability.INSTANCE).setStatus(6, 0);
        CommandSourceStack op = GAME.server.m_129893_();
        // Index 8 lies outside 0..7, so the command returns 0 and records one failure; the second
        // source is built with level 0 and must fail the same way on a valid index.
        assertEquals(0, GAME.server.m_129892_().m_230957_(op, "/setstatus Dev 8 1"));
        assertEquals(1, op.getFailures().size());
        CommandSourceStack notOp = new CommandSourceStack("Dev", player(), GAME.server, 0);
        assertEquals(0, GAME.server.m_129892_().m_230957_(notOp, "/setstatus Dev 6 1"));
        assertEquals(1, notOp.getFailures().size());
        // Slot 6 was set to 0 above and must still be 0 after both rejected commands.
        assertEquals(0, cap(player(), PlayerStatusCapability.INSTANCE).getStatus(6));
    }

    // P7: with notifications on, the first client tick of a session sends the player one private message.
    @Test
    void firstJoinSendsOnePrivateMessage() throws ReflectiveOperationException {
        // Reflection sets the private static flag to false, which the inline comment treats as a
        // new client session; null is a valid target because the field is static.
        Field sent = ClientEvents.class.getDeclaredField("notification");
        sent.setAccessible(true);
        sent.setBoolean(null, false); // a new client session
        cap(client(), TouhouWorldSettingCapability.INSTANCE).setNotification(true);
        ServerPlayer p = player();
        // After the messages are cleared and 3 ticks pass, exactly one message whose text contains
        // "notification" must arrive, and its text is the untranslated key.
        p.getMessages().clear();
        GAME.tick(3);
        assertEquals(List.of("messeage.zenlafen.notification"),
                p.getMessages().stream().map(m -> m.getString()).filter(s -> s.contains("notification")).toList());
    }
}
