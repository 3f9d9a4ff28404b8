/*
 * Alternates two barrages fired from the Sakuya mob, with cooldown and count carrying state
 * between m_8037_ calls. Phase 1 fires a fan of KnifeBullets over ±90 degrees of yaw and pitch
 * around the mob's m_146908_ angle, then rests 30 calls. Phase 2 fires eleven tight clusters of
 * KunaiBullets at fixed world angles, then rests 20. shootSmallSphere fires a 32-knife sphere
 * turned by the mob's angles and changes count and cooldown itself.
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

public class SpellCardGoal_Straight extends Goal {
    private final PathfinderMob mob;
    private final Sakuya sakuya;
    private int cooldown = 0;
    private int count = 1;

    public SpellCardGoal_Straight(Sakuya sakuya) {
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

        if(count == 1){
            int yawCount = 17;
            int pitchCount = 17;

            // Sixteen steps of 11.25 degrees, so the 17 values cover -90 to +90 inclusive on both
            // axes.
            double yawStep = 180.0/ (double) (yawCount - 1);
            double pitchStep = 180.0/ (double) (pitchCount - 1);

            double baseYaw = mob.m_146908_();

            // Two passes, at speeds 0.5 and 0.6, over the same 17 × 17 directions give 578 knives
            // in one call.
            for (int a = 0; a < 2; a++) {
                for(int yi = 0; yi< yawCount; yi++){
                    for(int pi = 0; pi< pitchCount; pi++){
                        double yawLocal = -90.0 + yi * yawStep;
                        double pitchLocal = -90.0 + pi * pitchStep;

                        double yawRad = Math.toRadians(baseYaw + yawLocal);
                        // Pitch is negated, so pitchLocal -90 points straight up.
                        double pitchRad = Math.toRadians( -pitchLocal);

                        double x = Math.cos(pitchRad) * (-Math.sin(yawRad));
                        double y = Math.sin(pitchRad);
                        double z = Math.cos(pitchRad) * Math.cos(yawRad);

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
            count = 2;
            cooldown = 30;
            return;
        }

        if (count == 2) {
            for (int dirIndex = 0; dirIndex < 11; dirIndex++) {
                // These base angles are world angles and do not depend on the mob's facing; with x
                // = cos and z = sin, angle 0 is +x and angle 90 is +z.
                double baseAngle = dirIndex * 18;//11行18°

                // Five bullets per direction, 0.75 degrees apart, span 3 degrees in total; 11 × 5
                // = 55 kunai.
                double[] offsets = {-1.5, -0.75, 0, 0.75, 1.5};

                for (double off : offsets) {
                    double angle = Math.toRadians(baseAngle + off);
                    double x = Math.cos(angle);
                    double z = Math.sin(angle);

                    // The direction is horizontal: y is 0 and (cos, sin) has length 1 before
                    // m_82541_ and m_82490_ with 0.6 are applied.
                    Vec3 dir = new Vec3(x, 0, z).m_82541_().m_82490_(0.6);

                    KunaiBullet bullet = new KunaiBullet(ZenlaFen_Entities.KUNAI_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(dir);
                    bullet.setColor(0xFFFF);
                    bullet.takeDamageTouhou(false);
                    bullet.bulletType("Sakuya");
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Mu");
                    mob.m_9236_().m_7967_(bullet);
                }
            }
            cooldown = 20;
            count = 1;
            return;
        }



    }

    /**
     * Fires 32 knives spread over a sphere by a golden-angle spiral, turns the whole set by the
     * mob's angles and launches them at 0.5 from the mob's m_20188_ height. It then raises count
     * by one and sets cooldown to 1, so the phase logic in m_8037_ moves on after it.
     */
    private void shootSmallSphere(int color, String temperament) {
        int n = 32;
        for (int i = 0; i < n; i++) {
            // y falls linearly from 1 (i = 0) to -1 (i = 31), and radius is the circle width at
            // that height, so every point lies on the unit sphere.
            double y = 1 - (i / (double)(n-1)) * 2;
            double radius = Math.sqrt(1 - y * y);
            // π(3 - √5) is about 2.39996 rad, or 137.5 degrees per step, which keeps consecutive
            // points from lining up.
            double theta = Math.PI * (3-Math.sqrt(5)) * i;
            double x = Math.cos(theta) * radius;
            double z = Math.sin(theta) * radius;
            Vec3 dir = new Vec3(x, y, z);
            // The set is turned first by the negated m_146909_ angle, then by the negated
            // m_146908_ angle, both converted to radians.
            Vec3 rotatedDir = dir.m_82496_(
                    (float)Math.toRadians(-mob.m_146909_()))
                    .m_82524_((float)Math.toRadians(-mob.m_146908_())
            );
            KnifeBullet bullet = new KnifeBullet(ZenlaFen_Entities.KNIFE_BULLET.get(),mob.m_9236_());
            bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
            bullet.m_20256_(rotatedDir.m_82490_(0.5));
            bullet.setColor(color);
            bullet.takeDamageTouhou(false);
            bullet.bulletType("Sakuya");
            bullet.m_5602_(mob);
            bullet.setTemperament(temperament);
            mob.m_9236_().m_7967_(bullet);
        }
        count++;
        cooldown = 1;
    }
}
