/*
 * Defines a hostile flying monster that fires bullet fans from range and melees up close. The
 * constructor installs a FlyingMoveControl and m_6037_ supplies a FlyingPathNavigation, so every
 * goal that steers through the navigator produces flight. Spawning is decided by
 * TouhouSpawnRules.fairyDaytimeRule. Goal registration pairs ShootBulletGoal with MeleeAttackGoal,
 * and both act on whatever the target selector chooses.
 */
package com.zenlafen.zenlafen_mod.entity.fairy;

import com.zenlafen.zenlafen_mod.entity.IFairy;
import com.zenlafen.zenlafen_mod.entity.goal.ShootBulletGoal;
import com.zenlafen.zenlafen_mod.spawn.TouhouSpawnRules;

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

public class FairyYellow extends Monster implements IFairy {
    public FairyYellow(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // The move control is replaced here, before any goal runs; otherwise the mob would steer
        // with the default ground move control from Mob.
        this.f_21342_ = new FlyingMoveControl(this, 10, false);
    }

    /**
     * Starts from Monster.m_33035_ and overrides six attribute values; callers build the supplier
     * from the returned builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22280_, 3.0D);
                
    }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        // Only a ServerLevelAccessor can be passed to the spawn rule; with any other accessor the
        // check returns false and the spawn is refused.
        if (level instanceof ServerLevelAccessor serverLevel) {
            return TouhouSpawnRules.fairyDaytimeRule(
                this.m_6095_(),
                serverLevel,
                spawnType,
                this.m_20183_(),
                serverLevel.m_213780_()
            );
        }
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source){
        // Returns false for every fall distance, multiplier and source.
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Lower numbers win, so ShootBulletGoal at 2 pre-empts this melee goal at 3 whenever its
        // own start check passes. Both goals claim MOVE, so only one of them runs at a time.
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0D, true));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // The arguments are minimum range 2, maximum range 20, 10 ticks between volleys, and
        // 0xFFFF00 passed as the bullet colour.
        this.f_21345_.m_25352_(2, new ShootBulletGoal(this, 2.0D, 20.0D, 10, 0xFFFF00));

        // Retaliating against whatever hurt the mob outranks hunting the nearest player. Player
        // hunting requires sight, which is what the true argument sets.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
