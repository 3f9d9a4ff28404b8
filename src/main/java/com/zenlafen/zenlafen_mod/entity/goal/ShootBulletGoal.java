/*
 * Lets a PathfinderMob fire three-bullet fans of SmallBullet at its current target. The goal
 * starts when a living target is beyond rangemin, within range and passes the m_142582_ check; it
 * keeps running while the target stays valid, within range and passing that check. Each tick turns
 * the mob toward the target and counts down cooldown. When cooldown is zero and the check still
 * passes, the bullets and a sound are spawned, then cooldown resets to cooldownTicks.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ShootBulletGoal extends Goal {
    private final PathfinderMob mob;
    /**
     * Maximum distance, checked both when starting and when continuing.
     */
    private final double range;
    /**
     * Minimum distance, checked only when starting, so a target that moves inside it while the
     * goal runs does not stop the goal.
     */
    private final double rangemin;
    private final int cooldownTicks;
    private final int bulletColor;
    /**
     * Ticks still to wait before the next volley. It is set to 0 on start and to cooldownTicks
     * after each firing tick.
     */
    private int cooldown;

    public ShootBulletGoal(PathfinderMob mob, double rangemin, double rangeMax, int cooldownTicks, int bulletColor) {
        this.mob = mob;
        this.range = rangeMax;
        this.rangemin = rangemin;
        this.cooldownTicks = cooldownTicks;
        this.bulletColor = bulletColor;
        // Claiming MOVE and LOOK blocks lower-priority goals that use either flag while this goal
        // runs.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity tgt = mob.m_5448_();
        if (tgt == null || !tgt.m_6084_()) return false;
        double dist = mob.m_20270_(tgt);
        return dist > rangemin && dist <= range && mob.m_142582_(tgt);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity tgt = mob.m_5448_();
        return isValidTarget(tgt) && inRange(tgt) && mob.m_142582_(tgt);
    }

    @Override
    public void m_8056_() {
        cooldown = 0; // tire immédiatement
    }

    @Override
    public void m_8037_() {
        LivingEntity tgt = mob.m_5448_();
        // Returning before the countdown freezes the cooldown while the target is missing or dead.
        if (tgt == null || !tgt.m_6084_()) {
            return;
        }

        mob.m_21563_().m_24960_(tgt, 30f, 30f);

        // With cooldownTicks 10, the first tick fires and sets 10, ticks 2 to 11 count down to 0,
        // and tick 12 fires again, so volleys are 11 ticks apart.
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        // While the m_142582_ check fails, the shot is held with cooldown still at 0, so the mob
        // fires on the first tick the check passes again.
        if (!mob.m_142582_(tgt)) {
            return;
        }
        // Bullets and the sound are created only when f_46443_ is false, but the cooldown reset
        // below runs in either case.
        if (!mob.m_9236_().f_46443_) {
            // Vecteur direction vers la cible
            Vec3 look = new Vec3(
                    tgt.m_20185_() - mob.m_20185_(),
                    tgt.m_20188_() - mob.m_20188_(),
                    tgt.m_20189_() - mob.m_20189_()
            ).m_82541_();

            // All three bullets start one block from the mob along the normalised direction, so
            // they share one starting point.
            double offset = 1.0;

            // Balle à gauche
            SmallBullet bulletLeft = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());
            bulletLeft.m_7678_(
                mob.m_20185_() + look.f_82479_ * offset,
                mob.m_20188_() + look.f_82480_ * offset,
                mob.m_20189_() + look.f_82481_ * offset,
                mob.m_146908_() - 15, // décalage horizontal
                mob.m_146909_()
            );
            // The side bullets turn the unit direction by 15 degrees each way. Scaling by 1.0
            // leaves every bullet's velocity at length 1.
            bulletLeft.m_20256_(look.m_82524_((float)Math.toRadians(-15)).m_82490_(1.0)); // rotation -15°
            bulletLeft.setColor(bulletColor);
            // takeDamageTouhou(false), the colour and the owner set by m_5602_ are applied to all
            // three bullets alike.
            bulletLeft.takeDamageTouhou(false);
            bulletLeft.m_5602_(mob);
            mob.m_9236_().m_7967_(bulletLeft);

            // Balle au centre
            SmallBullet bulletCenter = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());
            bulletCenter.m_7678_(
                mob.m_20185_() + look.f_82479_ * offset,
                mob.m_20188_() + look.f_82480_ * offset,
                mob.m_20189_() + look.f_82481_ * offset,
                mob.m_146908_(),
                mob.m_146909_()
            );
            bulletCenter.m_20256_(look.m_82490_(1.0));
            bulletCenter.setColor(bulletColor);
            bulletCenter.takeDamageTouhou(false);
            bulletCenter.m_5602_(mob);
            mob.m_9236_().m_7967_(bulletCenter);

            // Balle à droite
            SmallBullet bulletRight = new SmallBullet(ZenlaFen_Entities.SMALL_BULLET.get(), mob.m_9236_());
            bulletRight.m_7678_(
                mob.m_20185_() + look.f_82479_ * offset,
                mob.m_20188_() + look.f_82480_ * offset,
                mob.m_20189_() + look.f_82481_ * offset,
                mob.m_146908_() + 15, // décalage horizontal opposé
                mob.m_146909_()
            );
            bulletRight.m_20256_(look.m_82524_((float)Math.toRadians(15)).m_82490_(1.0)); // rotation +15°
            bulletRight.setColor(bulletColor);
            bulletRight.takeDamageTouhou(false);
            bulletRight.m_5602_(mob);
            mob.m_9236_().m_7967_(bulletRight);

            // The sound plays at the mob's block position on the PLAYERS source, at volume 0.5 and
            // pitch 1.0.
            mob.m_9236_().m_5594_(
                 null,
                mob.m_20183_(),
                (SoundEvent)ZenlaFen_Sounds.SHOTBULLET.get(),
                SoundSource.PLAYERS,
                0.5F,
                1.0F
            );
        }
        cooldown = cooldownTicks;
    }

    private boolean isValidTarget(LivingEntity tgt) {
        if (tgt == null || !tgt.m_6084_()) return false;
        // A player for whom m_7500_ or m_5833_ holds stops the goal once it is running; the start
        // check does not test this.
        if (tgt instanceof Player p && (p.m_7500_() || p.m_5833_())) return false;
        return true;
    }

    private boolean inRange(LivingEntity tgt) {
        // Only the upper bound is tested here.
        return mob.m_20270_(tgt) <= range;
    }
}
