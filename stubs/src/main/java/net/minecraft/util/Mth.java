// Stand-in for Minecraft's net.minecraft.util.Mth: the math helpers in use.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float radians) {
        // Exact Math.sin; Minecraft's reads a lookup table.
        return (float) Math.sin(radians);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
