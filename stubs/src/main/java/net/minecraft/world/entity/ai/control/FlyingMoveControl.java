// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.FlyingMoveControl: flies straight to the spot.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    // Flying turns gravity off while it has somewhere to go; a mob that does not hover falls again
    // once it has arrived.
    @Override
    public void m_8126_() {
        if (!hasWanted) {
            if (!hoversInPlace) f_24974_.m_20242_(false);
            return;
        }
        hasWanted = false;
        f_24974_.m_20242_(true);
        double dx = f_24975_ - f_24974_.m_20185_();
        double dy = f_24976_ - f_24974_.m_20186_();
        double dz = f_24977_ - f_24974_.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4) {
            f_24974_.m_20334_(0, 0, 0);
            return;
        }
        // Speed always comes from the movement speed attribute here. Minecraft uses the flying
        // speed attribute while airborne and steers through movement inputs rather than by setting
        // motion.
        double step = Math.min(speed(), dist);
        if (dx * dx + dz * dz > 1.0E-6) {
            float wanted = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
            float diff = wrap(wanted - f_24974_.m_146908_());
            f_24974_.m_146922_(f_24974_.m_146908_() + Math.max(-maxTurn, Math.min(maxTurn, diff)));
        }
        f_24974_.m_20334_(dx / dist * step, dy / dist * step, dz / dist * step);
    }

    private static float wrap(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
}
