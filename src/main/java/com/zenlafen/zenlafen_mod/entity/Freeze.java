/*
 * Same area-effect pattern as DarkAura with a lighter payload. Each m_8119_ call gives every
 * LivingEntity within 3 of its box, except m_19749_(), a 10-tick vanilla effect and a 100-tick
 * TEMPERAMENT_DOWN_WATER effect. The projectile calls m_146870_ once its counter passes 100.
 */
package com.zenlafen.zenlafen_mod.entity;

import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Freeze extends ThrowableItemProjectile {

    /**
     * Incremented after the effects, so the 101st call still applies them before m_146870_ runs.
     */
    public int tickCount;

    public Freeze(EntityType<? extends Freeze> type, Level world) {
        super(type, world);
    }

    @Override
    public boolean m_20068_() {
        return true;
    }
    @Override
    public boolean m_20069_() {
        return false;
    }
    @Override
    public boolean m_6063_() {
        return false;
    }
    @Override
    public boolean m_6060_() {
        return false;
    }
    @Override
    protected Item m_7881_() {
        return Items.f_41852_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        double radius = 3.0;
        List<LivingEntity> list = this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(radius),
                entity -> entity != this.m_19749_()
        );

        for (LivingEntity target : list) {
            // Reapplied on every call, so this 10-tick effect lasts only while the target stays in
            // range, plus up to 10 ticks after it leaves.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 0, true, false));
            target.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_DOWN_WATER.get(), 100, 0, true, true));
        }
        tickCount++;
        if (tickCount > 100)
        {
            this.m_146870_();
        }
    }
}
