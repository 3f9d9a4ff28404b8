/*
 * A flying hostile fairy that hunts players, firing green bullets and closing in for melee. A
 * flying move control set in the constructor pairs with flying navigation so it can travel through
 * the air. Spawning follows TouhouSpawnRules.fairyDaytimeRule and falls deal no damage. Except for
 * the bullet color, it is configured the same way as the other fairy classes here.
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

public class FairyGreen extends Monster implements IFairy {
    public FairyGreen(EntityType<? extends Monster> type, Level world) {
        super(type, world);
        // Turns at most 10 degrees per step. False lets gravity come back on when it has no
        // movement target, so an idle fairy does not hover.
        this.f_21342_ = new FlyingMoveControl(this, 10, false); // 设置飞行移动控制
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Standard monster attributes with overrides. The flying speed of 3.0 is the speed the
        // flying move control applies in the air.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D) // 最大生命值
                .m_22268_(Attributes.f_22279_, 0.25D) // 移动速度
                .m_22268_(Attributes.f_22281_, 8.0D) // 攻击伤害
                .m_22268_(Attributes.f_22277_, 32.0D) // 追踪范围
                .m_22268_(Attributes.f_22284_, 0.0D) // 护甲值
                .m_22268_(Attributes.f_22280_, 3.0D); // 飞行速度
    }

    @Override
    public boolean m_5545_(LevelAccessor levelAccessor, MobSpawnType mobSpawnType) {
        // Only a server-side accessor can run the spawn rule; anything else refuses the spawn.
        if (levelAccessor instanceof ServerLevelAccessor serverLevel) {
            return TouhouSpawnRules.fairyDaytimeRule(this.m_6095_(), serverLevel, mobSpawnType, this.m_20183_(), serverLevel.m_213780_());
        }
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        // False means no fall damage is ever applied.
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Flying navigation is paired with the flying move control, so paths are not bound to the
        // ground.
        return new FlyingPathNavigation(this, level);
    }

    @Override
    protected void m_8099_() {
        // AI 目标配置
        this.f_21345_.m_25352_(0, new FloatGoal(this)); // 漂浮
        // Goal priorities decide precedence, not the order of addition: shooting at 2 is preferred
        // over melee at 3 when they compete.
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.0D, true)); // 近战攻击
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D)); // 随机巡逻
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F)); // 随机看向玩家
        this.f_21345_.m_25352_(2, new ShootBulletGoal(this, 2.0, 20.0, 10, 0x00FF00)); // 发射绿色弹幕

        // 目标选择配置
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this)); // 当妖精受到伤害时，攻击攻击它的目标
        // Revenge targeting at 1 takes precedence over the nearest player at 2; true means the
        // player must be visible.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true)); // 攻击玩家
    }
}
