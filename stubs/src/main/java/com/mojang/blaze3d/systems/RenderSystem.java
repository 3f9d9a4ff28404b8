// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: render state kept as plain values, nothing drawn.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() {
        return SHADER_COLOR.clone();
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        SHADER_TEXTURES[slot] = texture;
    }

    public static ResourceLocation getShaderTexture(int slot) {
        return SHADER_TEXTURES[slot];
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
