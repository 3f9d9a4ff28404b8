/*
 * Defines a flying hostile boss whose boss bar follows the ratio of m_21223_ to m_21233_. On each
 * m_8107_ call the bar is rebuilt for every ServerPlayer within 48 by m_20270_. Each m_8119_ call
 * counts down a spell-card timer, exposed through isSpellcardActive and activateSpellcard. It also
 * counts calls spent with m_21223_ equal to m_21233_ and calls m_146870_ once 1800 are reached. On
 * m_6667_ it drops 30 P points, on entering the world it writes a fixed seven-value temperament
 * profile, and both the timeout and onRemovedFromWorld strip all players from the bar.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.goal.ShootBulletGoal;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.SpellCard_PerfectFreeze;
import com.zenlafen.zenlafen_mod.spawn.TouhouSpawnRules;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public class Cirno extends Monster {
    /**
     * Counts consecutive m_8119_ calls with m_21223_ equal to m_21233_; any difference resets it
     * to 0, so a single hit restarts the whole 1800-call clock.
     */
    private int doingNothing = 0;
    /**
     * Remaining calls of the active spell card; it stops at 0 because the decrement only runs
     * while the value is positive.
     */
    private int spellcardTicks = 0;
    /**
     * Starts with the translated name; m_8119_ later swaps this name between the countdown text
     * and the plain name.
     */
    public final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237115_("entity.zenlafen.cirno"), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
    public Cirno(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Replaces the inherited move control with a flying one, matching the FlyingPathNavigation
        // built in m_6037_.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        // Turned on here and off again in m_6667_.
        this.bossEvent.m_8321_(true);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster.m_33035_() and overrides six attributes; Flandre uses the same chain
        // except the first value, 1000 in place of 120.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 120)
                .m_22268_(Attributes.f_22279_, 0.5)
                .m_22268_(Attributes.f_22281_, 18)
                .m_22268_(Attributes.f_22277_, 64)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22280_, 8.0);
    }

    /**
     * True only while the countdown is positive, so activateSpellcard(0) or a negative duration
     * leaves it false.
     */
    public boolean isSpellcardActive() {
        return spellcardTicks > 0;
    }

    /**
     * Overwrites rather than adds: calling with 40 while 100 remain leaves 40. m_8119_ decrements
     * once per call, so activateSpellcard(100) stays active for 100 calls.
     */
    public void activateSpellcard(int duration) {
        spellcardTicks = duration;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
    @Override
    public boolean m_21532_() {
        return true;
    }
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        if (!(level instanceof ServerLevelAccessor serverLevel)) return false;
        return TouhouSpawnRules.cirnoDaytimeRule(
                this.m_6095_(), serverLevel, spawnType, this.m_20183_(), serverLevel.m_213780_()
        );
    }
    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }
    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }
    @Override
    protected void m_8099_() {
        // The numbers, not the line order, set precedence: FloatGoal 0, SpellCard_PerfectFreeze 1,
        // ShootBulletGoal 2, MeleeAttackGoal 3, RandomStrollGoal 4, LookAtPlayerGoal 5, and lower
        // numbers win when goals compete.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new ShootBulletGoal(this, 2.0, 50.0, 5, 0x4791C9));
        this.f_21345_.m_25352_(1, new SpellCard_PerfectFreeze(this));

        // Retaliation against an attacker at 1 ranks ahead of seeking the nearest Player at 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Plain ratio, e.g. 60 of 120 gives 0.5; it is set on both sides, while the membership
        // update below runs only when f_46443_ is false.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        if (!this.m_9236_().f_46443_) {
            double range = 48.0;
            List<ServerPlayer> nearby = new ArrayList<>();
            for (Player p : this.m_9236_().m_6907_()) {
                // Keeps ServerPlayers for which m_21224_ is false and whose m_20270_ to this
                // entity is at most 48.
                if (p instanceof ServerPlayer sp && !sp.m_21224_() && sp.m_20270_(this) <= range) {
                    nearby.add(sp);
                }
            }

            // Nearest first, so players are re-added to the bar in ascending m_20270_ order.
            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));

            // Clears every current viewer through a copy, so removals don't alter the collection
            // being walked; players who left the 48 range drop off here and are not re-added.
            for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
                this.bossEvent.m_6539_(p);
            }

            for (ServerPlayer p : nearby) {
                this.bossEvent.m_6543_(p);
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (spellcardTicks > 0) {
            spellcardTicks--;
        }
        // Left untouched at full health, she leaves after 90 seconds, counting down in the boss bar for the last 30
        if (this.m_21223_() == this.m_21233_()) {
            // At 1800 the bar is emptied at once, but the 1200 check below still runs in the same
            // call and sets 90 - 1800 / 20 = 0, showing 0s.
            if (doingNothing >= 1800) {
                this.m_146870_();
                for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
                    this.bossEvent.m_6539_(p);
                }
            }
            if (doingNothing >= 1200) {
                // At 20 calls per second the shown value is 90 minus whole seconds elapsed:
                // doingNothing 1200 shows 30s, 1500 shows 15s and 1799 shows 1s.
                this.bossEvent.m_6456_(
                        Component.m_237113_("").m_7220_(Component.m_237115_("entity.zenlafen.cirno"))
                                .m_130946_(" ")
                                .m_130946_(String.valueOf(90 - doingNothing / 20))
                                .m_130946_("s")
                );
            }
            doingNothing++;
        } else {
            // Runs on every call below full, restarting the idle count and restoring the name
            // without seconds.
            doingNothing = 0;
            this.bossEvent.m_6456_(
                    Component.m_237113_("").m_7220_(Component.m_237115_("entity.zenlafen.cirno"))
            );
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        // super runs first; the bar flag is then cleared, and only when f_46443_ is false are 30 P
        // points spawned.
        super.m_6667_(source);
        this.bossEvent.m_8321_(false);
        if (!this.m_9236_().f_46443_) {
            int count = 30;
            for (int i = 0; i < count; i++) {
                PPointEntity point = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), this.m_9236_());
                // For a draw r between 0 and 1, X and Z fall within ±1 of the entity and Y rises 0
                // to 1.5; for example, r = 0.75 gives an X offset of (0.75 - 0.5) * 2 = 0.5.
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2;
                double offsetY = this.f_19796_.m_188500_() * 1.5;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2;
                point.m_6034_(this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ);
                this.m_9236_().m_7967_(point);
            }
        }
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Covers removal paths other than the 1800-call timeout, so no player keeps this bar once
        // the entity is gone.
        for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
            this.bossEvent.m_6539_(p);
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Slot i receives temper[i], and the loop bound 7 must match this array's length; nothing
        // is written when the capability is absent or f_46443_ is true.
        int[] temper = {1,-1,0,0,0,-1,1};
        if (!this.m_9236_().f_46443_) {
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int i = 0; i < 7; i++) {
                    cap.setTemperament(i, temper[i]);
                }
            });
        }
    }
}
