// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.FlyingPathNavigation: flies through the air.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Only straight-line steering, unlike Minecraft's path-finding flying navigation.
 */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected double distanceTo(double x, double y, double z) {
        double dx = x - f_26494_.m_20185_(), dy = y - f_26494_.m_20186_(), dz = z - f_26494_.m_20189_();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
