/*
 * Draws a SmallBullet as a flat square of two quads: a colored, texture-mapped quad and a white
 * quad 0.001 in front of it. It takes the same steps as the normal bullet renderer: rotation from
 * f_114476_, a fixed 180.0F turn, half scale, color unpacking, forced full light and eight
 * vertices into one buffer for TEXTURE. The differences are a half-extent of 0.5 instead of 1.0
 * and a white core at 70 percent instead of 80.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.SmallBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renderer for Small Bullet entity
 * Uses quad-based rendering
 */
public class SmallBulletRenderer extends EntityRenderer<SmallBullet> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/small_bullet.png");

    public SmallBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SmallBullet entity, float yaw, float partialTicks, PoseStack poseStack,
                      MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Billboard: face the camera
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        // With s = 0.5 the outer quad spans X -0.5..0.5 and Y 0..1 locally; after this half scale
        // it is 0.5 units wide and tall, half the normal bullet's size.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Get color from entity
        int color = entity.getColor();
        // Reads 0xRRGGBB from the low 24 bits; 0x00FF40 gives r=0, g=255, b=64. Alpha stays 255 on
        // every vertex.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // Full bright
        packedLight = 15 << 20 | 15 << 4;

        // All vertices share the light value 15728880 (15<<20 | 15<<4) instead of the incoming
        // one, the normal (0, 1, 0), and full-texture UVs with v=1 at the bottom edge.
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        Matrix3f matrix3f = poseStack.m_85850_().m_252943_();

        // Outer colored layer
        float s = 0.5f;

        // Bottom Left
        vertexconsumer.m_252986_(matrix4f, -s, -s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Bottom Right
        vertexconsumer.m_252986_(matrix4f, s, -s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Right
        vertexconsumer.m_252986_(matrix4f, s, s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Left
        vertexconsumer.m_252986_(matrix4f, -s, s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        // Inner White layer (70% size, slightly in front)
        float innerSize = s * 0.7f;
        // The white half-extent is 0.5*0.7 = 0.35 while its Y shift stays at s = 0.5, so it spans
        // X -0.35..0.35 and Y 0.15..0.85, centered on (0, 0.5) with a 0.15-unit colored border.
        float zOffset = 0.001f;

        // Bottom Left (White)
        vertexconsumer.m_252986_(matrix4f, -innerSize, -innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Bottom Right (White)
        vertexconsumer.m_252986_(matrix4f, innerSize, -innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Right (White)
        vertexconsumer.m_252986_(matrix4f, innerSize, innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Left (White)
        vertexconsumer.m_252986_(matrix4f, -innerSize, innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        poseStack.m_85849_();
    }

    /**
     * Returns the same constant the render method requests its buffer with, so the reported
     * texture matches the one drawn.
     */
    @Override
    public ResourceLocation m_5478_(SmallBullet entity) {
        return TEXTURE;
    }
}
