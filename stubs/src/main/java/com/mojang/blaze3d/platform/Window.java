// Stand-in for Mojang's com.mojang.blaze3d.platform.Window: a window size, nothing shown.
package com.mojang.blaze3d.platform;

public class Window {
    private int width;
    private int height;
    private double guiScale;

    /**
     * Opens no window here, unlike Minecraft's, which creates one through GLFW.
     */
    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int m_85445_() {
        return (int) Math.ceil(width / guiScale);
    }

    public int m_85446_() {
        return (int) Math.ceil(height / guiScale);
    }
}
