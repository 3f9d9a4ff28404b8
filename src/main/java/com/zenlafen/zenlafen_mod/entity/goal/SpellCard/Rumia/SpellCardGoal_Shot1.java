/*
 * Drives a two-phase bullet pattern as a Minecraft AI Goal for a PathfinderMob, gated by
 * isShot1Used, with hard-coded colours and temperaments. Phase 1 fires nine lines of eight red
 * SmallBullets straight ahead, one line every other call. Phase 2 fires a three-way fan of red
 * RiceBullets plus a 64-bullet sphere of AuraBullets. A 20-call pause follows each phase. The
 * fields cooldown, count and partCount carry the phase, its progress and the wait between calls.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia;

import com.zenlafen.zenlafen_mod.entity.IRumiaSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_Shot1 extends Goal {
    private final IRumiaSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;
    /**
     * 1 between phase-1 volleys, 20 after each phase ends.
     */
    private int cooldown = 0;
    /**
     * Phase-1 volley counter, 0 to 8; phase 2 leaves it at 0.
     */
    private int count = 0;
    /**
     * 1 or 2; chooses which phase the next volley runs.
     */
    private int partCount = 1;
    public SpellCardGoal_Shot1(IRumiaSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // Continuing needs a non-null target with m_6084_ true and isShot1Used; distance is not
        // checked here.
        return target != null && target.m_6084_() && user.isShot1Used();

    }
    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        // Starting also needs an m_20270_ value above 2.
        return target != null && mob.m_20270_(target) > 2 && user.isShot1Used();
    }


    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = mob.m_20270_(target);
            // Only a dist above 32 triggers the m_5624_ call with 1.2.
            if (dist > 32) {
                mob.m_21573_().m_5624_(target, 1.2D );
            }
        }

        if (cooldown > 0) {
            cooldown--;
        }
        else {
            if (target != null) {
                if(partCount == 1) {
                    for (int i = 0; i < 8; i++) {
                        double y = 0;
                        double x = 0;
                        // Every phase-1 bullet shares this forward vector before the pitch-and-yaw
                        // turn, so the eight differ only in speed and form one line along the
                        // mob's facing.
                        double z = 1;

                        Vec3 dir = new Vec3(x, y, z);
                        dir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()));
                        dir = dir.m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        // i = 0…7 gives speeds 0.5, 0.6, …, 1.2, so faster bullets lead and the
                        // line stretches as it flies.
                        bullet.m_20256_(dir.m_82490_(0.5 + 0.1 * i)); // 調整可
                        bullet.setColor(0xFF0000);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.bulletType("Rumia");
                        bullet.m_5602_(mob);
                        bullet.setTemperament("Getu");

                        mob.m_9236_().m_7967_(bullet);
                    }
                    mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                    // count runs 0…8, so phase 1 has 9 volleys. The ninth switches to phase 2 and
                    // sets a 20-call pause.
                    if(count >= 8)
                    {
                        partCount = 2; // Shot のパターンを変更
                        count = 0;
                        cooldown = 20;
                    }
                    else {
                        count++;
                        // Raises cooldown from 0 to 1, so the next call only counts down. Volleys
                        // therefore land on calls 0, 2, …, 16.
                        cooldown++;
                    }
                }
                else if (partCount == 2){
                    // The break at the end of the body stops the loop after its first pass. Only i
                    // = 0 runs: one fan at speed 0.5 and one sphere.
                    for (int i = 0; i < 10; i++) {

                        double y = 0;
                        // The three angles, 80°, 90° and 100°, lie in the x-z plane. The 90° one
                        // is about (0, 0, 1), the same forward vector as phase 1, so the fan
                        // spreads 10° either side of it.
                        double x = Math.cos(1.3962634015954636); // 80度
                        double z = Math.sin(1.3962634015954636);
                        double x2 = Math.cos(Math.PI * 1.0/(float) 2);
                        double z2 = Math.sin(Math.PI * 1.0/(float) 2);
                        double x3 = Math.cos(1.7453292519943295); // 100度
                        double z3 = Math.sin(1.7453292519943295);
                        Vec3 dir = new Vec3(x, y, z);
                        Vec3 dir2 = new Vec3(x2, y, z2);
                        Vec3 dir3 = new Vec3(x3, y, z3);
                        dir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()));
                        dir = dir.m_82524_((float) Math.toRadians(-mob.m_146908_()));
                        dir2 = dir2.m_82496_((float) Math.toRadians(-mob.m_146909_()));
                        dir2 = dir2.m_82524_((float) Math.toRadians(-mob.m_146908_()));
                        dir3 = dir3.m_82496_((float) Math.toRadians(-mob.m_146909_()));
                        dir3 = dir3.m_82524_((float) Math.toRadians(-mob.m_146908_()));





                        RiceBullet bullet = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_());
                        RiceBullet bullet2 = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_());
                        RiceBullet bullet3 = new RiceBullet(ZenlaFen_Entities.RICE_BULLET.get(), mob.m_9236_());
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet.m_20256_(dir.m_82490_(0.5 + 0.1 * i)); // 調整可
                        bullet.setColor(0xFF0000);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.bulletType("Rumia");
                        bullet.m_5602_(mob);
                        bullet.setTemperament("Getu");
                        mob.m_9236_().m_7967_(bullet);


                        bullet2.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet2.m_20256_(dir2.m_82490_(0.5 + 0.1 * i)); // 調整可
                        bullet2.setColor(0xFF0000);
                        bullet2.takeDamageTouhou(!takePlayer);
                        bullet2.takeDamagePlayer(takePlayer);
                        bullet2.bulletType("Rumia");
                        bullet2.m_5602_(mob);
                        bullet2.setTemperament("Getu");
                        mob.m_9236_().m_7967_(bullet2);

                        bullet3.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        bullet3.m_20256_(dir3.m_82490_(0.5 + 0.1 * i)); // 調整可
                        bullet3.setColor(0xFF0000);
                        bullet3.takeDamageTouhou(!takePlayer);
                        bullet3.takeDamagePlayer(takePlayer);
                        bullet3.bulletType("Rumia");
                        bullet3.m_5602_(mob);
                        bullet3.setTemperament("Getu");
                        mob.m_9236_().m_7967_(bullet3);

                        // The same golden-angle layout as the sphere in the moonlight pattern: 64
                        // unit vectors from y = 1 down to y = -1, each at speed 1.0.
                        int n = 64; // 分割数（多いほど細かい）
                        double goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0));
                        for (int j = 0; j < n; j++) {
                            double y2 = 1 - (j / (double)(n - 1)) * 2;
                            double radius = Math.sqrt(1 - y2 * y2);
                            double theta = goldenAngle * j;

                            double x4 = Math.cos(theta) * radius;
                            double z4 = Math.sin(theta) * radius;

                            Vec3 dir4 = new Vec3(x4, y2, z4);
                            dir4 = dir4.m_82496_((float)Math.toRadians(-mob.m_146909_()));
                            dir4 = dir4.m_82524_((float)Math.toRadians(-mob.m_146908_()));

                            AuraBullet auraBullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                            auraBullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                            auraBullet.m_20256_(dir4.m_82490_(1.0)); // 調整可
                            auraBullet.setColor(0x4B00FF);
                            auraBullet.takeDamageTouhou(!takePlayer);
                            auraBullet.takeDamagePlayer(takePlayer);
                            auraBullet.bulletType("Rumia");
                            auraBullet.m_5602_(mob);
                            auraBullet.setTemperament("Mu");
                            mob.m_9236_().m_7967_(auraBullet);
                        }
                        // Returns to phase 1 after a 20-call pause. Tracing from phase 1's first
                        // volley at call 0, phase 2 fires at call 37 and phase 1 resumes at call
                        // 58.
                        partCount = 1; // Shot のパターンを変更
                        cooldown = 20;
                        break;
                    }
                    // Played once per phase-2 volley, after all its bullets are spawned.
                    mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }

            }

        }
    }
}
