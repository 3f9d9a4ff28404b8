// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror: mirroring across the X or Z axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * No NONE value, unlike Minecraft's Mirror.
 */
public enum Mirror {
    LEFT_RIGHT,
    FRONT_BACK;

    public Direction m_54848_(Direction d) {
        if (this == FRONT_BACK && d.m_122434_() == Direction.Axis.X) return d.m_122424_();
        if (this == LEFT_RIGHT && d.m_122434_() == Direction.Axis.Z) return d.m_122424_();
        return d;
    }

    // The rotation that turns the given facing into its mirror image.
    public Rotation m_54846_(Direction d) {
        Direction m = m_54848_(d);
        return m == d ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }
}
