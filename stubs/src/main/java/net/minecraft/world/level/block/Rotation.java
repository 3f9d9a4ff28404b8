// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation: quarter turns about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2),
    COUNTERCLOCKWISE_90(3);

    private final int quarters;

    Rotation(int quarters) {
        this.quarters = quarters;
    }

    public Rotation m_55952_(Rotation other) {
        return values()[(quarters + other.quarters) % 4];
    }

    public Direction m_55954_(Direction d) {
        if (d.m_122434_() == Direction.Axis.Y) return d;
        for (int i = 0; i < quarters; i++) d = d.m_122427_();
        return d;
    }

    public int m_55949_(int rotation, int steps) {
        return Math.floorMod(rotation + steps * quarters / 4, steps);
    }
}
