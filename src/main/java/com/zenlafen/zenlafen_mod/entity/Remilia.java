/*
 * Defines a flying hostile boss that never takes fall damage. It spawns only when the shared
 * Touhou spawn rule allows it, and it shows a health-driven boss bar to living players within 48
 * blocks. Its goals pair melee, wandering and shadow seeking with targeting of attackers, players
 * and villagers. On death it hides the bar and drops 90 point entities, and on being added to the
 * world the server sets fixed temperament values that bullets use to scale damage against it.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.capability.Temperament.TemperamentCapability;
import com.zenlafen.zenlafen_mod.entity.goal.ShadowSeekGoal;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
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
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public class Remilia extends Monster {
    public final ServerBossEvent bossEvent = new ServerBossEvent(
        Component.m_237115_("entity.zenlafen.remilia"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS
    );
    
    public Remilia(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // The flying move control uses a turn limit of 10 and does not hover in place.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        // The flag set here is cleared in m_6667_ once the boss dies.
        this.bossEvent.m_8321_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1000.0) // 最大HP
                .m_22268_(Attributes.f_22279_, 0.5) // 移動速度
                .m_22268_(Attributes.f_22281_, 18.0) // 攻撃力
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22280_, 8.0);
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
        // Anything other than a server-level accessor fails the check, so the mob cannot spawn
        // there.
        if (level instanceof ServerLevelAccessor sLevel) {
            // Delegates to the shared spawn rule, passing this entity's type, block position and
            // the level's random source.
            return com.zenlafen.zenlafen_mod.spawn.TouhouSpawnRules.rumiaDaytimeRule(this.m_6095_(), sLevel, spawnType, this.m_20183_(), sLevel.m_213780_());
        }
        return false;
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
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Shares top priority with FloatGoal, ahead of the melee and wandering goals.
        this.f_21345_.m_25352_(0, new ShadowSeekGoal(this, 1.0));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Villager>(this, Villager.class, true));
        // The player target goal is configured with 600 through m_26146_ before being registered
        // at priority 2, between the hurt-by goal and the villager goal.
        var attackPlayasSword = new NearestAttackableTargetGoal<Player>(this, Player.class, true);
        attackPlayasSword.m_26146_(600);
        this.f_21346_.m_25352_(2, attackPlayasSword);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The bar's fill is health over max health, for example 500 / 1000 = 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

        if (!this.m_9236_().f_46443_) {
            double range = 48.0;
            java.util.List<net.minecraft.server.level.ServerPlayer> nearby = new java.util.ArrayList<>();
            // Unlike Reimu's version, players for whom m_21224_ returns true are left out, so they
            // stop seeing the bar.
            for (var p : this.m_9236_().m_6907_()) if (p instanceof net.minecraft.server.level.ServerPlayer sp && sp.m_21224_() == false && sp.m_20270_(this) <= range) nearby.add(sp);
            nearby.sort((a, b) -> Double.compare(a.m_20270_(this), b.m_20270_(this)));
            // The current viewers are copied before removal so the collection being iterated is
            // not changed; they are then replaced by the in-range list.
            for (var p : new java.util.ArrayList<>(this.bossEvent.m_8324_())) this.bossEvent.m_6539_(p);
            for (var p : nearby) this.bossEvent.m_6543_(p);
        }
    }

    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        super.m_6667_(source);
        this.bossEvent.m_8321_(false);
        if (!this.m_9236_().f_46443_) {
            // Same scatter as Reimu's drop, with x and z offsets in [-1, 1) and y in [0, 1.5), but
            // with 90 points instead of 50.
            int count = 90;
            for (int i = 0; i < count; i++) {
                PPointEntity point = new PPointEntity(ZenlaFen_Entities.P_POINT.get(), this.m_9236_());
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = this.f_19796_.m_188500_() * 1.5;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                point.m_6034_(this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ);
                this.m_9236_().m_7967_(point);
            }
        }
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Removes every viewer so the bar disappears when the entity leaves the world.
        for (var p : new java.util.ArrayList<>(this.bossEvent.m_8324_())) this.bossEvent.m_6539_(p);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();

        // For example, a Ka bullet (slot 2, value 1) turns 40 damage into 60, and a Kin bullet
        // (slot 5, value -1) turns it into 20, before any effect modifiers.
        int[] temper = { 1, 0, 1, 0, 0, -1, 0 };  // one value per temperament slot
        if (!this.m_9236_().f_46443_) {
            // The values are rewritten on each server-side add, replacing any values stored
            // earlier.
            this.getCapability(TemperamentCapability.INSTANCE).ifPresent(cap -> {
                for (int i = 0; i < 7; i++) {
                    cap.setTemperament(i, temper[i]);
                }
            });
        }
    }
}
