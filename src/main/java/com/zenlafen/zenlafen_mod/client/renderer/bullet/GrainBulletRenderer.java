/*
 * Draws each GrainBullet as a small square that faces the viewer, tinted with the entity's colour,
 * with a slightly smaller white square laid just in front of it. Orientation comes from the
 * renderer plus a half turn about Y, the size is halved, and light is forced to the full-bright
 * constant. The pose changes are undone at the end, and the texture getter returns one image for
 * every entity.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.GrainBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class GrainBulletRenderer extends EntityRenderer<GrainBullet> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/grain_bullet.png");

    public GrainBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(GrainBullet entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Billboard
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Get Color from Entity
        int rgb = entity.getColor();
        // Colour is unpacked from 0xRRGGBB; for 0x00FF00 this yields r 0, g 255, b 0.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        
        // Full Bright
        packedLight = 15728880;

        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // Half-width 0.25, so the tinted quad covers x -0.25 to 0.25 and y 0 to 0.5 before the 0.5
        // scale.
        float size = 1.0f/4.0f; // 0.5 diameter

        // 背景层 (Colored)
        vertexconsumer.m_252986_(matrix, -size, -size + size, 0).m_6122_(r, g, b, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, size, -size + size, 0).m_6122_(r, g, b, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, size, size + size, 0).m_6122_(r, g, b, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -size, size + size, 0).m_6122_(r, g, b, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
    
        // Core (White) - Scaled slightly smaller
        float coreSize = size * 0.95f;
        // At 0.95 of size the core's half-width is 0.2375; its y range is shifted by size, not
        // coreSize, so it runs 0.0125 to 0.4875 and stays centred on the tinted quad's middle at y
        // 0.25, leaving a thin coloured rim.
        float coreOffset = 0.001f;
        // The core sits 0.001 toward +z, on that side only, so it is not drawn at the same depth
        // as the tinted quad.
        vertexconsumer.m_252986_(matrix, -coreSize, -coreSize + size, coreOffset).m_6122_(255, 255, 255, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, coreSize, -coreSize + size, coreOffset).m_6122_(255, 255, 255, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, coreSize, coreSize + size, coreOffset).m_6122_(255, 255, 255, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -coreSize, coreSize + size, coreOffset).m_6122_(255, 255, 255, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
    
        // Restores the pose taken at the start of the method.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(GrainBullet entity) {
        return TEXTURE;
    }
}
