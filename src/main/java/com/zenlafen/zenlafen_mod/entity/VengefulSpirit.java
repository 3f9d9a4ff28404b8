/*
 * Defines a flying hostile mob. The constructor and m_6037_ pair a flying move control with flying
 * path navigation, so that the goals added in m_8099_ can steer it through open air.
 * createAttributes supplies its stat builder, and m_5545_ passes the spawn decision to
 * TouhouSpawnRules.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.entity.goal.RandomFlyingGoal;
import com.zenlafen.zenlafen_mod.spawn.TouhouSpawnRules;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public class VengefulSpirit extends Monster {
    public VengefulSpirit(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Replaces the inherited move control with a FlyingMoveControl that has a maximum turn of
        // 10 and does not hover in place; it drives the paths produced by the flying navigation
        // below.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
        this.m_20242_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Overrides six attribute values on the base builder returned by Monster.m_33035_.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22280_, 0.6D);
    }

    /**
     * The rule needs a ServerLevelAccessor, so any other accessor refuses the spawn. The rule is
     * given this entity's type, the spawn type, m_20183_ and the level's m_213780_.
     */
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        if (level instanceof ServerLevelAccessor serverLevel) {
            return TouhouSpawnRules.vengefulSpiritDaytimeRule(
                    m_6095_(),
                    serverLevel,
                    spawnType,
                    m_20183_(),
                    serverLevel.m_213780_());
        }
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        // Returns false without calling the superclass, so the inherited handling of a fall is
        // skipped whatever the distance or multiplier.
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals conflict. Floating in liquids at 0 beats random flying at 1
        // (speed modifier 1.0), and watching players within 8 blocks comes last.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new RandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(
                this,
                Player.class,
                8.0f));
    }
}
