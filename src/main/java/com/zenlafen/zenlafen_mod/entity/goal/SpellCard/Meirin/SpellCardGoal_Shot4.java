/*
 * Runs a three-part sequence while user.isShot4Used() is true: a 64-direction sphere of blue
 * KunaiBullets, the same sphere in red, then 16 blue CrystalBullets dropped from above the mob.
 * Each call to m_8037_ turns the mob toward the entity from m_5448_, counts down cooldown and
 * fires the part that partCount selects. Every part sets cooldown to 20 and advances partCount, so
 * the parts come 20 skipped calls apart and wrap from 3 back to 1.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Meirin;

import com.zenlafen.zenlafen_mod.entity.IMeirinSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.CrystalBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.KunaiBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.Random;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot4 extends Goal {
    private final IMeirinSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;

    /**
     * Starting at 20 delays the first part by 20 calls.
     */
    private int cooldown = 20;
    private int count = 1;
    /**
     * Cycles 1 → 2 → 3 → 1 and records which part fires next.
     */
    private int partCount = 1;
    private final Random RAND = new Random();


    public SpellCardGoal_Shot4(IMeirinSpellCardUsed user, PathfinderMob mob,
                               boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    /**
     * Unlike m_8036_ this has no distance check, so a running goal keeps going with the target
     * close by.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isShot4Used();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2.0 && user.isShot4Used();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30f, 30f);

            double dist = mob.m_20270_(target);
            if (dist > 32.0) {
                mob.m_21573_().m_5624_(target, 1.2);
            }
        }

        // cooldown drops even when there is no target.
        if (cooldown > 0) { cooldown--; return; }

        if (target != null){
            // Parts 1 and 2 need a target. Without one nothing fires and cooldown stays 0, so the
            // same part is tried again on the next call.
            if(partCount == 1){
                int n = 64; // 出したい弾の数
                double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角
                for (int i = 0; i < n; i++) {
                    // y 座標が -1 から 1 まで均等に変化
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y); // radius at y

                    double theta = goldenAngle * i;

                    // The offset is a fixed π/18 (10°) with no random turn, so both spheres have
                    // one layout relative to the mob's facing.
                    double x = Math.cos(theta + Math.PI / 18) * radius;
                    double z = Math.sin(theta + Math.PI / 18) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    // The sphere is tilted by pitch and then turned by yaw, so it follows the way the mob
                    // is looking.
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    // Six kunai per direction at speeds 0.5, 0.6 … 1.0 turn each direction into a
                    // line of bullets: 64 × 6 = 384 bullets per part.
                    for(int m = 0; m < 6; m++){
                        KunaiBullet bullet = new KunaiBullet(ZenlaFen_Entities.KUNAI_BULLET.get(), mob.m_9236_());
                        float speed = 0.5f + 0.1f * m;
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                                mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(rotatedDir.m_82490_(speed));
                        // The last argument is the negated m_146908_ plus 150. Part 2 passes minus
                        // 150 and differs otherwise only in color and temperament.
                        bullet.moveStopMove(10, 5, 100, 1.0f, -mob.m_146908_()+150f);
                        bullet.setColor(0x0000FF);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.m_5602_(mob);
                        bullet.setTemperament("Sui");
                        mob.m_9236_().m_7967_(bullet);
                    }
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(),
                        ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                // Part 2 follows after 20 skipped calls.
                cooldown = 20;

                partCount = 2;
                return;
            }
            if(partCount == 2){
                int n = 64; // 出したい弾の数
                double goldenAngle = Math.PI * (3 - Math.sqrt(5)); // 黄金角
                for (int i = 0; i < n; i++) {
                    // y 座標が -1 から 1 まで均等に変化
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y); // radius at y

                    double theta = goldenAngle * i;

                    double x = Math.cos(theta + Math.PI / 18) * radius;
                    double z = Math.sin(theta + Math.PI / 18) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                            .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    for(int m = 0; m < 6; m++){
                        KunaiBullet bullet = new KunaiBullet(ZenlaFen_Entities.KUNAI_BULLET.get(), mob.m_9236_());
                        float speed = 0.5f + 0.1f * m;
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                                mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(rotatedDir.m_82490_(speed));
                        // Here it is −150, against +150 in part 1.
                        bullet.moveStopMove(10, 5, 100, 1.0f, -mob.m_146908_()-150f);
                        bullet.setColor(0xFF0000);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.m_5602_(mob);
                        bullet.setTemperament("Ka");
                        mob.m_9236_().m_7967_(bullet);
                    }
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(),
                        ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                cooldown = 20;

                partCount = 3;
                return;
            }
        }
        // Part 3 is outside the target check, so it fires even when m_5448_ returns null.
        if(partCount == 3){

            // crystals fall from random spots above the mob
            for(int i = 0; i < 16; i++){
                // nextFloat(19) - 9 puts x and z in [-9, 10), a square 19 wide around the mob.
                double x = RAND.nextFloat(19)-9;
                double z = RAND.nextFloat(19)-9;
                // y is in [0, 3); together with the 0.5 * 16 = 8 lift below, crystals start 8 to
                // 11 above the m_20188_ height.
                double y = RAND.nextFloat(3);
                // (0, -90, 0) points straight down, so all 16 crystals share one velocity and
                // differ only in where they start.
                Vec3 dir = new Vec3(0, -90, 0).m_82541_();
                CrystalBullet bullet = new CrystalBullet(ZenlaFen_Entities.CRYSTAL_BULLET.get(), mob.m_9236_());
                float speed = 0.5f;
                bullet.m_7678_(mob.m_20185_()+x, mob.m_20188_()+0.5*16+y, mob.m_20189_()+z,
                        mob.m_146908_(), mob.m_146909_());
                bullet.m_20256_(dir.m_82490_(speed));
                bullet.setColor(0x0000FF);
                bullet.takeDamageTouhou(!takePlayer);
                bullet.takeDamagePlayer(takePlayer);
                bullet.m_5602_(mob);
                bullet.setTemperament("Mu");
                mob.m_9236_().m_7967_(bullet);
            }

            mob.m_9236_().m_5594_(null, mob.m_20183_(),
                    ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            cooldown = 20;

            // Wrapping to 1 restarts the sequence after 20 more skipped calls.
            partCount = 1;
            return;
        }
    }
}
