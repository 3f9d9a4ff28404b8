/*
 * Runs an eight-step pattern built from 32-point bullet spheres while user.isShot3Used() reports
 * true and the mob has a target. Each m_8037_ call turns the mob toward the target and calls
 * m_5624_ when the target is more than 32.0 away. It then either spends one cooldown call or fires
 * the step held in count and sets the next cooldown. Step 1 fires seven stacked AuraBullet shells,
 * steps 2–6 each fire one SmallBullet sphere, and steps 7–8 fire three-shell AuraBullet volleys,
 * after which count wraps to 1. The count and cooldown fields carry the pattern between calls, so
 * it only advances while m_8037_ keeps being called.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia;

import com.zenlafen.zenlafen_mod.entity.IRumiaSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot3 extends Goal {
    private final IRumiaSpellCardUsed user;
    private final PathfinderMob mob;
    /**
     * Passed unchanged to takeDamagePlayer and negated for takeDamageTouhou on every bullet
     * spawned here, so the two flags always differ.
     */
    private final boolean takePlayer;
    /**
     * Calls left to skip before the next step fires. A value of N gives N calls that only
     * decrement it before a firing call.
     */
    private int cooldown = 0;
    /**
     * Current step, from 1 to 8, kept across calls. Only step 8 sets it back to 1, and a call with
     * no target leaves it as it is.
     */
    private int count = 1;
    private int partCount = 1;
    public SpellCardGoal_Shot3(IRumiaSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Keeps the goal going while m_5448_ yields a target, m_6084_ is true for it and
     * user.isShot3Used() stays true. Distance is not checked here.
     */
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return (target != null && target.m_6084_() && user.isShot3Used());
    }

    /**
     * Allows a start only when a target exists, m_20270_ to it is strictly above 2.0 and
     * user.isShot3Used() is true.
     */
    public boolean m_8036_() {
        LivingEntity tgt = this.mob.m_5448_();
        return (tgt != null && this.mob.m_20270_(tgt) > 2.0D && user.isShot3Used());
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();

        if (target != null) {
            // Runs on every call, cooldown calls included, so the mob keeps turning toward the
            // target while waiting.
            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = this.mob.m_20270_(target);
            // Beyond 32.0 the move request repeats on each call. At 32.0 or less nothing is
            // requested.
            if (dist > 32.0D) {
                this.mob.m_21573_().m_5624_(target, 1.2D);
            }
        }
        // The cooldown is checked only after facing and movement, so waiting calls still turn and
        // move the mob but never fire or change count.
        if (this.cooldown > 0) {
            this.cooldown--;
            return;
        }
        // Without a target, no branch runs and count stays put, so the next step fires once a
        // target is back.
        if (target != null) {
            float baseYaw = this.mob.m_146908_();
            float pitch = this.mob.m_146909_();

            // Step 1 spawns 7 × 32 = 224 AuraBullets in one call. All seven shells use the same 32
            // directions, and only the factor changes, as 0.5 + 0.1·a: 0.5, 0.6, … up to 1.1 at a
            // = 6.
            if(count == 1)
            {
                // 황금각(Golden Angle)을 사용하여 하나의 구 위에서 균일하게 점 생성
                int n = 32;
                // π(3−√5) ≈ 2.400 rad, about 137.5°, is the turn between consecutive points.
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));
                for(int a =0; a < 7; a++)
                {
                    for (int i = 0; i < n; i++) {
                        double y = 1 - (double)i / (n - 1) * 2; // y는 1에서 -1까지 균일하게 분포
                        double radius = Math.sqrt(1 - y * y);   // y에 따른 반지름 계산

                        // For example, i = 2 gives y = 1 − 4/31 ≈ 0.871, radius ≈ 0.491 and theta
                        // ≈ 4.800 rad (about 275°). The end indices i = 0 and i = 31 give y = ±1
                        // and radius 0.
                        double theta = goldenAngle * i; // 각도 계산
                        double x = Math.cos(theta) * radius;
                        double z = Math.sin(theta) * radius;

                        // 구면 좌표를 Vec3로 변환
                        Vec3 dir = new Vec3(x, y, z);
                        // Rotating by negated pitch, then negated yaw, turns the whole sphere with
                        // the mob's view. The bullet pattern therefore stays the same relative to
                        // where the mob faces.
                        Vec3 rotatedDir = dir
                                .m_82496_((float)Math.toRadians(-this.mob.m_146909_()))
                                .m_82524_((float)Math.toRadians(-this.mob.m_146908_()));

                        // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                        AuraBullet bullet = new AuraBullet((EntityType)ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());
                        bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                        bullet.m_20256_(rotatedDir.m_82490_( 0.5+ 0.1*a));
                        bullet.setColor(0x00FFFF);
                        bullet.takeDamageTouhou(!this.takePlayer);
                        bullet.takeDamagePlayer(this.takePlayer);
                        bullet.bulletType("Rumia");
                        bullet.m_5602_(this.mob);
                        bullet.setTemperament("Mu");
                        this.mob.m_9236_().m_7967_(bullet);
                    }
                }
                count++;
                // Cooldown 10 leaves ten idle calls before the first SmallBullet sphere.
                cooldown = 10;
                return;
            }
            // Each of steps 2 to 6 fires one 32-bullet SmallBullet sphere at factor 0.5. Only
            // color and temperament change: step 2 is 0x00FFFF Mu, step 3 0xFF0000 Ka, step 4
            // 0x00FF00 Moku, step 5 0xFFFF00 Kin and step 6 0xFF0000 Ka.
            if(count == 2)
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

                    // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                    SmallBullet bullet = new SmallBullet((EntityType)ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_( 0.5));
                    bullet.setColor(0x00FFFF);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Mu");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                count++;
                // Cooldown 1 means one idle call, so steps 2 to 5 fire on every other call.
                cooldown = 1;
                return;
            }
            if(count == 3)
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

                    // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                    SmallBullet bullet = new SmallBullet((EntityType)ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_( 0.5));
                    // Same sphere and factor as step 2; only the color and temperament differ.
                    bullet.setColor(0xFF0000);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Ka");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                count++;
                cooldown = 1;
                return;
            }
            if(count == 4)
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

                    // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                    SmallBullet bullet = new SmallBullet((EntityType)ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_( 0.5));
                    // Same sphere as steps 2 and 3, now with 0x00FF00 and Moku.
                    bullet.setColor(0x00FF00);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Moku");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                count++;
                cooldown = 1;
                return;
            }
            if(count == 5)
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

                    // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                    SmallBullet bullet = new SmallBullet((EntityType)ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_( 0.5));
                    // Same sphere again, with 0xFFFF00 and Kin.
                    bullet.setColor(0xFFFF00);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Kin");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                count++;
                cooldown = 1;
                return;
            }
            if(count == 6)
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

                    // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                    SmallBullet bullet = new SmallBullet((EntityType)ZenlaFen_Entities.SMALL_BULLET.get(), this.mob.m_9236_());
                    bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_( 0.5));
                    // Same color and temperament as step 3.
                    bullet.setColor(0xFF0000);
                    bullet.takeDamageTouhou(!this.takePlayer);
                    bullet.takeDamagePlayer(this.takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(this.mob);
                    bullet.setTemperament("Ka");
                    this.mob.m_9236_().m_7967_(bullet);
                }
                count++;
                // Step 6 ends the SmallBullet run with cooldown 10 instead of 1, giving ten idle
                // calls before step 7.
                cooldown = 10;
                return;
            }
            // Steps 7 and 8 each fire 3 × 32 = 96 AuraBullets with factors 0.5, 0.6 and 0.7, the
            // first three shells of step 1. Step 7 is colored 0x00FF00, step 8 0xFFFF00, and both
            // keep temperament Mu.
            if(count == 7)
            {

                int n = 32;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));
                for(int a =0; a < 3; a++)
                {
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

                        // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                        AuraBullet bullet = new AuraBullet((EntityType)ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());
                        bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                        // a stops at 2 here, so the largest factor is 0.7 rather than step 1's
                        // 1.1.
                        bullet.m_20256_(rotatedDir.m_82490_( 0.5+ 0.1*a));
                        bullet.setColor(0x00FF00);
                        bullet.takeDamageTouhou(!this.takePlayer);
                        bullet.takeDamagePlayer(this.takePlayer);
                        bullet.bulletType("Rumia");
                        bullet.m_5602_(this.mob);
                        bullet.setTemperament("Mu");
                        this.mob.m_9236_().m_7967_(bullet);
                    }
                }
                count++;
                // Ten idle calls separate the two three-shell volleys.
                cooldown = 10;
                return;
            }
            if(count == 8)
            {
                int n = 32;
                double goldenAngle = Math.PI * (3 - Math.sqrt(5));
                for(int a =0; a < 3; a++)
                {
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

                        // 지금 부터 정의된 dir vector 방향으로 투사체 발사
                        AuraBullet bullet = new AuraBullet((EntityType)ZenlaFen_Entities.AURA_BULLET.get(), this.mob.m_9236_());
                        bullet.m_7678_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_(), this.mob.m_146908_(), this.mob.m_146909_());
                        bullet.m_20256_(rotatedDir.m_82490_( 0.5+ 0.1*a));
                        // Step 8 differs from step 7 only in this color.
                        bullet.setColor(0xFFFF00);
                        bullet.takeDamageTouhou(!this.takePlayer);
                        bullet.takeDamagePlayer(this.takePlayer);
                        bullet.bulletType("Rumia");
                        bullet.m_5602_(this.mob);
                        bullet.setTemperament("Mu");
                        this.mob.m_9236_().m_7967_(bullet);
                    }
                }
                // Wrapping to 1 with cooldown 20 leaves twenty idle calls before step 1's
                // 224-bullet volley. A full cycle spans 62 calls and spawns 224 + 5·32 + 2·96 =
                // 576 bullets.
                count = 1;
                cooldown = 20;
                return;
            }
        }
    }
}
