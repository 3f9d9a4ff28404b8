/*
 * Runs a hostile, flying boss fight whose four spell card goals are built once and swapped in and
 * out of the goal selector as health falls through sixths. Each tick, m_8119_ picks a band from
 * the current/max health ratio. On entering a band it removes the other three goals, adds that
 * band's goal at priority 1, and updates the ISakuyaSpellCardUsed flags that record which card is
 * installed. The same tick sets the boss bar's progress and title, m_8107_ refreshes who sees the
 * bar, and death scatters 30 PPointEntity instances around the body.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya.SpellCardGoal_ClockCorpse;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya.SpellCardGoal_Fifth;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya.SpellCardGoal_Misdirection;
import com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya.SpellCardGoal_Straight;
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

public class Sakuya extends Monster implements ISakuyaSpellCardUsed {

    /**
     * Outside the tick's first run, exactly one of these flags is true and it names the goal
     * currently in the selector; all four start false, so the first tick always installs a goal.
     */
    private boolean straightUsed = false;
    private boolean misdirectionUsed = false;
    private boolean fifthUsed = false;
    private boolean clockCorpseUsed = false;

    /**
     * Each goal is built once per entity and re-registered by the same reference, so m_25363_ can
     * remove exactly the instance that was added earlier.
     */
    public SpellCardGoal_Straight straightGoal = new SpellCardGoal_Straight(this);
    public SpellCardGoal_Misdirection misdirectionGoal = new SpellCardGoal_Misdirection(this);
    public SpellCardGoal_Fifth fifthGoal = new SpellCardGoal_Fifth(this);
    public SpellCardGoal_ClockCorpse clockCorpseGoal = new SpellCardGoal_ClockCorpse(this);

    public boolean knife = true;

    /**
     * Only the progress and title are updated per tick in m_8119_; the viewers are managed in
     * m_8107_.
     */
    public final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237115_("entity.zenlafen.sakuya"),
            BossEvent.BossBarColor.BLUE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    @Override
    public boolean isStraightUsed() {
        return this.straightUsed;
    }
    @Override
    public void setStraightUsed(boolean value) {
        this.straightUsed = value;
    }

    @Override
    public boolean isMisdirectionUsed() {
        return this.misdirectionUsed;
    }
    @Override
    public void setMisdirectionUsed(boolean value) {
        this.misdirectionUsed = value;
    }

    @Override
    public boolean isFifthUsed() {
        return this.fifthUsed;
    }
    @Override
    public void setFifthUsed(boolean value) {
        this.fifthUsed = value;
    }

    @Override
    public boolean isClockCorpseUsed() {
        return this.clockCorpseUsed;
    }
    @Override
    public void setClockCorpseUsed(boolean value) {
        this.clockCorpseUsed = value;
    }

    public Sakuya(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // The bar is switched on here and switched off again in m_6667_.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        this.bossEvent.m_8321_(true);
    }

    /**
     * At 700 health each sixth-of-health phase in m_8119_ spans about 116.67 health.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 700.0D) // Boss-level health for a powerful entity
                .m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22281_, 20.0D) // High damage
                .m_22268_(Attributes.f_22277_, 32.0D) // Large detection range
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22280_, 9.0D);
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    /**
     * Delegates to TouhouSpawnRules.cirnoDaytimeRule with the type, level, reason, position and
     * random source; any level that isn't a ServerLevelAccessor refuses the spawn.
     */
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        if (level instanceof ServerLevelAccessor serverLevel) {
            return TouhouSpawnRules.cirnoDaytimeRule(
                    this.m_6095_(),
                    serverLevel,
                    reason,
                    this.m_20183_(),
                    serverLevel.m_213780_()
            );
        }
        return false;
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false; // No fall damage due to flying
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    /**
     * HurtByTargetGoal at priority 1 beats the nearest-player goal at 2, so whoever last hurt the
     * entity is chosen ahead of the closest visible player. The spell card goals are added at 1 by
     * m_8119_, above melee at 3.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this)); //water
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class , true));
    }

    /**
     * Runs only on the server. It gathers every ServerPlayer within 48 blocks, whatever their
     * state, sorted nearest first, then replaces the bar's viewers with them. This keeps the bar
     * limited to players currently in range.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            double range = 48.0;
            List<ServerPlayer> nearby = new ArrayList<>();
            for (Player p : this.m_9236_().m_6907_()) {
                if (p instanceof ServerPlayer sp && sp.m_20270_(this) <= range) {
                    nearby.add(sp);
                }
            }
            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));
            // The viewer collection is copied before removal so the loop does not iterate a
            // collection it is changing.
            for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
                this.bossEvent.m_6539_(p);
            }
            for (ServerPlayer p : nearby) {
                this.bossEvent.m_6543_(p);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        this.bossEvent.m_8321_(false);
        // Spawning happens only server-side, so clients never create entities that the server
        // doesn't know about.
        if (!this.m_9236_().f_46443_) {
            int count = 30;
            for (int i = 0; i < count; i++) {
                PPointEntity point = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), this.m_9236_());
                // m_188500_ yields a value in [0, 1), so X and Z offsets fall in [-1, 1) and Y in
                // [0, 1.5); a draw of 0.75 gives an X offset of (0.75 - 0.5) * 2 = 0.5.
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0D;
                double offsetY = this.f_19796_.m_188500_() * 1.5D;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0D;

                point.m_6034_(
                        this.m_20185_() + offsetX,
                        this.m_20186_() + offsetY,
                        this.m_20189_() + offsetZ
                );
                this.m_9236_().m_7967_(point);
            }
        }
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Clears every viewer so the bar does not stay on screen after the entity leaves the
        // level.
        for (ServerPlayer p : new ArrayList<>(this.bossEvent.m_8324_())) {
            this.bossEvent.m_6539_(p);
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // The seven values are written to indices 0 to 6, so the array length must match the loop
        // bound.
        int[] temper = new int[]{1,-1,0,0,0,-1,1};
        if (!this.m_9236_().f_46443_) {
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int i = 0; i < 7; i++) {
                    cap.setTemperament(i, temper[i]);
                }
            });
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The title uses only the name key, so no health numbers appear in this bar's text.
        Component bossBarBase = Component.m_237115_("entity.zenlafen.sakuya");
        float health = this.m_21223_();
        float maxHealth = this.m_21233_();
        // Each sixth of the health bar is one phase; entering a phase swaps in its spell card goal
        if (health / maxHealth > 5.0F / 6.0F) {
            // The guard makes the swap run once per band entry. Removing the other three goals
            // first leaves this band's goal as the only one of the four in the selector.
            if (!this.isStraightUsed()) {
                this.f_21345_.m_25363_(misdirectionGoal);
                this.f_21345_.m_25363_(fifthGoal);
                this.f_21345_.m_25363_(clockCorpseGoal);
                this.f_21345_.m_25352_(1, straightGoal);
                this.setStraightUsed(true);
                this.setMisdirectionUsed(false);
                this.setFifthUsed(false);
                this.setClockCorpseUsed(false);
            }
            // The band's lower bound is subtracted and the result divided by one sixth, so
            // progress runs from 1 at the top of the band to 0 at its bottom.
            this.bossEvent.m_142711_((health - maxHealth * 5.0F / 6.0F) / (maxHealth / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("5 ").m_7220_(bossBarBase));
        } else if (health / maxHealth > 4.0F / 6.0F) {
            if (!this.isMisdirectionUsed()) {
                this.f_21345_.m_25363_(straightGoal);
                this.f_21345_.m_25363_(fifthGoal);
                this.f_21345_.m_25363_(clockCorpseGoal);
                this.f_21345_.m_25352_(1, misdirectionGoal);
                this.setStraightUsed(false);
                this.setMisdirectionUsed(true);
                this.setFifthUsed(false);
                this.setClockCorpseUsed(false);
            }
            this.bossEvent.m_142711_((health - maxHealth * 4.0F / 6.0F) / (maxHealth / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("4 ").m_7220_(bossBarBase));
        } else if (health / maxHealth > 3.0F / 6.0F) {
            if (!this.isFifthUsed()) {
                this.f_21345_.m_25363_(straightGoal);
                this.f_21345_.m_25363_(misdirectionGoal);
                this.f_21345_.m_25363_(clockCorpseGoal);
                this.f_21345_.m_25352_(1, fifthGoal);
                this.setStraightUsed(false);
                this.setMisdirectionUsed(false);
                this.setFifthUsed(true);
                this.setClockCorpseUsed(false);
            }
            this.bossEvent.m_142711_((health - maxHealth * 3.0F / 6.0F) / (maxHealth / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("3 ").m_7220_(bossBarBase));
        } else if (health / maxHealth > 2.0F / 6.0F) {
            if (!this.isClockCorpseUsed()) {
                this.f_21345_.m_25363_(straightGoal);
                this.f_21345_.m_25363_(misdirectionGoal);
                this.f_21345_.m_25363_(fifthGoal);
                this.f_21345_.m_25352_(1, clockCorpseGoal);
                this.setStraightUsed(false);
                this.setMisdirectionUsed(false);
                this.setFifthUsed(false);
                this.setClockCorpseUsed(true);
            }
            this.bossEvent.m_142711_((health - maxHealth * 2.0F / 6.0F) / (maxHealth / 6.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("2 ").m_7220_(bossBarBase));
        } else {
            // The lowest band reuses misdirectionGoal and its flag. Damage that skips from the
            // 4/6–5/6 band straight to at or below 2/6 finds the flag already true and changes
            // nothing in the selector.
            if (!this.isMisdirectionUsed()) {
                this.f_21345_.m_25363_(straightGoal);
                this.f_21345_.m_25363_(fifthGoal);
                this.f_21345_.m_25363_(clockCorpseGoal);
                this.f_21345_.m_25352_(1, misdirectionGoal);
                this.setStraightUsed(false);
                this.setMisdirectionUsed(true);
                this.setFifthUsed(false);
                this.setClockCorpseUsed(false);
            }
            // This band spans two sixths, from 0 up to 2/6, so health is divided by one third; 140
            // of 700 gives 140 / 233.33 = 0.6.
            this.bossEvent.m_142711_(health / (maxHealth / 3.0F));
            this.bossEvent.m_6456_(Component.m_237113_("").m_130946_("1 ").m_7220_(bossBarBase));
        }
    }
    
}
