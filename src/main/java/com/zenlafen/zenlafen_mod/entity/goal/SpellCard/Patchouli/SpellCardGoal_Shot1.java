/*
 * Runs a three-step attack while the user reports Shot1 in use: four lasers spinning one way, four
 * spinning the other, then five spherical bullet volleys, and back to the start. m_8036_ and
 * m_8045_ gate it on the mob's m_5448_ target and the flag, with only m_8036_ also requiring an
 * m_20270_ value above 2.0. m_8037_ aims at the target, chases it past 32.0, and runs one step
 * each time cooldown reaches zero. partCount picks the step, count tallies phase 3 volleys, and
 * cooldown spaces the steps; all three keep their values between runs of the goal.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli;

import com.zenlafen.zenlafen_mod.entity.IPatchouliSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot1 extends Goal {

    private final IPatchouliSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;

    private int cooldown = 0;
    /**
     * Sphere volleys fired in the current phase 3, reset to 0 after the fifth.
     */
    private int count = 0;
    private int partCount = 1;

    public SpellCardGoal_Shot1(IPatchouliSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isShot1Used();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2.0 && user.isShot1Used();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();

        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0f, 30.0f);

            double dist = mob.m_20270_(target);
            if (dist > 32.0) {
                mob.m_21573_().m_5624_(target, 1.2);
            }
        }

        // A cooldown of 20 skips the next 20 calls, so the next step fires on the 21st.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        if (target != null){

            if (partCount == 1){

                float baseYaw = mob.m_146908_();
                float pitch = mob.m_146909_();

                // Four lasers 90 degrees apart in yaw, all at the mob's pitch; a facing of yaw 10
                // gives 10, 100, 190 and 280.
                for (int i = 0; i < 4; i++) {

                    NormalLaser laser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), mob.m_9236_());
                    laser.setOwner(mob);

                    laser.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), baseYaw + 90.0f*i, pitch);

                    laser.setRotation(90.0f, 60);
                    laser.setColor(0x0000FF);

                    laser.takeDamageTouhou(false);
                    laser.takeDamageTouhou(!takePlayer);
                    laser.takeDamagePlayer(takePlayer);
                    mob.m_9236_().m_7967_(laser);
                }

                // Twenty calls pass before the second laser set, which repeats this one with
                // setRotation given -90.0f.
                cooldown = 20;
                partCount += 1;
                return;
            }

            if (partCount == 2){
                float baseYaw = mob.m_146908_();
                float pitch = mob.m_146909_();

                for (int i = 0; i < 4; i++) {

                    NormalLaser laser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), mob.m_9236_());
                    laser.setOwner(mob);

                    laser.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), baseYaw + 90.0f*i, pitch);

                    laser.setRotation(-90.0f, 60);
                    laser.setColor(0x0000FF);

                    laser.takeDamageTouhou(false);
                    laser.takeDamageTouhou(!takePlayer);
                    laser.takeDamagePlayer(takePlayer);
                    mob.m_9236_().m_7967_(laser);
                }

                // A longer pause of 60 calls separates the second laser set from the first bullet
                // volley.
                cooldown = 60;
                partCount += 1;
                return;
            }

            if (partCount == 3){

                final int n = 64;
                final double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                // Fibonacci sphere: n evenly spread directions
                for (int i = 0; i < n; i++) {
                    // The same Fibonacci sphere as the Mercury Poison volleys: 64 directions from
                    // y = 1 down to y = -1, then turned to the mob's pitch and yaw.
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);

                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_())).m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    // Four speeds per direction, 0.5, 0.75, 1.0 and 1.25, make four nested shells
                    // of 256 bullets in all, and these bullets get no rotating call.
                    for (int m = 0; m < 4; m++){
                        SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());

                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                                mob.m_146908_(), mob.m_146909_());

                        bullet.m_20256_(rotatedDir.m_82490_((float)(0.5f + 0.25f*m)));

                        bullet.setColor(0xFF0000);

                        bullet.takeDamageTouhou(!takePlayer);

                        bullet.takeDamagePlayer(takePlayer);

                        bullet.m_5602_(mob);

                        bullet.setTemperament("Ka");

                        mob.m_9236_().m_7967_(bullet);
                    }
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                // Volleys come 10 calls apart; the fifth makes count reach 5, which clears it,
                // sets partCount back to 1 and replaces the 10 with a 20-call wait before the
                // lasers.
                cooldown = 10;
                count += 1;
                if (count >= 5){
                    count = 0;
                    partCount = 1;
                    cooldown = 20;
                }
            }
        }
    }
}
