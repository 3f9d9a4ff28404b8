// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal: keeps a mob's target while valid.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    private int unseenTicks;
    protected LivingEntity f_26137_;
    protected int f_26138_ = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    // Gives up on a target that is dead, out of follow range, or unseen for too long.
    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) target = f_26137_;
        if (target == null || !target.m_6084_()) return false;
        // Minecraft also drops a target on the mob's own team; this stub has no team check.
        if (target instanceof Player p && (p.m_7500_() || p.m_5833_())) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        if (f_26136_) {
            if (f_26135_.m_142582_(target)) unseenTicks = 0;
            else if (++unseenTicks > m_183277_(f_26138_)) return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() {
        return f_26135_.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8056_() {
        unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }

    protected boolean m_26150_(LivingEntity target) {
        // Unlike Minecraft, there is no check that the target is inside the mob's home area.
        if (target == null || target == f_26135_ || !target.m_6084_()) return false;
        if (target instanceof Player p && (p.m_7500_() || p.m_5833_())) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        return !f_26136_ || f_26135_.m_142582_(target);
    }

    public TargetGoal m_26146_(int ticks) {
        this.f_26138_ = ticks;
        return this;
    }
}
