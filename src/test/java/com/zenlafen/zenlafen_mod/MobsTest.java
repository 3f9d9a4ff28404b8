/*
 * Spawns the mod's mobs on a small stone floor and ticks the shared game until their goals act. It
 * then checks whom they target, which goals are running, which projectiles they own, their boss
 * bars and their spawn rules. playerAt and spawn build each scene; shotsBy and running observe it;
 * tickUntil waits on it with a tick limit. removeMobs discards every non-player entity in AREA
 * after each test. Each test works at its own x/z spot so one test's mobs and bullets stay clear
 * of another's.
 */
package com.zenlafen.zenlafen_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.Cirno;
import com.zenlafen.zenlafen_mod.entity.Flandre;
import com.zenlafen.zenlafen_mod.entity.PeerlessSealBullet;
import com.zenlafen.zenlafen_mod.entity.Reimu;
import com.zenlafen.zenlafen_mod.entity.Remilia;
import com.zenlafen.zenlafen_mod.entity.Rumia;
import com.zenlafen.zenlafen_mod.entity.RumiaFriendly;
import com.zenlafen.zenlafen_mod.entity.Sakuya;
import com.zenlafen.zenlafen_mod.entity.VengefulSpirit;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.KnifeBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyRed;
import com.zenlafen.zenlafen_mod.entity.goal.RandomFlyingGoal;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin.SpellCardGoal_ChimeOfTheRainbowBreeze;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli.SpellCardGoal_LavaCromleck;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_NightBirds;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia.SpellCardGoal_Shot1;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya.SpellCardGoal_ClockCorpse;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya.SpellCardGoal_Misdirection;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.SpellCard_PeerlessSeal;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.SpellCard_PerfectFreeze;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Mobs (jobs M1-M5): fairies, Rumia and friendly Rumia, Cirno, Reimu, the mansion bosses, the vengeful spirit. */
class MobsTest {
    static final StandInLauncher.Handle GAME = StandInLauncher.load();
    /**
     * Spans x 3950 to 4450 and z -100 to 450, enclosing every spawn and player spot in this class;
     * shotsBy and removeMobs look only inside it.
     */
    static final AABB AREA = new AABB(3950, -100, -100, 4450, 400, 450);

    static ServerLevel level() {
        // Every helper below spawns into and searches this one level.
        return GAME.server.m_129783_();
    }

    /** The shared player standing at (x, 64, z), at full health. */
    static ServerPlayer playerAt(double x, double z) {
        // The shared player is reused by all tests; only its position, motion and health are reset
        // here.
        ServerPlayer p = GAME.player();
        p.m_6021_(x, 64, z);
        p.m_20256_(Vec3.f_82478_);
        p.m_21153_(p.m_21233_());
        return p;
    }

    /** A mob of the type at (x, 64, z) on a stone floor. */
    static <T extends Mob> T spawn(EntityType<T> type, double x, double z) {
        // Lays a 13 by 13 stone floor at y 63 centred on the spawn, so the mob stands at y 64 on
        // solid ground; the int casts truncate, which matches flooring for the positive
        // coordinates used here.
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                level().m_46597_(new BlockPos((int) x + dx, 63, (int) z + dz), Blocks.f_50069_.m_49966_());
            }
        }
        // The mob is created, positioned, then added to the level; it does not exist in the world
        // until the last step.
        T mob = type.m_20615_(level());
        mob.m_6034_(x, 64, z);
        level().m_7967_(mob);
        return mob;
    }

    static <T extends Entity> List<T> shotsBy(Class<T> kind, Entity owner) {
        // Counts only projectiles whose owner is exactly this entity, so bullets from another mob
        // or the player in AREA are ignored.
        return level().m_6443_(kind, AREA, b -> b instanceof Projectile pr && pr.m_19749_() == owner);
    }

    static boolean running(Mob mob, Class<? extends Goal> kind) {
        // Each wrapped goal is unwrapped and tested with isInstance, so subclasses of kind match
        // too.
        return mob.f_21345_.m_25386_().map(WrappedGoal::m_26015_).anyMatch(kind::isInstance);
    }

    /** Ticks the game until the answer is non-empty (or true), for at most max ticks. */
    static <T> T tickUntil(Supplier<T> answer, int max) {
        T now = answer.get();
        // Keeps ticking while the answer is null, Boolean.FALSE or an empty list; any other value
        // stops the loop. The last answer is returned even if the limit ran out, so callers must
        // assert on it, and max 0 returns the first answer with no tick.
        for (int i = 0; i < max && (now == null || Boolean.FALSE.equals(now) || now instanceof List<?> l && l.isEmpty()); i++) {
            GAME.tick(1);
            now = answer.get();
        }
        return now;
    }

    static void hurtByPlayer(LivingEntity mob, float amount) {
        // The damage source names GAME.player() as the attacker, and the later target asserts
        // expect that same player.
        mob.m_6469_(level().m_269111_().m_269075_(GAME.player()), amount);
    }

    @AfterEach
    void removeMobs() {
        // Every non-player entity in AREA is discarded, then one tick lets the removals take
        // effect.
        for (Entity e : level().m_6443_(Entity.class, AREA, e -> !(e instanceof Player))) {
            e.m_146870_();
        }
        GAME.tick(1);
    }

    // ---- M1 fairies ----

    @Test
    void fairiesTargetThePlayerAndShootBulletsOfTheirColour() {
        // Maps each fairy type to the colour its bullets must carry; Map.of has no fixed order,
        // but each entry gets its own x, 30 blocks apart, so the order does not matter.
        Map<EntityType<? extends Mob>, Integer> colours = Map.of(
                ZenlaFen_Entities.FAIRY_RED.get(), 0xFF0000, ZenlaFen_Entities.FAIRY_BLUE.get(), 0x0000FF,
                ZenlaFen_Entities.FAIRY_GREEN.get(), 0x00FF00, ZenlaFen_Entities.FAIRY_PURPLE.get(), 0x800080,
                ZenlaFen_Entities.FAIRY_YELLOW.get(), 0xFFFF00);
        int x = 4000;
        for (Map.Entry<EntityType<? extends Mob>, Integer> each : colours.entrySet()) {
            Mob fairy = spawn(each.getKey(), x + 0.5, 0.5);
            // Moving the shared player 10 blocks along +z from each fairy makes it the target of
            // the current fairy only.
            ServerPlayer player = playerAt(x + 0.5, 10.5);
            // Waits up to 60 ticks; the first non-empty result must already hold exactly three
            // bullets.
            List<SmallBullet> shots = tickUntil(() -> shotsBy(SmallBullet.class, fairy), 60);
            assertSame(player, fairy.m_5448_(), each.getKey().toString());
            assertEquals(3, shots.size(), "a three-bullet fan");
            shots.forEach(b -> assertEquals(each.getValue(), b.getColor(), each.getKey().toString()));
            x += 30;
        }
    }

    @Test
    void fairiesSpawnOnlyByDayOnTheirGroundAboveSixtyFourOutsideExcludedBiomes() {
        ServerLevel level = level();
        // The spot at y 70 gets a block under it, as does y 58 below the second spot; stone goes
        // under the third, so the three checks differ only in height or ground.
        BlockPos pos = new BlockPos(4180, 70, 50);
        level.m_46597_(pos.m_7495_(), Blocks.f_50440_.m_49966_());
        level.m_46597_(pos.m_7918_(1, -12, 0), Blocks.f_50440_.m_49966_());
        level.m_46597_(pos.m_7918_(2, -1, 0), Blocks.f_50069_.m_49966_());
        // The time is saved and restored in finally because the level is shared with later tests.
        long time = level.m_46468_();
        EntityType<?> fairy = ZenlaFen_Entities.FAIRY_GREEN.get();
        try {
            // The asserts treat time 1000 as day and 13000 as night for this spawn rule.
            level.setDayTime(1000);
            level.setBiome(4180, 50, new ResourceLocation("minecraft", "plains"));
            assertTrue(SpawnPlacements.m_217074_(fairy, level, MobSpawnType.NATURAL, pos, level.m_213780_()));
            // Offset (1, -11, 0) is y 59, directly above the block placed at y 58 and below 64.
            assertFalse(SpawnPlacements.m_217074_(fairy, level, MobSpawnType.NATURAL, pos.m_7918_(1, -11, 0), level.m_213780_()), "below 64");
            assertFalse(SpawnPlacements.m_217074_(fairy, level, MobSpawnType.NATURAL, pos.m_7918_(2, 0, 0), level.m_213780_()), "on stone");
            level.setDayTime(13000);
            assertFalse(SpawnPlacements.m_217074_(fairy, level, MobSpawnType.NATURAL, pos, level.m_213780_()), "at night");
            level.setDayTime(1000);
            // Only the biome changes in this last check, so failing there is down to the biome
            // alone.
            level.setBiome(4180, 50, new ResourceLocation("minecraft", "mushroom_fields"));
            assertFalse(SpawnPlacements.m_217074_(fairy, level, MobSpawnType.NATURAL, pos, level.m_213780_()), "fairy_not_spawn");
        } finally {
            level.setDayTime(time);
        }
    }

    // ---- M2 Rumia ----

    @Test
    void rumiaEntersASpellCardPhaseWhenHerHealthDropsIntoIt() {
        ServerPlayer player = playerAt(4200.5, 10.5);
        Rumia rumia = spawn(ZenlaFen_Entities.RUMIA.get(), 4200.5, 0.5);
        GAME.tick(1);
        // One tick after the spawn, the player 10 blocks away is on the bar and its name starts
        // with 5.
        assertTrue(rumia.bossEvent.m_8324_().contains(player), "the bar shows to the player nearby");
        assertTrue(rumia.bossEvent.m_18861_().getString().startsWith("5 "));

        // After 80 damage the health must lie in the band above 200 and at most 250.
        hurtByPlayer(rumia, 80);
        float health = rumia.m_21223_();
        assertTrue(health > 200 && health <= 250, "health is in the second sixth: " + health);
        assertTrue(tickUntil(() -> running(rumia, SpellCardGoal_NightBirds.class), 40), "Night Birds runs");
        assertFalse(running(rumia, SpellCardGoal_Shot1.class), "the first phase's card stops");
        assertTrue(rumia.bossEvent.m_18861_().getString().startsWith("4 "));
        // The bar shows progress within the current band only: at health 220 it reads (220 - 200)
        // / 50 = 0.4.
        assertEquals((rumia.m_21223_() - 200) / 50, rumia.bossEvent.m_142717_(), 1e-4);
        assertFalse(shotsBy(AuraBullet.class, rumia).isEmpty(), "its aura bullets fly");
    }

    @Test
    void rumiasFirstCardFiresOneRiceSpreadAndOneAuraSphereAVolley() {
        ServerPlayer player = playerAt(4200.5, 110.5);
        Rumia rumia = spawn(ZenlaFen_Entities.RUMIA.get(), 4200.5, 100.5);
        // Healing inside the supplier runs on every polled tick, keeping the player alive until
        // the first rice shots appear within 80 ticks.
        List<RiceBullet> rice = tickUntil(() -> {
            player.m_21153_(player.m_21233_()); // the first part's shots would kill the player
            return shotsBy(RiceBullet.class, rumia);
        }, 80);
        // The first non-empty poll captures one volley: three rice bullets together with a sphere
        // of 64 aura bullets.
        assertEquals(3, rice.size(), "one three-way spread");
        assertEquals(64, shotsBy(AuraBullet.class, rumia).size(), "one sphere");
    }

    @Test
    void rumiaLeavesAfterNinetySecondsUntouchedAtFullHealth() {
        // With the player far away, Rumia is never hurt; 1300 ticks bring up the countdown and
        // 1820 in total exceed the ninety seconds of 1800 ticks.
        playerAt(4200.5, 300.5);
        Rumia rumia = spawn(ZenlaFen_Entities.RUMIA.get(), 4250.5, 0.5);
        GAME.tick(1300);
        assertTrue(rumia.bossEvent.m_18861_().getString().endsWith("s"), "the countdown shows");
        assertTrue(rumia.m_6084_());
        GAME.tick(520);
        assertTrue(rumia.m_213877_(), "she is gone");
    }

    @Test
    void friendlyRumiaTurnsItsSpellCardsOnTheModsHostileMobs() {
        playerAt(4300.5, 300.5);
        RumiaFriendly friend = spawn(ZenlaFen_Entities.RUMIA_FRIENDLY.get(), 4300.5, 0.5);
        // The fairy stands 8 blocks along +z from the friendly Rumia; the player is too far off to
        // be her target.
        FairyRed fairy = spawn(ZenlaFen_Entities.FAIRY_RED.get(), 4300.5, 8.5);
        // Waits up to 100 ticks for her bullets to mark the fairy.
        assertTrue(tickUntil(() -> fairy.m_21023_(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get()), 100), "a Rumia bullet hits the fairy");
        assertSame(fairy, friend.m_5448_());
        assertTrue(running(friend, SpellCardGoal_Shot1.class));

        // Night Birds' bullets and Shot2's lasers pass a player beside her by.
        ServerPlayer player = playerAt(4301.5, 4.5);
        // Each health value keeps her in one later phase. Every tick re-pins her health and both
        // positions and heals the fairy and the player, so over 100 ticks per phase only the
        // attacker check can fail.
        for (float health : List.of(225f, 175f)) {
            for (int i = 0; i < 100; i++) {
                friend.m_21153_(health);
                friend.m_6034_(4300.5, 64, 0.5);
                fairy.m_6034_(4300.5, 64, 8.5);
                fairy.m_21153_(fairy.m_21233_());
                player.m_21153_(player.m_21233_());
                GAME.tick(1);
                // The failure message names the phase health and tick at which her card hurt the
                // player.
                assertNotSame(friend, player.m_21188_(), "hurt by her card at health " + health + ", tick " + i);
            }
        }
    }

    // ---- M3 Cirno, Reimu ----

    @Test
    void cirnoShootsAndCastsPerfectFreezeAtAFarPlayer() {
        // The player stands 25 blocks from Cirno, far enough for her to cast the spell card.
        ServerPlayer player = playerAt(4000.5, 225.5);
        Cirno cirno = spawn(ZenlaFen_Entities.CIRNO.get(), 4000.5, 200.5);
        // The first non-empty list of her aura bullets must be exactly one ring of 64.
        List<AuraBullet> freeze = tickUntil(() -> shotsBy(AuraBullet.class, cirno), 60);
        assertSame(player, cirno.m_5448_());
        assertTrue(running(cirno, SpellCard_PerfectFreeze.class));
        assertEquals(64, freeze.size(), "one ring of Perfect Freeze");
        List<SmallBullet> shots = shotsBy(SmallBullet.class, cirno);
        assertFalse(shots.isEmpty(), "her own shots");
        // Her small bullets must all carry her own colour.
        shots.forEach(b -> assertEquals(0x4791C9, b.getColor()));
    }

    @Test
    void reimuCastsPeerlessSealAtAFairy() {
        // The player is parked 100 blocks away so the fairy 10 blocks from Reimu is the one she
        // targets.
        playerAt(4100.5, 300.5);
        Reimu reimu = spawn(ZenlaFen_Entities.REIMU.get(), 4100.5, 200.5);
        FairyRed fairy = spawn(ZenlaFen_Entities.FAIRY_RED.get(), 4100.5, 210.5);
        List<PeerlessSealBullet> seals = tickUntil(() -> shotsBy(PeerlessSealBullet.class, reimu), 60);
        assertSame(fairy, reimu.m_5448_());
        assertTrue(running(reimu, SpellCard_PeerlessSeal.class));
        assertEquals(1, seals.size(), "the first seal of the volley");
    }

    // ---- M4 Meirin, Patchouli, Sakuya ----

    @Test
    void mansionBossesCastThePhasesSpellCardByHealth() {
        // Both maps are keyed by boss type; fractions give the share of max health left after the
        // hit, which must bring out the card mapped to that type.
        Map<EntityType<? extends Mob>, Class<? extends Goal>> cards = Map.of(
                ZenlaFen_Entities.MEIRIN.get(), SpellCardGoal_ChimeOfTheRainbowBreeze.class,
                ZenlaFen_Entities.PATCHOULI.get(), SpellCardGoal_LavaCromleck.class,
                ZenlaFen_Entities.SAKUYA.get(), SpellCardGoal_ClockCorpse.class);
        Map<EntityType<? extends Mob>, Float> fractions = Map.of(
                ZenlaFen_Entities.MEIRIN.get(), 0.5f, ZenlaFen_Entities.PATCHOULI.get(), 0.25f,
                ZenlaFen_Entities.SAKUYA.get(), 0.45f);
        int x = 4200;
        for (Map.Entry<EntityType<? extends Mob>, Class<? extends Goal>> each : cards.entrySet()) {
            ServerPlayer player = playerAt(x + 0.5, 210.5);
            Mob boss = spawn(each.getKey(), x + 0.5, 200.5);
            GAME.tick(1);
            // Damage of max × (1 - fraction) leaves exactly that fraction: half for Meirin, a
            // quarter for Patchouli, 0.45 for Sakuya.
            hurtByPlayer(boss, boss.m_21233_() * (1 - fractions.get(each.getKey())));
            assertTrue(tickUntil(() -> running(boss, each.getValue()), 40), each.getKey() + " casts " + each.getValue().getSimpleName());
            assertSame(player, boss.m_5448_());
            // Bosses are placed 60 blocks apart in x so each run stays clear of the previous one's
            // bullets.
            x += 60;
        }
    }

    @Test
    void sakuyaSwapsBackToMisdirectionInHerLastPhase() {
        ServerPlayer player = playerAt(4400.5, 210.5);
        Sakuya sakuya = spawn(ZenlaFen_Entities.SAKUYA.get(), 4400.5, 200.5);
        GAME.tick(1);
        // Taking 0.55 of max leaves 0.45, the Clock Corpse phase as in the previous test.
        hurtByPlayer(sakuya, sakuya.m_21233_() * 0.55f);
        tickUntil(() -> running(sakuya, SpellCardGoal_ClockCorpse.class), 40);
        // Clock Corpse's knife cage closes in on the player, and every knife is culled short of it.
        List<KnifeBullet> earlier = shotsBy(KnifeBullet.class, sakuya);
        double nearest = Double.MAX_VALUE;
        for (int i = 0; i < 200; i++) {
            GAME.tick(1);
            player.m_21153_(player.m_21233_());
            for (KnifeBullet knife : shotsBy(KnifeBullet.class, sakuya)) {
                if (!earlier.contains(knife)) {
                    nearest = Math.min(nearest, knife.m_20270_(player));
                }
            }
        }
        // The bound between 1 and 2 blocks means the cage closes inside 2 blocks yet no knife gets
        // within 1 block.
        assertTrue(nearest > 1 && nearest < 2, "nearest knife " + nearest);
        sakuya.f_19802_ = 0;
        // Another 0.2 of max brings her down to 0.25 of max, inside her last third.
        hurtByPlayer(sakuya, sakuya.m_21233_() * 0.2f);
        assertTrue(tickUntil(() -> running(sakuya, SpellCardGoal_Misdirection.class), 40));
        assertFalse(running(sakuya, SpellCardGoal_ClockCorpse.class));
        // Progress is health over a third of max: at 0.25 of max it reads 0.25 / (1/3) = 0.75.
        assertEquals(sakuya.m_21223_() / (sakuya.m_21233_() / 3), sakuya.bossEvent.m_142717_(), 1e-4, "the last third");
    }

    // ---- M5 Remilia, Flandre, vengeful spirit ----

    @Test
    void remiliaAndFlandreShowTheirHealthOnABossBarAndHuntThePlayer() {
        ServerPlayer player = playerAt(4000.5, 310.5);
        Remilia remilia = spawn(ZenlaFen_Entities.REMILIA.get(), 4000.5, 300.5);
        Flandre flandre = spawn(ZenlaFen_Entities.FLANDRE.get(), 4020.5, 300.5);
        // These hits must leave Remilia's bar at 0.75 and Flandre's at 0.5, as 750 of 1000 and 500
        // of 1000 would.
        hurtByPlayer(remilia, 250);
        hurtByPlayer(flandre, 500);
        GAME.tick(1);
        assertEquals(0.75f, remilia.bossEvent.m_142717_(), 1e-4);
        assertEquals(0.5f, flandre.bossEvent.m_142717_(), 1e-4);
        assertTrue(remilia.bossEvent.m_8324_().contains(player) && flandre.bossEvent.m_8324_().contains(player));
        assertSame(player, remilia.m_5448_());
        assertSame(player, flandre.m_5448_());

        // Taken out of the world without dying, as when despawned, they take the player off their bars.
        remilia.m_146870_();
        // One tick after both are discarded, their bars must have no players left.
        flandre.m_146870_();
        GAME.tick(1);
        assertTrue(remilia.bossEvent.m_8324_().isEmpty() && flandre.bossEvent.m_8324_().isEmpty());
    }

    @Test
    void vengefulSpiritsFlyAboutAndSpawnOnlyInTheNether() {
        playerAt(4100.5, 400.5);
        VengefulSpirit spirit = spawn(ZenlaFen_Entities.VENGEFULSPIRIT.get(), 4100.5, 300.5);
        // After 20 ticks the spirit must run its flying goal and have drifted over 0.5 blocks from
        // its spawn point.
        GAME.tick(20);
        assertTrue(running(spirit, RandomFlyingGoal.class));
        assertTrue(spirit.m_20182_().m_82554_(new Vec3(4100.5, 64, 300.5)) > 0.5, "it flies about");

        BlockPos pos = new BlockPos(4100, 70, 300);
        // The same position is checked in the level the test name calls the nether, where the rule
        // must pass, and in the test level, where it must fail.
        ServerLevel nether = GAME.server.m_129880_(Level.f_46429_);
        EntityType<?> type = ZenlaFen_Entities.VENGEFULSPIRIT.get();
        assertTrue(SpawnPlacements.m_217074_(type, nether, MobSpawnType.NATURAL, pos, nether.m_213780_()));
        assertFalse(SpawnPlacements.m_217074_(type, level(), MobSpawnType.NATURAL, pos, level().m_213780_()));
    }
}
