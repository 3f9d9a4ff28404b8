// Stand-in for Minecraft's net.minecraft.world.level.border.WorldBorder: a square border as plain state.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 5.9999968E7;

    public double m_6347_() {
        return centerX;
    }

    public double m_6345_() {
        return centerZ;
    }

    public double m_61959_() {
        return size;
    }

    public void m_61949_(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void m_61917_(double size) {
        this.size = size;
    }

    public double m_61955_() {
        return centerX - size / 2;
    }

    public double m_61956_() {
        return centerZ - size / 2;
    }

    public double m_61957_() {
        return centerX + size / 2;
    }

    public double m_61958_() {
        return centerZ + size / 2;
    }

    public boolean m_61937_(BlockPos p) {
        return p.m_123341_() + 1 > m_61955_() && p.m_123341_() < m_61957_() && p.m_123343_() + 1 > m_61956_() && p.m_123343_() < m_61958_();
    }

    public boolean m_61935_(AABB box) {
        return box.f_82291_ > m_61955_() && box.f_82288_ < m_61957_() && box.f_82293_ > m_61956_() && box.f_82290_ < m_61958_();
    }
}
