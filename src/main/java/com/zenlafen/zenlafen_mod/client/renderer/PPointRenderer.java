/*
 * Draws a PPointEntity as a single textured square that turns to face the camera. It rotates by
 * the dispatcher's camera orientation, flips 180, and applies 0.5 on each axis. It then writes
 * four white vertices at full alpha with a fixed light value, ignoring the light the caller passes
 * in.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.PPointEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PPointRenderer extends EntityRenderer<PPointEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/p_point.png");

    public PPointRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(PPointEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(PPointEntity entity, float yaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Face au joueur
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Force full brightness
        packedLight = 15728880;

        // Utilise RenderType avec support transparence
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // Both matrices are read after all transforms, so the vertices below inherit the rotation
        // and the 0.5 factor.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // Corners sit at ±0.5 in the already-transformed space, so the earlier 0.5 factor leaves a
        // square 0.5 wide.
        float size = 0.5F;

        // Vertices go (-,-), (+,-), (+,+), (-,+) with UVs (0,1), (1,1), (1,0), (0,0), which puts
        // the texture's top row at positive y. Every vertex uses the same normal (0,1,0).
        vertexconsumer.m_252986_(matrix, -size, -size, 0.0F).m_6122_(255, 255, 255, 255)
                .m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, size, -size, 0.0F).m_6122_(255, 255, 255, 255)
                .m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, size, size, 0.0F).m_6122_(255, 255, 255, 255)
                .m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, -size, size, 0.0F).m_6122_(255, 255, 255, 255)
                .m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();


        // Closes the m_85836_ from the start of the method.
        poseStack.m_85849_();
    }
}
