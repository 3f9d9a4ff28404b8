/*
 * Keeps the mob's head turned toward its current target. The goal starts whenever a target exists
 * and stays on while that target is alive. Each tick it calls the look control with 60-degree turn
 * limits. Because it claims only the LOOK flag, it can run alongside movement goals.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class AlwaysLookAtTargetGoal extends Goal {
    private final PathfinderMob mob;

    public AlwaysLookAtTargetGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() != null;
    }

    @Override
    public boolean m_8045_() {
        return mob.m_5448_() != null && mob.m_5448_().m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target != null) {
            mob.m_21563_().m_24960_(target, 60.0F, 60.0F);
        }
    }
}
