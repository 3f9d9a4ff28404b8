/*
 * A short-lived projectile that, on every m_8119_ call, applies four effects to each LivingEntity
 * within 3 of its bounding box other than m_19749_(), then removes itself via m_146870_ after 101
 * calls.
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

public class DarkAura extends ThrowableItemProjectile {

    /**
     * Its own call counter, incremented once per m_8119_ after the effects and compared against
     * 100.
     */
    public int tickCount;

    public DarkAura(EntityType<? extends DarkAura> type, Level world) {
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
        // The search box is the bounding box grown by 3 in each direction; a null m_19749_()
        // excludes nobody.
        List<LivingEntity> list = this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(radius),
                entity -> entity != this.m_19749_()
        );

        for (LivingEntity target : list) {
            // Durations are in ticks and reapplied on each call, so the 100-tick effects never
            // lapse while a target stays in range, and the 10-tick one ends soon after the target
            // leaves; only the moon effect passes true as its last argument.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, true, false));
            target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, true, false));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 0, true, false));
            target.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 100, 0, true, true));
        }
        tickCount++;
        // Strictly greater, so removal comes on the 101st call, when tickCount reaches 101.
        if (tickCount > 100)
        {
            this.m_146870_();
        }
    }
}
