/*
 * Fires two alternating spherical bullet volleys from a PathfinderMob while the user reports
 * Mercury Poison in use. m_8036_ and m_8045_ gate the goal on the mob's m_5448_ target and that
 * user flag. m_8037_ aims at the target, chases it when far, and fires one volley whenever the
 * cooldown reaches zero. cooldown and partCount are only reset inside m_8037_, so a new run of the
 * goal resumes the cycle where the last one stopped.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Patchouli;

import com.zenlafen.zenlafen_mod.entity.IPatchouliSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_MercuryPoison extends Goal {

    private final IPatchouliSpellCardUsed user;
    private final PathfinderMob mob;
    /**
     * When true, bullets are set to damage players and not the Touhou side; when false, the
     * reverse.
     */
    private final boolean takePlayer;

    /**
     * Calls of m_8037_ left to skip before the next volley.
     */
    private int cooldown = 0;
    private int count = 0;
    /**
     * Selects the next volley: 1 fires the yellow set spun with 2.0f, 2 fires the cyan set spun
     * with -2.0f.
     */
    private int partCount = 1;

    public SpellCardGoal_MercuryPoison(IPatchouliSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }


    /**
     * No distance test here, so a target within 2.0 does not make this false; only a missing
     * target, a failed m_6084_ or a cleared flag does.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isMercuryPoisonUsed();
    }

    /**
     * The m_20270_ value to the target must exceed 2.0; a target at 1.5 fails even with the flag
     * set.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        return tgt != null && mob.m_20270_(tgt) > 2.0 && user.isMercuryPoisonUsed();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();

        // Aiming and chasing run before the cooldown check, so the mob keeps turning toward the
        // target during the gaps between volleys.
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0f, 30.0f);

            double dist = mob.m_20270_(target);
            if (dist > 32.0) {
                mob.m_21573_().m_5624_(target, 1.2);
            }
        }

        // After cooldown is set to 5, the next five calls only count down, and the following
        // volley fires on the sixth call.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // Without a target the phase never advances, though the cooldown above still counts down.
        if (target != null){

            // Each phase sets partCount to the other one, and the checks are separate ifs, not
            // else-ifs, so phase 1 returns after setting partCount to 2. The volleys alternate,
            // with a 5-tick gap between each one.
            if (partCount == 1){
                final int n = 64;
                final double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                // Fibonacci sphere: n evenly spread directions
                for (int i = 0; i < n; i++) {
                    // y falls evenly from 1 at i = 0 to -1 at i = 63; radius is the ring width at
                    // that height, 0 at both poles and close to 1 near i = 31.
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);

                    // goldenAngle is about 2.39996 radians, so each point turns that far from the
                    // previous one around the vertical axis, which keeps the points from forming
                    // stripes.
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    // The sphere is tilted to the mob's pitch and then its yaw, so the pattern
                    // follows where the mob faces.
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_())).m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    // Speeds 0.5 and 0.75 give two nested shells, 128 bullets per volley; the same
                    // factor is passed as rotating's second argument.
                    for (int m = 0; m < 2; m++){
                        SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());

                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                                mob.m_146908_(), mob.m_146909_());

                        bullet.m_20256_(rotatedDir.m_82490_((float)(0.5f + 0.25f*m)));

                        bullet.setColor(0xFFFF00);
                        bullet.rotating(2.0f, (float)(0.5f + 0.25f*m), 100);

                        bullet.takeDamageTouhou(!takePlayer);

                        bullet.takeDamagePlayer(takePlayer);

                        bullet.m_5602_(mob);

                        bullet.setTemperament("Kin");

                        mob.m_9236_().m_7967_(bullet);
                    }
                }

                // One sound plays per volley, not per bullet.
                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                cooldown = 5;
                partCount = 2;
                return;
            }

            // This volley differs from phase 1 only in its color, the -2.0f spin and the Sui
            // temperament.
            if (partCount == 2){
                final int n = 64;
                final double goldenAngle = Math.PI * (3 - Math.sqrt(5));

                // Fibonacci sphere: n evenly spread directions
                for (int i = 0; i < n; i++) {
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);

                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    Vec3 rotatedDir = dir.m_82496_((float) Math.toRadians(-mob.m_146909_())).m_82524_((float) Math.toRadians(-mob.m_146908_()));

                    for (int m = 0; m < 2; m++){
                        SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());

                        bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(),
                                mob.m_146908_(), mob.m_146909_());

                        bullet.m_20256_(rotatedDir.m_82490_((float)(0.5f + 0.25f*m)));

                        bullet.setColor(0x00FFFF);
                        bullet.rotating(-2.0f, (float)(0.5f + 0.25f*m), 100);

                        bullet.takeDamageTouhou(!takePlayer);

                        bullet.takeDamagePlayer(takePlayer);

                        bullet.m_5602_(mob);

                        bullet.setTemperament("Sui");

                        mob.m_9236_().m_7967_(bullet);
                    }
                }

                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                cooldown = 5;
                // The cycle runs yellow, a five-call wait, cyan, another five-call wait, and
                // repeats.
                partCount = 1;
            }
        }
    }
}
