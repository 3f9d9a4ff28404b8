// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: walks the mob toward a wanted spot.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected boolean hasWanted;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        this.hasWanted = true;
    }

    // Blocks per tick: the speed modifier times the mob's movement speed attribute.
    protected double speed() {
        return f_24978_ * f_24974_.m_21133_(Attributes.f_22279_);
    }

    // Sets the horizontal motion toward the wanted spot and turns the body; jumps over a block.
    public void m_8126_() {
        if (!hasWanted) return;
        hasWanted = false;
        double dx = f_24975_ - f_24974_.m_20185_();
        double dz = f_24977_ - f_24974_.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        Vec3 m = f_24974_.m_20184_();
        if (dist < 1.0E-4) {
            f_24974_.m_20334_(0, m.f_82480_, 0);
            return;
        }
        double step = Math.min(speed(), dist);
        // Faces the spot at once; Minecraft's MoveControl turns at most 90 degrees a tick.
        f_24974_.m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        f_24974_.m_20334_(dx / dist * step, m.f_82480_, dz / dist * step);
        if (f_24974_.f_19862_ || f_24976_ - f_24974_.m_20186_() > 0.6 && dist < 1.0) {
            f_24974_.m_6862_(true);
        }
    }
}
