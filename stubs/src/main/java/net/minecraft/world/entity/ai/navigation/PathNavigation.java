// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: heads straight for a spot.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

// No path finding: the mob is steered in a straight line through its move control each tick,
// and the trip ends when it is close enough or has made no progress for a while.
public abstract class PathNavigation {
    protected final Mob f_26494_;
    private boolean active;
    private double targetX;
    private double targetY;
    private double targetZ;
    protected double f_26497_;
    private int stuckTicks;
    private double lastDist = Double.MAX_VALUE;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.f_26497_ = speed;
        this.active = true;
        this.stuckTicks = 0;
        this.lastDist = Double.MAX_VALUE;
        // This always gives true, while Minecraft gives false when no path can be made.
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26571_() {
        return !active;
    }

    public void m_26573_() {
        active = false;
    }

    protected abstract double distanceTo(double x, double y, double z);

    public void m_7638_() {
        if (!active) return;
        double dist = distanceTo(targetX, targetY, targetZ);
        if (dist < 1.0) {
            active = false;
            return;
        }
        if (dist > lastDist - 0.01) {
            if (++stuckTicks > 60) {
                active = false;
                return;
            }
        } else {
            stuckTicks = 0;
        }
        lastDist = Math.min(lastDist, dist);
        f_26494_.m_21566_().m_6849_(targetX, targetY, targetZ, f_26497_);
    }
}
