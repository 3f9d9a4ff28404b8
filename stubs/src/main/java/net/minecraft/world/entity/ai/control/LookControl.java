// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: turns the mob's head to a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_;
    protected float f_24939_;
    protected boolean lookAtRequested;
    protected double f_24940_;
    protected double f_24941_;
    protected double f_24942_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) {
        this.f_24940_ = x;
        this.f_24941_ = y;
        this.f_24942_ = z;
        this.f_24938_ = yMax;
        this.f_24939_ = xMax;
        this.lookAtRequested = true;
    }

    public void m_24960_(Entity entity, float yMax, float xMax) {
        // This always aims at eye height, while Minecraft aims at the bounding-box centre of an
        // entity that is not living.
        m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMax, xMax);
    }

    // Turns yaw and pitch toward the requested point, at most yMax/xMax degrees this tick.
    public void m_8128_() {
        if (!lookAtRequested) return;
        lookAtRequested = false;
        double dx = f_24940_ - f_24937_.m_20185_();
        double dy = f_24941_ - f_24937_.m_20188_();
        double dz = f_24942_ - f_24937_.m_20189_();
        double horiz = Math.sqrt(dx * dx + dz * dz);
        if (horiz > 1.0E-5 || Math.abs(dy) > 1.0E-5) {
            float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
            float pitch = (float) (-(Math.atan2(dy, horiz) * 180.0 / Math.PI));
            // This turns the body's yaw, while Minecraft turns only the head's yaw and keeps it
            // near the body.
            f_24937_.m_146922_(f_24937_.m_146908_() + clamp(wrap(yaw - f_24937_.m_146908_()), f_24938_));
            f_24937_.m_146926_(f_24937_.m_146909_() + clamp(wrap(pitch - f_24937_.m_146909_()), f_24939_));
        }
    }

    private static float clamp(float v, float max) {
        return Math.max(-max, Math.min(max, v));
    }

    private static float wrap(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
}
