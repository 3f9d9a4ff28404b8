/*
 * Drives a ranged attack pattern as a Minecraft AI Goal for a PathfinderMob, gated by the
 * IRumiaSpellCardUsed flag isMoonlightRayUsed. Each call of m_8037_ may pull the mob toward a far
 * target. When its short countdown allows, it fires a sphere of 64 cyan SmallBullets. On every
 * volley where a longer countdown has also run out, it adds two NormalLasers that rotate in
 * opposite directions. Both countdowns live in instance fields, so the pattern's timing carries
 * across calls while the goal runs.
 */
package com.zenlafen.zenlafen_mod.entity.goal.SpellCard.Rumia;

import com.zenlafen.zenlafen_mod.entity.IRumiaSpellCardUsed;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;
import com.zenlafen.zenlafen_mod.spell_card.SpellcardData;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SpellCardGoal_MoonlightRay extends Goal {
    private final IRumiaSpellCardUsed user;
    private final PathfinderMob mob;
    /**
     * Passed as is to takeDamagePlayer and negated for takeDamageTouhou, so each bullet and laser
     * gets opposite values for the two flags.
     */
    private final boolean takePlayer;
    /**
     * Calls left before the next volley; reset to 5 after each attempt, so with a target present a
     * volley fires every sixth call.
     */
    private int cooldown = 0;
    /**
     * Laser countdown, set to 80 when lasers fire; lasers come on the first volley after it
     * reaches 0, and since volleys fall every 6 calls that volley is at call 84, 14 volleys later.
     */
    private int cooldownL = 0;
    public SpellCardGoal_MoonlightRay(IRumiaSpellCardUsed user, PathfinderMob mob, boolean takePlayer) {
        this.user = user;
        this.mob = mob;
        this.takePlayer = takePlayer;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && mob.m_20270_(target) > 2 && user.isMoonlightRayUsed();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && user.isMoonlightRayUsed();

    }

    /**
     * Parsed once when the class loads, from a base-16 string; a string that is not valid hex
     * makes parseInt throw during class initialisation.
     */
    private static final int color_cyan_bullet = Integer.parseInt(SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").color,16);
    private static final String temperament_cyan_bullet = SpellcardData.MOONLIGHT_RAY.bullet("cyan_bullet").temperament;

    private static final int color_cyan_laser = Integer.parseInt(SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").color,16);
    private static final String temperament_cyan_laser = SpellcardData.MOONLIGHT_RAY.bullet("cyan_laser").temperament;



    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = mob.m_20270_(target);
            // Only a dist above 32 triggers m_5624_ with 1.2; at 32 or less no call is made.
            if (dist > 32) {
                mob.m_21573_().m_5624_(target, 1.2D );
            }
        }
        // Counts down on every call, not only volley calls, and stops at 0.
        if(cooldownL > 0)
        {
            cooldownL--;
        }

        if (cooldown > 0) {
            cooldown--;
        }
        else
        {
            if (target != null) {
                int n = 64; // 分割数（多いほど細かい）
                // About 2.39996 rad (roughly 137.5°); stepping theta by it while y falls evenly
                // spreads the 64 points fairly evenly over the unit sphere.
                double goldenAngle = Math.PI * (3.0 - Math.sqrt(5.0));
                for (int i = 0; i < n; i++) {
                    // With n - 1 as divisor, i = 0 gives y = 1 and i = 63 gives y = -1, so both
                    // poles are hit; i = 0 has radius 0, giving (0, 1, 0). Every dir has length 1,
                    // so each bullet's speed is 1.0.
                    double y = 1 - (i / (double)(n - 1)) * 2;
                    double radius = Math.sqrt(1 - y * y);
                    double theta = goldenAngle * i;

                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Vec3 dir = new Vec3(x, y, z);
                    // Rotates the pattern by pitch, then yaw, so the sphere turns with the mob's
                    // facing; the order matters because the rotations do not commute.
                    dir = dir.m_82496_((float)Math.toRadians(-mob.m_146909_()));
                    dir = dir.m_82524_((float)Math.toRadians(-mob.m_146908_()));

                    SmallBullet bullet = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());
                    bullet.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
                    bullet.m_20256_(dir.m_82490_(1.0)); // 調整可
                    bullet.setColor(color_cyan_bullet);
                    bullet.takeDamageTouhou(!takePlayer);
                    bullet.takeDamagePlayer(takePlayer);
                    bullet.bulletType("Rumia");
                    bullet.m_5602_(mob);
                    bullet.setTemperament(temperament_cyan_bullet);

                    mob.m_9236_().m_7967_(bullet);
                }
                mob.m_9236_().m_5594_(null, mob.m_20183_(), ZenlaFen_Sounds.SHOTBULLET.get(), SoundSource.PLAYERS, 1.0f, 1.0F);
                // Checked only on a call that has just fired bullets, so lasers never fire on
                // their own between volleys.
                if(cooldownL == 0) {
                    float baseYaw = mob.m_146908_();
                    float pitch = mob.m_146909_();
                    NormalLaser leftLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), mob.m_9236_());
                    leftLaser.setOwner(mob);
                    // The two lasers start 60° apart, 30° either side of the mob's yaw, and get
                    // rotation rates of opposite sign.
                    leftLaser.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), baseYaw - 30f, pitch); // 左に30度
                    leftLaser.setRotation(20.0f, 60); // 20度/ticks
                    leftLaser.setColor(color_cyan_laser);
                    leftLaser.takeDamageTouhou(false);
                    leftLaser.takeDamageTouhou(!takePlayer);
                    leftLaser.takeDamagePlayer(takePlayer);
                    mob.m_9236_().m_7967_(leftLaser);

                    NormalLaser rightLaser = new NormalLaser(ZenlaFen_Entities.NORMAL_LASER.get(), mob.m_9236_());
                    rightLaser.setOwner(mob);
                    rightLaser.m_7678_(mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), baseYaw + 30f, pitch); // 右に30度
                    rightLaser.setRotation(-20.0f, 60); // -20度/ticks → 逆方向
                    rightLaser.setColor(color_cyan_laser); // 水色
                    rightLaser.takeDamageTouhou(false);
                    rightLaser.takeDamageTouhou(!takePlayer);
                    rightLaser.takeDamagePlayer(takePlayer);
                    mob.m_9236_().m_7967_(rightLaser);

                    cooldownL = 80;
                }
            }
            // Set even when there is no target, so a missing target still costs a 5-call wait.
            cooldown = 5;
        }

    }
}
