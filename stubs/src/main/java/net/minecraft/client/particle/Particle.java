// Stand-in for Minecraft's net.minecraft.client.particle.Particle: a position, motion and lifetime that ticks.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected int f_107224_;
    /**
     * The lifetime is a fixed 20 ticks here, where the game picks a random lifetime for each
     * particle.
     */
    protected int f_107225_ = 20;
    protected boolean f_107220_ = true;
    protected float f_107226_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        m_107264_(x, y, z);
    }

    protected Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this(level, x, y, z);
        // The motion is kept as given, where the game's constructor adds random spread to it.
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
    }

    public void m_107264_(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        // The particle moves with no block collision here, unlike in the game.
        m_107264_(f_107212_ + f_107215_, f_107213_ + f_107216_, f_107214_ + f_107217_);
        f_107215_ *= 0.98;
        f_107216_ *= 0.98;
        f_107217_ *= 0.98;
    }

    public void m_107274_() {
        f_107220_ = false;
    }

    public boolean m_107276_() {
        return f_107220_;
    }

}
