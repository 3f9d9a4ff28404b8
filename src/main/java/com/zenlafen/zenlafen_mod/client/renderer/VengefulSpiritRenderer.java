/*
 * Draws the vengeful spirit as one flat textured square. The square is turned by
 * f_114476_.m_253208_() and then by 180 degrees about Axis.f_252436_, halved in size, and drawn
 * with a fixed light value. Every transform comes after poseStack.m_85836_() and the method ends
 * with poseStack.m_85849_(), the same pairing the bullet renderers mark as saving and restoring
 * the matrix.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.VengefulSpirit;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class VengefulSpiritRenderer extends EntityRenderer<VengefulSpirit> {
    private static final ResourceLocation TEXTURE;
    static {
        TEXTURE=new ResourceLocation("zenlafen","textures/entity/vengeful_spirit.png");
    }

    public VengefulSpiritRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(VengefulSpirit entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(VengefulSpirit entity, float yaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // The caller's packedLight is discarded and replaced by a constant, so the light passed in
        // has no effect on these vertices.
        packedLight = 15728880;
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // matrix and normal are read after all three transforms, so each vertex below is placed in
        // the rotated, half-scale space.
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // Rendu d'un simple quad
        float size = 1.0F;

        // Face avant
        vertexConsumer.m_252986_(matrix, -size, -size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        // With size 1 the corners run x from -1 to 1 and y from 0 to 2, so the square stands on
        // the entity origin instead of being centred on it. After the 0.5 scale it spans 1 by 1,
        // and texture v is 1 at the bottom edge and 0 at the top.
        vertexConsumer.m_252986_(matrix, size, -size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, size, size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, -size, size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        poseStack.m_85849_();
    }
}
