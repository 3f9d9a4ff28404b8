/*
 * Keeps a mob wandering by sending its navigator to a fresh random point around it every few
 * seconds. The start check always passes, and cooldown is the only state kept between ticks.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class RandomFlyingGoal extends Goal {
    private final Mob mob;
    private final double speed;
    /**
     * Ticks left before the next destination is chosen; 0 means a new point is picked on the next
     * tick.
     */
    private int cooldown = 0;

    public RandomFlyingGoal(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return true; // Toujours actif
    }

    @Override
    public void m_8037_() {
        // After each move order the cooldown is 40 plus m_188503_(40), so it lies between 40 and
        // 79 ticks.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // Définir une nouvelle cible de vol aléatoire
        cooldown = 40 + mob.m_217043_().m_188503_(40);

        // Calculer une position aléatoire
        Vec3 pos = mob.m_20182_();
        // Each axis offset is (random - 0.5) times a span. A draw of 0.75 moves x by +4, so points
        // fall within 8 blocks horizontally and 4 blocks vertically.
        double x = pos.f_82479_ + (mob.m_217043_().m_188500_() - 0.5D) * 16.0D;
        double y = pos.f_82480_ + (mob.m_217043_().m_188500_() - 0.5D) * 8.0D;
        double z = pos.f_82481_ + (mob.m_217043_().m_188500_() - 0.5D) * 16.0D;

        mob.m_21573_().m_26519_(x, y, z, speed);
    }
}
