/*
 * Drives a mob's spell-card attack that fires repeated spheres of 64 red flame bullets while the
 * user reports Agni Shine as in use. The goal starts when a target stands more than 2 blocks away
 * and keeps running while that target is alive. Each tick it turns the mob toward the target and
 * walks closer past 32 blocks, then either spends one tick of cooldown or fires. The cooldown,
 * count and partCount fields carry a three-phase cycle of three volleys each between ticks, and
 * the cycle ends with a 10-tick pause.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli;

import com.zenlafen.zenlafen_mod.entity.IPatchouliSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.FlameBullet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_AgniShine extends Goal {
    private final IPatchouliSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;

    private int cooldown = 0;
    private int count = 0;
    /**
     * Current phase, 1 to 3; phases 1 and 3 pass 3f and phase 2 passes -3f as the first argument
     * of rotating.
     */
    private int partCount = 1;

    public SpellCardGoal_AgniShine(IPatchouliSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Once started, the goal only needs a living target and the Agni Shine flag; distance is not
     * checked, so a target that comes within 2 blocks does not stop it.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isAgniShineUsed();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2 && user.isAgniShineUsed();
    }

    /**
     * Aiming and the approach run before the cooldown check, so they happen on every tick, idle or
     * not.
     */
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();

        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = mob.m_20270_(target);
            if (dist > 32) {
                mob.m_21573_().m_5624_(target, 1.2);
            }
        }

        // cooldown handling
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        if (target != null) {
            // PART 1
            if (partCount == 1) {
                int n = 64;
                // The golden angle π(3−√5) ≈ 2.39996 rad, about 137.5°; stepping theta by it
                // spreads the 64 points around the sphere instead of stacking them in lines.
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    // y falls linearly from 1 to -1: i=0 gives 1, i=63 gives -1, and i=1 gives
                    // 1−2/63 ≈ 0.968, whose radius √(1−y²) ≈ 0.25 keeps the point on the unit
                    // sphere.
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_() + (Math.PI / 3)));

                    FlameBullet bullet = new FlameBullet(ZenlaFen_Entities.FLAME_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(1.0));
                    bullet.setColor(0xFF0000); // rouge
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.rotating(3f, 1f, 30);
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Ka");
                    mob.m_9236_().m_7967_(bullet);
                }

                // Firing only happens with cooldown at 0, so cooldown++ leaves it at 1 and one
                // idle tick follows; volleys come every second tick.
                count++;
                cooldown++;

                // No return follows this block, so the tick that fires the third phase-1 volley
                // goes straight on into phase 2 and fires its first volley too, and the second
                // cooldown++ makes that wait 2 ticks.
                if (count >= 3) {
                    partCount = 2;
                    count = 0;
                }
            }

            // PART 2 — rotation inversée (rotating -3f)
            if (partCount == 2) {
                int n = 64;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_() + (Math.PI / 3)));

                    FlameBullet bullet = new FlameBullet(ZenlaFen_Entities.FLAME_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(1.0));
                    bullet.setColor(0xFF0000); // rouge
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    // The only difference from phases 1 and 3 is this negative first argument to
                    // rotating.
                    bullet.rotating(-3f, 1f, 30);
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Ka");
                    mob.m_9236_().m_7967_(bullet);
                }

                count++;
                cooldown++;

                if (count >= 3) {
                    partCount = 3;
                    count = 0;
                }
            }
            
            if(partCount==3){
                int n = 64;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                         .m_82524_((float) Math.toRadians(-mob.m_146908_() + (Math.PI / 3)));

                    FlameBullet bullet = new FlameBullet(ZenlaFen_Entities.FLAME_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(1.0));
                    bullet.setColor(0xFF0000); // rouge
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.rotating(3f, 1f, 30);
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Ka");
                    mob.m_9236_().m_7967_(bullet);
                }

                count++;
                cooldown++;

                if (count >= 3) {
                    partCount = 1;
                    count=0;
                    // Cooldown is set here rather than incremented, giving 10 idle ticks before
                    // phase 1 resumes; a full cycle fires 9 spheres, 576 bullets.
                    cooldown=10;
                }
            }
        }
    }
}
