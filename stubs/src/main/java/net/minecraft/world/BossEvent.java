// Stand-in for Minecraft's net.minecraft.world.BossEvent: a boss bar's name and progress.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component f_18840_;
    protected float f_146638_ = 1.0F;

    /**
     * The id, colour and overlay are dropped here, unlike Minecraft, which keeps them for its
     * getters.
     */
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.f_18840_ = name;
    }

    public Component m_18861_() {
        return f_18840_;
    }

    public void m_6456_(Component name) {
        this.f_18840_ = name;
    }

    public float m_142717_() {
        return f_146638_;
    }

    public void m_142711_(float progress) {
        this.f_146638_ = progress;
    }

    public enum BossBarColor {
        BLUE,
        RED,
        YELLOW,
        PURPLE
    }

    public enum BossBarOverlay {
        PROGRESS
    }
}
