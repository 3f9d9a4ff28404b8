/*
 * Alternates two barrages fired from the Sakuya mob, with cooldown and count carrying state
 * between m_8037_ calls and no tick counter. Phase 1 fires a full sphere of KunaiBullets in one
 * call. Phase 2 fires a fan of KnifeBullets spanning baseYaw ±90 degrees. Both phases end by
 * setting a 50-call cooldown, so the two patterns alternate with that gap.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya;

import com.zenlafen.zenlafen_mod.entity.Sakuya;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.KnifeBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.KunaiBullet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Misdirection extends Goal {
    private final PathfinderMob mob;
    private final Sakuya sakuya;
    private int cooldown = 0;
    private int count = 1;

    public SpellCardGoal_Misdirection(Sakuya sakuya) {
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
        // Read before the look step below turns the mob, so this call's shots use the angle the
        // mob had on entry.
        float baseYaw = mob.m_146908_();
        float basePitch = mob.m_146909_();

        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0f, 30.0f);
            double dist = mob.m_20270_(target);
            if (dist > 32) mob.m_21573_().m_5624_(target, 1.2);
        }

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        if (target == null) return;

        if (count == 1) {
            int yawCount = 24;
            int pitchCount = 8;

            double yawStep = 360.0/ yawCount;
            // Using pitchCount - 1 steps places 8 rows from -90 to +90 inclusive, about 25.7
            // degrees apart, with both poles used.
            double pitchStep = 180.0/ (pitchCount - 1);

            // Two passes over the same directions, at speeds 0.5 and 0.6 (a = 0, 1); the sphere is
            // 2 × 24 × 8 = 384 kunai.
            for (int a = 0; a < 2; a++) {
                for(int yi = 0; yi< yawCount; yi++){
                    for(int pi = 0; pi< pitchCount; pi++){
                        double yawLocal = yi * yawStep;
                        double pitchLocal = -90.0 + pi * pitchStep;

                        double yawRad = Math.toRadians(baseYaw + yawLocal);
                        // Pitch is negated, so pitchLocal -90 gives y = 1, straight up, and +90
                        // gives straight down.
                        double pitchRad = Math.toRadians( -pitchLocal);

                        // With zero pitch, yaw 0 points along +z and yaw 90 along -x; the vector
                        // already has unit length before m_82541_.
                        double x = Math.cos(pitchRad) * (-Math.sin(yawRad));
                        double y = Math.sin(pitchRad);
                        double z = Math.cos(pitchRad) * Math.cos(yawRad);

                        Vec3 dir = new Vec3(x, y, z).m_82541_();

                        KunaiBullet bullet = new KunaiBullet(ZenlaFen_Entities.KUNAI_BULLET.get(), mob.m_9236_());

                        // Each bullet starts at the mob's x and z, with its height from m_20188_,
                        // and takes the mob's current angles.
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(dir.m_82490_(0.5 + 0.1 * a));
                        bullet.setColor(0xFFFF);
                        bullet.takeDamageTouhou(false);
                        bullet.bulletType("Sakuya");
                        bullet.m_5602_(mob);
                        bullet.setTemperament("Mu");

                        mob.m_9236_().m_7967_(bullet);
                    }
                }
            }
            // The return right after keeps phase 2 from firing in the same call.
            count = 2;
            cooldown = 50;
            return;
        }


        if (count == 2) {
            int yawCount = 11;
            int pitchCount = 8;
            // 11 columns 18 degrees apart, from -90 to +90 around baseYaw, give 2 × 11 × 8 = 176
            // knives.
            double yawStep = 180.0 / (yawCount - 1);
            double pitchStep = 180.0 / (pitchCount - 1);

            for (int a = 0; a < 2; a++) {
                for (int yi = 0; yi < yawCount; yi++) {
                    for (int pi = 0; pi < pitchCount; pi++) {
                        double yawLocal = -90.0 + yi * yawStep;
                        double pitchLocal = -90.0 + pi * pitchStep;

                        double yawRad = Math.toRadians(baseYaw + yawLocal);
                        double pitchRad = Math.toRadians(-pitchLocal);

                        double x = Math.cos(pitchRad) * (-Math.sin(yawRad));
                        double y = Math.sin(pitchRad);
                        double z = Math.cos(pitchRad) * Math.cos(yawRad);

                        // Drops directions behind the mob's facing. This filter uses the fan's
                        // local axes, so how much of the fan survives does not depend on
                        // baseYaw.
                        if (Math.cos(Math.toRadians(yawLocal)) * Math.cos(pitchRad) < 0) continue;

                        Vec3 dir = new Vec3(x, y, z).m_82541_();

                        KnifeBullet bullet = new KnifeBullet(ZenlaFen_Entities.KNIFE_BULLET.get(), mob.m_9236_());
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(dir.m_82490_(0.5 + 0.1 * a));
                        bullet.setColor(0xFFFF);
                        bullet.takeDamageTouhou(false);
                        bullet.bulletType("Sakuya");
                        bullet.m_5602_(mob);
                        bullet.setTemperament("Mu");

                        mob.m_9236_().m_7967_(bullet);
                    }
                }
            }

            // Back to phase 1 after the same 50-call rest that phase 1 uses.
            count = 1;
            cooldown = 50;
        }


    }

}
