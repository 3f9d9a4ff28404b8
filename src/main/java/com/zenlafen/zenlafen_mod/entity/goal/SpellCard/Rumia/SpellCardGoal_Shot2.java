/*
 * Runs a repeating ten-step attack for the mob while user.isShot2Used() reports true and the mob
 * has a target. Each m_8037_ call first turns the mob toward the target and calls m_5624_ when the
 * target is more than 32.0 away. It then either spends one cooldown call or fires the step held in
 * count and sets a new cooldown. Steps 1–6 each spawn a NormalLaser, with step 1 also spawning
 * sixteen AuraBullets; step 7 only waits; steps 8–10 spawn 32-bullet spheres, and then count wraps
 * back to 1. Every projectile gets takeDamagePlayer(takePlayer) and takeDamageTouhou(!takePlayer)
 * as its last flag calls, so its two flags always differ.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia;

import com.zenlafen.zenlafen_mod.entity.IRumiaSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot2 extends Goal {
    private final IRumiaSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * Number of calls to skip before the next step fires. m_8037_ lowers it by one per call and
     * fires nothing while it is above zero, so a value of N leaves N idle calls between firing
     * calls.
     */
    private int cooldown = 0;
    /**
     * Current step of the pattern, from 1 to 10, kept between calls. Each firing branch advances
     * it, only step 10 sets it back to 1, and calls with no target leave it unchanged.
     */
    private int count = 1;
    private int partCount = 1;

    public SpellCardGoal_Shot2(IRumiaSpellCardUsed user, PathfinderMob mob,boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Keeps the goal going only while m_5448_ yields a target, m_6084_ is true for it and
     * user.isShot2Used() is still true. Unlike m_8036_, it applies no distance test.
     */
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return (target != null && target.m_6084_() && user.isShot2Used());
    }

    /**
     * Lets the goal start only when a target exists, m_20270_ to it exceeds 2.0 and
     * user.isShot2Used() is true. A value of exactly 2.0 fails the strict comparison.
     */
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        return (tgt != null && this.mob.m_20270_(tgt) > 2.0D && user.isShot2Used());
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();

        if (target != null) {
            // Runs on every call, cooldown calls included, so the mob keeps turning toward the
            // target between shots.
            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = this.mob.m_20270_(target);
            // Above 32.0 the move call repeats on every call. At 32.0 or less no movement is
            // requested here.
            if (dist > 32.0D) {
                this.mob.m_21573_().m_5624_(target, 1.2D);
            }
        }
        // This check sits after the facing code and before the firing code. With cooldown 1, one
        // call only decrements it and the next call fires, so the laser steps fire on every other
        // call.
        if (this.cooldown > 0) {
            this.cooldown--;
            return;
        }
        // With no target nothing fires and count is kept, so the pattern resumes at the same step
        // once a target returns.
        if (target != null) {
            float baseYaw = this.mob.m_146908_();
            float pitch = this.mob.m_146909_();

            // Step 1 has no return, so it falls through into the laser branch below: the sixteen
            // AuraBullets and the first laser spawn in the same call.
            if(count == 1)
            {
                double y = 1.0;
                // The two base vectors are (cos 5°, 1, sin 5°) and (cos −5°, 1, sin −5°), which
                // differ only in the sign of z. Each has length √2 ≈ 1.414, not 1.
                double x = Math.cos(5*Math.PI/180);
                double z = Math.sin(5*Math.PI/180);
                double x2 = Math.cos(-5*Math.PI/180);
                double z2 = Math.sin(-5*Math.PI/180);
                Vec3 dir = new Vec3(x, y, z);
                Vec3 dir2 = new Vec3(x2, y, z2);
                // The vector is rotated by pitch first and then by yaw, using the negated angles,
                // so the pair follows where the mob is looking.
                Vec3 rotatedDir = dir
                        .m_82496_((float)Math.toRadians((-this.mob.m_146909_())))
                        .m_82524_((float)Math.toRadians((-this.mob.m_146908_())));
                Vec3 rotatedDir2 = dir2
                        .m_82496_((float)Math.toRadians((-this.mob.m_146909_())))
                        .m_82524_((float)Math.toRadians((-this.mob.m_146908_())));

                // The factor passed to m_82490_ is 0.1 + 0.05·i, running from 0.1 at i = 0 to 0.45
                // at i = 7. Given the √2 base length, each direction receives a row of eight
                // vectors about 0.141 to 0.636 long.
                for(int i = 0; i < 8; i++)
                {
                    AuraBullet bullet = new AuraBullet((EntityType)ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());
                    AuraBullet bullet2 = new AuraBullet((EntityType)ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());

                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.1 + 0.05*i));
                    bullet.setColor(0x00FF00);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Moku");
                    this.mob.m_9236_().m_7967_(bullet);

                    bullet2.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet2.m_20256_(rotatedDir2.m_82490_(0.1 + 0.05*i));
                    bullet2.setColor(0x00FF00);
                    bullet2.takeDamageTouhou(false);
                    bullet2.takeDamageTouhou(!this.takePlayer);
                    bullet2.takeDamagePlayer(this.takePlayer);
                    bullet2.bulletType("Rumia");
                    bullet2.m_5602_(this.mob);
                    bullet2.setTemperament("Moku");
                    this.mob.m_9236_().m_7967_(bullet2);
                }
            }

            // Each of steps 1 to 6 spawns one laser along baseYaw and pitch, advances count and
            // sets cooldown 1. The six lasers therefore fire on the 1st, 3rd, …, 11th calls of the
            // run.
            if(count >= 1 && count <= 6)
            {
                NormalLaser laser = new NormalLaser((EntityType)ZenlaFen_Entities.NORMAL_LASER.get(), this.mob.m_9236_());
                laser.setOwner(this.mob);
                laser.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), baseYaw, pitch);
                laser.focusLaser(20);
                laser.setColor(0x00FFFF);
                laser.takeDamageTouhou(!this.takePlayer);
                laser.takeDamagePlayer(this.takePlayer);
                this.mob.m_9236_().m_7967_(laser);
                count++;
                cooldown = 1;
                return;
            }
            // Step 7 spawns nothing and only sets cooldown 10. After the sixth laser, twelve calls
            // pass without spawning: one cooldown call, this call, and ten more cooldown calls.
            if(count == 7)
            {
                count++;
                cooldown = 10;
                return;
            }
            if(count == 8)
            {
                // Spreads 32 points over a unit sphere. y falls evenly from 1 to −1, radius
                // √(1−y²) keeps each point on the sphere, and theta grows by π(3−√5) ≈ 2.400 rad
                // (about 137.5°) per index. For example, i = 1 gives y = 29/31 ≈ 0.935, radius ≈
                // 0.353 and theta ≈ 2.400.
                int n = 32;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    double y = 1 - (double)i / (n - 1) * 2; // y는 1에서 -1까지 균일하게 분포
                    double radius = Math.sqrt(1 - y * y);   // y에 따른 반지름 계산

                    double theta = goldenAngle * i; // 각도 계산
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    // 구면 좌표를 Vec3로 변환
                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir
                            .m_82496_((float)Math.toRadians(-this.mob.m_146909_()))
                            .m_82524_((float)Math.toRadians(-this.mob.m_146908_()));

                    RiceBullet bullet = new RiceBullet((EntityType)ZenlaFen_Entities.RICE_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    // The sphere points are unit vectors scaled by 0.5 here. Step 9 uses 1, so its
                    // vectors are twice as long.
                    bullet.m_20256_(rotatedDir.m_82490_(0.5));
                    bullet.setColor(0x00FFFF);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Moku");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                count++;
                // Cooldown 5 leaves five idle calls before step 9.
                cooldown = 5;
                return;
            }
            if(count == 9)
            {
                int n = 32;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    double y = 1 - (double)i / (n - 1) * 2; // y는 1에서 -1까지 균일하게 분포
                    double radius = Math.sqrt(1 - y * y);   // y에 따른 반지름 계산

                    double theta = goldenAngle * i; // 각도 계산
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    // 구면 좌표를 Vec3로 변환
                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir
                            .m_82496_((float)Math.toRadians(-this.mob.m_146909_()))
                            .m_82524_((float)Math.toRadians(-this.mob.m_146908_()));

                    SmallBullet bullet = new SmallBullet((EntityType)ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    // Factor 1 hands the unit sphere directions to m_20256_ unchanged in length.
                    bullet.m_20256_(rotatedDir.m_82490_(1));
                    bullet.setColor(0x00FFFF);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Moku");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                count++;
                cooldown = 5;
                return;
            }
            // Step 10 repeats step 8's rice sphere before wrapping.
            if(count == 10)
            {
                int n = 32;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                for (int i = 0; i < n; i++) {
                    double y = 1 - (double)i / (n - 1) * 2; // y는 1에서 -1까지 균일하게 분포
                    double radius = Math.sqrt(1 - y * y);   // y에 따른 반지름 계산

                    double theta = goldenAngle * i; // 각도 계산
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    // 구면 좌표를 Vec3로 변환
                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir
                            .m_82496_((float)Math.toRadians(-this.mob.m_146909_()))
                            .m_82524_((float)Math.toRadians(-this.mob.m_146908_()));

                    RiceBullet bullet = new RiceBullet((EntityType)ZenlaFen_Entities.RICE_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(0.5));
                    bullet.setColor(0x00FFFF);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Moku");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                // Resetting count and setting cooldown 20 leaves twenty idle calls before step 1.
                // A full cycle spans 56 calls and spawns 16 AuraBullets, 6 lasers and 96 sphere
                // bullets.
                count = 1;
                cooldown = 20;
                return;
            }
        }
    }
}
