/*
 * Draws a PeerlessSealBullet as two camera-facing squares. The first is tinted with the entity's
 * colour, and the second is a smaller white square placed just in front of it. The setup matches
 * PPointRenderer: camera rotation, a 180 flip, a 0.5 factor, and a fixed light value that replaces
 * the caller's. Both quads are raised by size, so the shape sits above the entity's origin rather
 * than centred on it.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.PeerlessSealBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PeerlessSealBulletRenderer extends EntityRenderer<PeerlessSealBullet> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/peerless_seal_bullet.png");

    public PeerlessSealBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(PeerlessSealBullet entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Orient towards camera
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.5F, 0.5F, 0.5F); // Reduce size to 50%

        // Get color from entity
        int rgb = entity.getColor();
        // The components stay as 0–255 ints because the vertex colour calls below take ints. For
        // 0x3366FF, r = 51, g = 102 and b = 255.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;

        // Force full brightness
        packedLight = 15728880;

        // Utilise RenderType avec support transparence (PeerlessSealBullet a texture avec transparence)
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // With size 4, the outer quad spans x from -4 to 4 and y from 0 to 8 before the earlier
        // 0.5 factor.
        float size = 4.0F;

        // First quad (colored)
        vertexconsumer.m_252986_(matrix, -size, -size + size, 0.0F).m_6122_(r, g, b, 255)
                .m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, size, -size + size, 0.0F).m_6122_(r, g, b, 255)
                .m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, size, size + size, 0.0F).m_6122_(r, g, b, 255)
                .m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, -size, size + size, 0.0F).m_6122_(r, g, b, 255)
                .m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        // Second quad (white, slightly inside)
        float innerSize = size * 0.8F; // 80% of outer size
        // The small z offset separates the white quad from the tinted one so the two do not sit on
        // the same plane.
        float zOffset = 0.001F; // Slightly in front

        // White at full alpha, written after the tinted quad in the same buffer.
        vertexconsumer.m_252986_(matrix, -innerSize, -innerSize + size, zOffset).m_6122_(255, 255, 255, 255)
                .m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, innerSize, -innerSize + size, zOffset).m_6122_(255, 255, 255, 255)
                .m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, innerSize, innerSize + size, zOffset).m_6122_(255, 255, 255, 255)
                .m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        vertexconsumer.m_252986_(matrix, -innerSize, innerSize + size, zOffset).m_6122_(255, 255, 255, 255)
                .m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        // Closes the m_85836_ from the start; both quads are already written.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(PeerlessSealBullet entity) {
        return TEXTURE;
    }
}
