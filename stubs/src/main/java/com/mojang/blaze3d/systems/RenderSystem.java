// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: render state kept as plain values, nothing drawn.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() {
        return SHADER_COLOR.clone();
    }

    /**
     * Both arguments are ignored here; Minecraft's records the texture for that slot.
     */
    public static void setShaderTexture(int slot, ResourceLocation texture) {
    }

}
