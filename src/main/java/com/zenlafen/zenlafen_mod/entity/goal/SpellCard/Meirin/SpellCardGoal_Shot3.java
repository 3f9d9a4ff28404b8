/*
 * Fires volleys of blue SmallBullet entities spread over a sphere of directions around the mob,
 * for as long as user.isShot3Used() is true. Each call to m_8037_ turns the mob toward the entity
 * from m_5448_, counts down cooldown, then fires the pattern that partCount selects. The cooldown,
 * count and partCount fields carry the sequence from call to call: volleys come two calls apart,
 * with a 20-call pause each time the pattern switches.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin;

import com.zenlafen.zenlafen_mod.entity.IMeirinSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.Random;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot3 extends Goal {
    private final IMeirinSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;

    /**
     * Calls left to skip before the next volley; starting at 20 delays the first shot by 20 calls.
     */
    private int cooldown = 20;
    /**
     * Volleys fired in the current part. Starting at 1 makes the very first part-1 run last five
     * volleys (count 1 to 5); every later run starts from 0 and lasts six.
     */
    private int count = 1;
    /**
     * 1 fires the randomly turned single-shell sphere, 2 the fixed double-shell sphere.
     */
    private int partCount = 1;
    private final Random RAND = new Random();


    public SpellCardGoal_Shot3(IMeirinSpellCardUsed user, PathfinderMob mob,
                               boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Unlike m_8036_ this has no distance check, so a running goal keeps going when the target
     * comes within 2.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isShot3Used();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2.0 && user.isShot3Used();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            // Turning comes before the cooldown check, so the mob keeps facing the target during
            // pauses too.
            mob.m_21563_().m_24960_(target, 30f, 30f);

            double dist = mob.m_20270_(target);
            if (dist > 32.0) {
                mob.m_21573_().m_5624_(target, 1.2);
            }
        }

        // cooldown drops even with no target. If it reaches 0 with no target, nothing fires and it
        // stays 0 until one returns.
        if (cooldown > 0) { cooldown--; return; }

        if (target != null){
            if(partCount == 1){
                int n = 32 + 0; // 出したい弾の数
                // π(3 − √5) ≈ 2.39996 rad (about 137.5°); stepping theta by it keeps consecutive
                // points from lining up in columns.
                double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角
                // rotate the whole volley by a random multiple of 10 degrees
                int num = RAND.nextInt(18);
                for (int i = 0; i < n; i++) {
                    // y 座標が -1 から 1 まで均等に変化
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y); // radius at y

                    double theta = goldenAngle * i;

                    // num runs from 0 to 17, so the offset is 0° to 170°. Every bullet gets the
                    // same offset, so the sphere keeps its shape.
                    double x = Math.cos(theta + Math.PI / 18 * num) * radius;
                    double z = Math.sin(theta + Math.PI / 18 * num) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());
                    // Each bullet gets its own speed in [0.5, 1.0), so the shell spreads into a
                    // loose cloud.
                    float speed = 0.5f + RAND.nextFloat(0.5f);
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                            mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(rotatedDir.m_82490_(speed));
                    bullet.setColor(0x0000FF);
                    // Exactly one of the two damage flags is true, picked by takePlayer.
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Mu");
                    mob.m_9236_().m_7967_(bullet);
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(),
                        ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                // With cooldown 1, the next call only decrements it and the call after that fires,
                // so volleys are two calls apart.
                cooldown = 1;

                count ++;

                // The volley that makes count 6 switches to part 2, sets a 20-call pause and
                // resets count to 0, so part 2 fires six volleys.
                if(count >= 6){
                    partCount = 2;
                    cooldown = 20;
                    count = 0;
                }
                return;
            }
            if(partCount == 2){
                int n = 32 + 0; // 出したい弾の数
                double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角
                for (int i = 0; i < n; i++) {
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);

                    // Each of the 32 directions gets two bullets: m = 0 at theta, and m = 1 turned
                    // a further π/90 (2°).
                    for(int m = 0; m < 2; m++){

                        double theta = goldenAngle * i;

                        double x = Math.cos(theta + Math.PI / 90 * m) * radius;
                        double z = Math.sin(theta + Math.PI / 90 * m) * radius;

                        Vec3 dir = new Vec3(x, y, z);
                        Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());
                        // m = 0 gives 0.8 and m = 1 gives 0.8 + 0.2 = 1.0, so each pair separates
                        // into an inner and an outer shell.
                        float speed = 0.8f + 0.1f * 2 * m;
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                                mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(rotatedDir.m_82490_(speed));
                        bullet.setColor(0x0000FF);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.m_5602_(mob);
                        bullet.setTemperament("Mu");
                        mob.m_9236_().m_7967_(bullet);
                    }
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(),
                        ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                cooldown = 1;

                count ++;

                // From here on, part 1 also starts from count 0 and fires six volleys.
                if(count >= 6){
                    partCount = 1;
                    cooldown = 20;
                    count = 0;
                }
                return;
            }
        }
    }
}
