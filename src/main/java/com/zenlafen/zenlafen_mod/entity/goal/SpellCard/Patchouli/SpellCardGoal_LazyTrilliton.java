/*
 * Makes a mob repeatedly fire a half-ring fan of 25 yellow aura bullets at its target while the
 * user reports Lazy Trilliton as in use. The goal starts for a target more than 2 blocks away and
 * continues while that target is alive. Each tick the mob faces the target and approaches it
 * beyond 32 blocks, then either counts its cooldown down or fires. partCount never leaves 1, so
 * the same burst repeats for as long as the goal runs.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli;

import com.zenlafen.zenlafen_mod.entity.IPatchouliSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_LazyTrilliton extends Goal {
    private final IPatchouliSpellCardUsed user;
    private final PathfinderMob mob;
    private final boolean takePlayer;

    private int cooldown = 0;
    private int count = 0;
    private int partCount = 1;

    public SpellCardGoal_LazyTrilliton(IPatchouliSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isLazyTrillitonUsed();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        // A target within 2 blocks keeps the goal from starting, but once started only the
        // target's life and the flag are checked.
        return tgt != null && mob.m_20270_(tgt) > 2 && user.isLazyTrillitonUsed();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

            // Rapprochement si trop loin
            double dist = mob.m_20270_(target);
            if (dist > 32) {
                mob.m_21573_().m_5624_(target, 1.2);
            }
        }

        // Gestion du cooldown entre tirs
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        if (target != null) {
           if(partCount==1){
                for (int i = 0; i < 5; i++) {
                    for (int m = 0; m < 5; m++) {
                        double y = (i / 2.0) - 1; // niveaux : -1, -0.5, 0, 0.5, 1
                        // Directions step by 36°, so the five bullets of each level cover 0° to
                        // 144°; the five levels put y at -1, -0.5, 0, 0.5 and 1.
                        double x = Math.cos(m * (2 * Math.PI / 10));
                        double z = Math.sin(m * (2 * Math.PI / 10));

                        Vec3 dir = new Vec3(x, y, z);
                        Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_()))
                                             .m_82524_((float) Math.toRadians(-mob.m_146908_()));

                        AuraBullet bullet = new AuraBullet(ZenlaFen_Entities.AURA_BULLET.get(), mob.m_9236_());
                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                        // Unnormalised directions of length √(1+y²) give speeds from 0.5 on the
                        // middle level up to about 0.707 on the top and bottom levels.
                        bullet.m_20256_(rotatedDir.m_82490_(0.5));
                        bullet.setColor(0xFFFF00);
                        bullet.takeDamageTouhou(!takePlayer);
                        bullet.takeDamagePlayer(takePlayer);
                        bullet.m_5602_(mob);

                        // Each bullet gets its own random angle in [0, 360) for the last argument
                        // to moveStopMove.
                        float ramRotM2 = (float) (Math.random() * 360.0);
                        bullet.moveStopMove(20, 10, 0xFFFF00, 100, 0.5f, ramRotM2);
                        bullet.setTemperament("Do");
                        mob.m_9236_().m_7967_(bullet);
                    }
                }
                // Setting cooldown to 2 leaves two idle ticks after each burst, so with a steady
                // target bursts fire on ticks 0, 3, 6 and so on.
                cooldown=2;
                // The sound plays once per burst of 25 bullets, sent to all nearby players because
                // the player argument is null.
                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        } 
    }
}
