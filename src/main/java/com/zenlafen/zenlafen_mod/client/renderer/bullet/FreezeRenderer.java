/*
 * Renders every Freeze entity as a single white, full-bright square facing the viewer, built the
 * same way as the dark aura quad: orientation from the renderer, a half turn about Y, a 0.5 scale,
 * then four corners. The pose changes sit between a matching pair of stack calls, so the
 * superclass call sees the pose it was given.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.Freeze;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class FreezeRenderer extends EntityRenderer<Freeze> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/freeze.png");

    public FreezeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(Freeze entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Billboard
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.5F, 0.5F, 0.5F); // Scale 0.5

        // The passed-in light is overwritten, so world lighting never dims the sprite, and this
        // constant is also what the superclass receives.
        packedLight = 15728880; // Full Bright

        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // Half-width 2: the quad covers x -2 to 2 and y 0 to 4, which the 0.5 scale turns into a 2
        // by 2 block square resting on the entity origin.
        float size = 2.0f;

        // 背景层
        vertexconsumer.m_252986_(matrix, -size, -size + size, 0).m_6122_(255, 255, 255, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        // Texture v runs from 1 at the bottom corners to 0 at the top ones, so the image is not
        // flipped.
        vertexconsumer.m_252986_(matrix, size, -size + size, 0).m_6122_(255, 255, 255, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, size, size + size, 0).m_6122_(255, 255, 255, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -size, size + size, 0).m_6122_(255, 255, 255, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();

        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Freeze entity) {
        return TEXTURE;
    }
}
