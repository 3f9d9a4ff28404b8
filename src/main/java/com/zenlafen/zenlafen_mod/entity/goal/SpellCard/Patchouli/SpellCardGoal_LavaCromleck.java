/*
 * Runs a four-phase bullet pattern for a mob while the user reports Lava Cromleck as in use: three
 * phases of three 64-bullet flame spheres, then one burst of 25 yellow aura bullets. The goal
 * starts for a target more than 2 blocks away and continues while that target is alive. Each tick
 * the mob turns toward the target and moves in if it is beyond 32 blocks, then either burns one
 * tick of cooldown or fires the current phase's volley and returns. The cooldown, count and
 * partCount fields hold the state between ticks.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli;

import com.zenlafen.zenlafen_mod.entity.IPatchouliSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.FlameBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_LavaCromleck extends Goal {
    private final IPatchouliSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;

    /**
     * Ticks left before the next volley; each tick that finds it above zero only decrements it and
     * returns.
     */
    private int cooldown = 0;
    private int count = 0;
    /**
     * Phase 1 to 4; phases 1 to 3 fire flame spheres and move on after three volleys, while phase
     * 4 fires once and goes back to 1.
     */
    private int partCount = 1;

    public SpellCardGoal_LavaCromleck(IPatchouliSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // The continue check drops the 2-block distance rule of the start check and requires only
        // a living target and the flag.
        return target != null && target.m_6084_() && user.isLavaCromleckUsed();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2 && user.isLavaCromleckUsed();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();

        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = mob.m_20270_(target);
            // Below 32 blocks no movement order is given; beyond it the mob paths toward the
            // target at speed 1.2.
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
                // The golden angle π(3−√5) ≈ 137.5° spreads the 64 directions evenly over the unit
                // sphere, with y stepping from 1 down to -1.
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
                    // Each sphere direction already has length 1, so every flame bullet moves one
                    // block per tick.
                    bullet.m_20256_(rotatedDir.m_82490_(1.0));
                    bullet.setColor(0xFF0000);
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Ka");
                    mob.m_9236_().m_7967_(bullet);
                }

                // Passing null as the player sends the sound to all nearby players, once per
                // volley rather than once per bullet.
                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                count++;
                cooldown++;

                if (count >= 3) {
                    partCount = 2;
                    count = 0;
                }
                // Returning here keeps each tick to a single volley, so the next phase only starts
                // after the cooldown set just above has run out.
                return;
            }

            // PART 2
            if (partCount == 2) {
                // Phases 2 and 3 repeat phase 1 exactly; they differ only in the phase they move
                // on to.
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
                    bullet.setColor(0xFF0000);
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Ka");
                    mob.m_9236_().m_7967_(bullet);
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                count++;
                cooldown++;

                if (count >= 3) {
                    partCount = 3;
                    count = 0;
                }
                return;
            }

            // PART 3
            if (partCount == 3) {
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
                    bullet.setColor(0xFF0000);
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.m_5602_(mob);
                    bullet.setTemperament("Ka");
                    mob.m_9236_().m_7967_(bullet);
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                count++;
                cooldown++;

                if (count >= 3) {
                    partCount = 4;
                    count = 0;
                }
                return;
            }

            // PART 4 — Aura Bullet : 5 niveaux de 5 bullets
            if (partCount == 4) {
                // Five height levels times five horizontal directions give 25 bullets per burst.
                for (int i = 0; i < 5; i++) {
                    for (int m = 0; m < 5; m++) {
                        double y = (i / 2.0) - 1; // niveaux : -1, -0.5, 0, 0.5, 1
                        // m steps by 36° (2π/10), so m = 0 to 4 gives 0°, 36°, 72°, 108° and 144°,
                        // a half circle on one side of the mob.
                        double x = Math.cos(m * (2 * Math.PI / 10));
                        double z = Math.sin(m * (2 * Math.PI / 10));

                        Vec3 dir = new Vec3(x, y, z);
                        Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                             .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        // The direction has length √(1+y²) and is not normalised, so after scaling
                        // by 0.5 the middle level moves at 0.5 and the top and bottom levels at
                        // about 0.707 blocks per tick.
                        bullet.m_20256_(rotatedDir.m_82490_(0.5));
                        bullet.setColor(0xFFFF00);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.m_5602_(mob);

                        // Each bullet draws its own random angle in [0, 360) as the last argument
                        // to moveStopMove.
                        float ramRotM2 = (float) (Math.random() * 360.0);
                        bullet.moveStopMove(20, 10, 0xFFFF00, 100, 0.5f, ramRotM2);
                        bullet.setTemperament("Do");
                        mob.m_9236_().m_7967_(bullet);
                    }
                }
                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                // With a steady target the cycle repeats every 29 ticks: sphere volleys on ticks
                // 0, 2, …, 16, the aura burst on tick 18, then the 10 idle ticks set here.
                partCount = 1;
                cooldown = 10;
            }
        }
    }
}
