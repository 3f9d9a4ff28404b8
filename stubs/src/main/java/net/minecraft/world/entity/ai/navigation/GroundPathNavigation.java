// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.GroundPathNavigation: walks on the ground.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    // Only the horizontal distance counts, the height is left to gravity and jumps.
    @Override
    protected double distanceTo(double x, double y, double z) {
        double dx = x - f_26494_.m_20185_(), dz = z - f_26494_.m_20189_();
        return Math.sqrt(dx * dx + dz * dz);
    }
}
