/*
 * Alternates two rice-bullet patterns around the Sakuya mob, one step per m_8037_ call, with
 * cooldown, count and tick carrying state between calls. Phase 1 fires flat 36-bullet rings on
 * even ticks, cycling through five speeds. Phase 2 fires, in a single call, spheres of bullets
 * from four points set around the mob by its m_146908_ angle, then waits 20 calls and goes back to
 * phase 1.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Sakuya;

import com.zenlafen.zenlafen_mod.entity.Sakuya;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Fifth extends Goal {
    private final PathfinderMob mob;
    private final Sakuya sakuya;
    private int cooldown = 0;
    private int count = 1;
    private int tick = 0;

    public SpellCardGoal_Fifth(Sakuya sakuya) {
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
            double[] speeds = {0.3, 0.45, 0.6, 0.8, 1.0};
            int divisions = 36;
            int cycle = speeds.length * 2;
            // cycle is twice the number of speeds, so even localTick values 0 to 8 map to layers 0
            // to 4 and the index stays in range; for example, tick 14 gives localTick 4 and speed
            // 0.6.
            int localTick = tick % cycle;

            if (localTick % 2 == 0) {
                int layer = localTick / 2;
                double speed = speeds[layer];
                double ox = mob.m_20185_(), oy = mob.m_20186_() + 1.0, oz = mob.m_20189_();
                for (int i = 0; i < divisions; i++) {
                    double angle = Math.toRadians((360.0 / divisions) * i);
                    double vx = Math.cos(angle) * speed;
                    double vz = Math.sin(angle) * speed;
                    RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_(), ox, oy, oz);
                    bullet.m_20334_(vx, 0, vz);
                    mob.m_9236_().m_7967_(bullet);
                }
            }

            // The check follows the firing step, so tick 40 still fires a 0.3 ring. The first run
            // fires 20 rings (ticks 2 to 40); later runs fire only 10, because tick climbs to 20
            // during the rest.
            if (tick >= 40) {
                tick = 0;
                count = 2;
                cooldown = 10;
            }
            // Returning here keeps phase 2 from firing in the same call as the switch.
            return;
        }

        if (count == 2) {
            float yaw = mob.m_146908_();
            double rad = Math.toRadians(yaw);
            Vec3[] baseOffsets = {
                new Vec3(3, 1, 0), new Vec3(-3, 1, 0),
                new Vec3(3, 1, 3), new Vec3(-3, 1, 3),
            };

            Vec3[] offsets = new Vec3[4];
            for (int i = 0; i < 4; i++) {
                Vec3 b = baseOffsets[i];
                // Rotates each offset in the horizontal plane by the yaw and keeps its height;
                // with yaw 90, (3, 1, 0) becomes (0, 1, 3).
                double rx = b.f_82479_ * Math.cos(rad) - b.f_82481_ * Math.sin(rad);
                double rz = b.f_82479_ * Math.sin(rad) + b.f_82481_ * Math.cos(rad);
                offsets[i] = new Vec3(rx, b.f_82480_, rz);
            }

            int yawDiv = 24, pitchDiv = 12;
            double[] speeds = {0.4, 0.8};

            for (Vec3 off : offsets) {
                double ox = mob.m_20185_() + off.f_82479_;
                double oy = mob.m_20186_() + off.f_82480_;
                double oz = mob.m_20189_() + off.f_82481_;

                for (double speed : speeds) {
                    for (int iy = 0; iy < yawDiv; iy++) {
                        double yawRad = Math.toRadians((360.0 / yawDiv) * iy);
                        for (int ip = 0; ip < pitchDiv; ip++) {
                            // Dividing by pitchDiv - 1 places the 12 rows from -90 to +90
                            // inclusive, so both poles are used and 24 bullets stack at each; the
                            // burst is 4 points × 2 speeds × 24 × 12 = 2304 bullets.
                            double pitchRad = Math.toRadians(-90 + (180.0 / (pitchDiv - 1)) * ip);
                            double vx = Math.cos(pitchRad) * Math.cos(yawRad) * speed;
                            double vy = Math.sin(pitchRad) * speed;
                            double vz = Math.cos(pitchRad) * Math.sin(yawRad) * speed;

                            RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_(), ox, oy, oz);
                            bullet.m_20334_(vx, vy, vz);
                            mob.m_9236_().m_7967_(bullet);
                        }
                    }
                }
            }

            cooldown = 20;
            count = 1;
            tick = 0;
        }
    }
}
