// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation: quarter turns about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * Lacks COUNTERCLOCKWISE_90, which Minecraft's Rotation has.
 */
public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2);

    private final int quarters;

    Rotation(int quarters) {
        this.quarters = quarters;
    }

    public Direction m_55954_(Direction d) {
        if (d.m_122434_() == Direction.Axis.Y) return d;
        for (int i = 0; i < quarters; i++) d = d.m_122427_();
        return d;
    }
}
