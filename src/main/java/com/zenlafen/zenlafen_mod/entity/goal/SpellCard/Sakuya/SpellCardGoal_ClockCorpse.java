/*
 * Drives a two-phase bullet pattern for the Sakuya mob, one step per m_8037_ call, with cooldown,
 * count, tick and fireCount carrying state between calls. Phase 1 sprays rice bullets in random
 * directions from the mob on even ticks. Phase 2 fires up to three rings of knives on a radius-15
 * sphere around the target, tracks them in trackingBullets and removes any that come within 1.5 of
 * it. The cooldown field pauses both phases.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya;

import com.zenlafen.zenlafen_mod.entity.Sakuya;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.KnifeBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_ClockCorpse extends Goal {
    private final PathfinderMob mob;
    private final Sakuya sakuya;
    /**
     * Phase-2 knives still being watched; phase 2 cannot end until this list is empty.
     */
    private final List<Projectile> trackingBullets = new ArrayList<>();
    private int cooldown = 0;
    private int count = 1;
    /**
     * Raised on every call, cooldown calls included, and reset to 0 at each phase change.
     */
    private int tick = 0;
    private int fireCount = 0;

    public SpellCardGoal_ClockCorpse(Sakuya sakuya) {
        this.sakuya = sakuya;
        this.mob = sakuya;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2.0D && this.sakuya.knife;
    }

    @Override
    public void m_8037_() {
        tick++;
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30f, 30f);
            double dist = mob.m_20270_(target);
            if (dist > 32) mob.m_21573_().m_5624_(target, 1.2);
        }

        // tick is already raised here, so rests advance it. After phase 2 resets tick with
        // cooldown 30, tick reaches 30 while skipping, and phase 1 then fires only five volleys
        // (ticks 32 to 40) before switching, against twenty (ticks 2 to 40) on the first run.
        if (cooldown > 0) { cooldown--; return; }
        if (target == null) return;
        Level level = mob.m_9236_();

        if (count == 1) {
            if (tick % 2 == 0) {
                Vec3 pos = mob.m_20182_();
                for (int i = 0; i < 100; i++) {
                    double yaw = Math.random() * 360.0;
                    double pitch = Math.random() * 180.0 - 90.0;
                    double radYaw = Math.toRadians(yaw);
                    double radPitch = Math.toRadians(pitch);
                    // These components form a unit vector, since cos²p·cos²y + cos²p·sin²y + sin²p
                    // = 1.
                    double dx = Math.cos(radPitch) * Math.cos(radYaw);
                    double dy = Math.sin(radPitch);
                    double dz = Math.cos(radPitch) * Math.sin(radYaw);
                    RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), level);
                    bullet.m_6034_(pos.f_82479_, pos.f_82480_ + 1.0, pos.f_82481_);
                    bullet.m_6686_(dx, dy, dz, 0.6f, 0f);
                    level.m_7967_(bullet);
                }
            }
            // No return follows, so the count == 2 block runs in this same call at tick 0 and
            // fires the first ring at once; the other two rings come at ticks 10 and 20, after the
            // 5-call rest.
            if (tick > 40) { cooldown = 5; tick = 0; count = 2; }
        }

        if (count == 2) {
            Vec3 targetPos = target.m_20182_();

            if (fireCount < 3 && tick % 10 == 0) {
                fireCount++;
                int horizontalDiv = 24;
                int verticalDiv = 12;
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 6, 4, false, false, false));
                for (int i = 0; i < horizontalDiv; i++) {
                    double yaw = (360.0 / horizontalDiv) * i;
                    for (int j = 0; j < verticalDiv; j++) {
                        // Pitch runs from -90 to 75 in 15-degree steps, so the top pole is skipped
                        // and the 24 knives at j = 0 share one point below the target; one ring is
                        // 288 knives.
                        double pitch = -90.0 + (180.0 / verticalDiv) * j;
                        double radYaw = Math.toRadians(yaw);
                        double radPitch = Math.toRadians(pitch);
                        double radius = 15;
                        double ox = targetPos.f_82479_ + radius * Math.cos(radPitch) * Math.cos(radYaw);
                        double oy = targetPos.f_82480_ + radius * Math.sin(radPitch);
                        double oz = targetPos.f_82481_ + radius * Math.cos(radPitch) * Math.sin(radYaw);
                        Vec3 dir = targetPos.m_82492_(ox, oy, oz).m_82541_();
                        KnifeBullet bullet = new KnifeBullet(ZenlaFen_Entities.KNIFE_BULLET.get(), level);
                        bullet.m_6034_(ox, oy, oz);
                        bullet.m_5602_(sakuya);
                        bullet.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 0.24f, 0f);
                        bullet.m_20242_(true);
                        trackingBullets.add(bullet);
                        level.m_7967_(bullet);
                    }
                }
            }

            // This runs on every phase-2 call past the cooldown, not only on firing calls, so
            // knives are removed by m_146870_ as soon as they are within 1.5 of the target.
            trackingBullets.removeIf(b -> {
                if (b == null || !b.m_6084_()) return true;
                double d = b.m_20270_(target);
                if (d < 1.5) { b.m_146870_(); return true; }
                return false;
            });

            // Reached once tick passes 60, after all three rings, when every knife has been
            // culled or is gone; returns to phase 1 with a 30-tick rest.
            if (fireCount >= 3 && tick > 60 && trackingBullets.isEmpty()) {
                cooldown = 30; tick = 0; fireCount = 0; count = 1;
            }
        }
    }
}
