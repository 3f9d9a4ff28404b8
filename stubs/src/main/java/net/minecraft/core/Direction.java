// Stand-in for Minecraft's net.minecraft.core.Direction: the six block faces with their axes.
package net.minecraft.core;

import java.util.function.Predicate;

public enum Direction {
    DOWN(1, -1, "down", Axis.Y, 0, -1, 0),
    UP(0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(5, 1, "west", Axis.X, -1, 0, 0),
    EAST(4, 3, "east", Axis.X, 1, 0, 0);

    // Horizontal directions by their 2D value: south, west, north, east (clockwise from south).
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    private final int opposite;
    private final int data2d;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int opposite, int data2d, String name, Axis axis, int dx, int dy, int dz) {
        this.opposite = opposite;
        this.data2d = data2d;
        this.name = name;
        this.axis = axis;
        this.normal = new Vec3i(dx, dy, dz);
    }

    public Axis m_122434_() {
        return axis;
    }

    public Direction m_122424_() {
        return values()[opposite];
    }

    public Direction m_122427_() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get clockwise direction of " + this);
        return BY_2D[(data2d + 1) % 4];
    }

    public Direction m_122428_() {
        if (axis == Axis.Y) throw new IllegalStateException("Unable to get counter-clockwise direction of " + this);
        return BY_2D[(data2d + 3) % 4];
    }

    public int m_122429_() {
        return normal.m_123341_();
    }

    public int m_122430_() {
        return normal.m_123342_();
    }

    public int m_122431_() {
        return normal.m_123343_();
    }

    public static Direction m_122407_(int v) {
        // Negative values wrap by floorMod here, so -1 gives EAST (index 3), where the game's
        // absolute remainder gives WEST (index 1).
        return BY_2D[Math.floorMod(v, 4)];
    }

    public static Direction m_122364_(double yRot) {
        return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3);
    }

    public static Direction m_122372_(float x, float y, float z) {
        Direction best = NORTH;
        float max = Float.MIN_VALUE;
        for (Direction d : values()) {
            float dot = x * d.m_122429_() + y * d.m_122430_() + z * d.m_122431_();
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis {
        X,
        Y,
        Z;

        public boolean m_122479_() {
            return this != Y;
        }
    }

    public enum Plane implements Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final Direction[] faces;

        Plane(Direction... faces) {
            this.faces = faces;
        }

        @Override
        public boolean test(Direction d) {
            for (Direction f : faces) if (f == d) return true;
            return false;
        }
    }
}
