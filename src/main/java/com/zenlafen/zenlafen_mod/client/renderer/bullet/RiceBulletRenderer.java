/*
 * Draws a RiceBullet as a cross of two colored quads, a vertical one and a horizontal one through
 * its middle, each with untinted white quads 0.01 to either side at 0.9 times its size, for 24
 * vertices in one buffer. The render method scales by half and rotates by two angles read from the
 * entity. It then unpacks the color and forces full brightness. Before the vertices are written,
 * it translates, rotates by tickCount * 20 and translates back. Unlike the square renderers,
 * nothing here uses f_114476_.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.RiceBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RiceBulletRenderer extends EntityRenderer<RiceBullet> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/rice_bullet.png");

    public RiceBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(RiceBullet entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(RiceBullet entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();

        // Because this scale is uniform, applying it before the rotations gives the same result as
        // applying it after; every local size below ends up halved, so the 0.5 half-extent becomes
        // 0.25.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Orient along the flight direction
        poseStack.m_252781_(Axis.f_252436_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        // The first rotation uses the value computed from partialTicks, f_19859_ and m_146908_()
        // offset by -90.0F, so a computed 90 gives no turn. This second one uses f_19860_ and
        // m_146909_() with no offset, and acts inside the frame left by the first.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(
                Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));

        int color = entity.getColor();
        // Same 0xRRGGBB unpacking as the square bullets: 0xFF8000 gives r=255, g=128, b=0, and the
        // top byte is ignored.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // This reassignment also changes the light value handed to the super call at the end.
        packedLight = 15 << 20 | 15 << 4; // Full bright

        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        Matrix3f matrix3f = poseStack.m_85850_().m_252943_();

        // Half-extent of both colored quads: the vertical one spans X -0.5..0.5 and Y 0..1, the
        // horizontal one X and Z -0.5..0.5 at Y=0.5, so they cross at the vertical quad's center.
        float size = 0.5f;
        // A fraction, not a size: white quads use half-extent size*innerSize = 0.45, e.g. X
        // -0.45..0.45 and Y 0.05..0.95 on the vertical one.
        float innerSize = 0.9f;
        // Used with both signs, +0.01 and -0.01, so a white quad lies on each side of each colored
        // plane and the core is present from front and back.
        float zOffset = 0.01f;

        // Spin around the local X axis, pivoting at the quad center
        poseStack.m_252880_(0.0f, size, 0.0f); // Pivot to center
        // The angle grows by 20 per tick, so tickCount 9 gives 180 and tickCount 18 a full 360.
        // The +size and -size translations around it make the turn pivot at Y=0.5, the shared
        // center of both crossing quads, rather than at the bottom edge.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.tickCount * 20));
        poseStack.m_252880_(0.0f, -size, 0.0f); // Pivot back

        // Front face (Z = 0)
        // Bottom Left
        vertexconsumer.m_252986_(matrix4f, -size, -size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Bottom Right
        vertexconsumer.m_252986_(matrix4f, size, -size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Right
        vertexconsumer.m_252986_(matrix4f, size, size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Left
        vertexconsumer.m_252986_(matrix4f, -size, size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        // Inner White Layer (Z = +zOffset)
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, -size*innerSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Each white vertex is the colored one scaled by innerSize and then shifted by size on Y,
        // the same shift the colored quad gets, so both keep the center (0, 0.5).
        vertexconsumer.m_252986_(matrix4f, size*innerSize, -size*innerSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, size*innerSize, size*innerSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, size*innerSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        // Inner White Layer (Z = -zOffset)
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, -size*innerSize + size, -zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, size*innerSize, -size*innerSize + size, -zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, size*innerSize, size*innerSize + size, -zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, size*innerSize + size, -zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        // Cross quad for volume
        // Top Face (Y=size)
        vertexconsumer.m_252986_(matrix4f, -size, size, -size).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // This quad lies flat at Y=size instead of starting at Y=0 like the vertical one; it keeps
        // the fixed normal (0, 1, 0) and full texture mapping used by every quad here.
        vertexconsumer.m_252986_(matrix4f, size, size, -size).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, size, size, size).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, -size, size, size).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        // Inner White Top (Y = size + zOffset)
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, size + zOffset, -size*innerSize).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, innerSize*size, size + zOffset, -size*innerSize).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, innerSize*size, size + zOffset, innerSize*size).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, size + zOffset, size*innerSize).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        // Inner White Top (Y = size - zOffset)
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, size - zOffset, -size*innerSize).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // The white quad below the horizontal one, at Y=0.49, mirrors the one at Y=0.51 so the
        // core shows from above and below.
        vertexconsumer.m_252986_(matrix4f, innerSize*size, size - zOffset, -size*innerSize).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, innerSize*size, size - zOffset, size*innerSize).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexconsumer.m_252986_(matrix4f, -size*innerSize, size - zOffset, size*innerSize).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        poseStack.m_85849_();
        // The base-class call receives the overridden full-bright value, not the light originally
        // passed in.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
