/*
 * Draws a kunai projectile as flat cards in a single texture. It makes a tinted vertical card with
 * two white, slightly smaller copies 0.01 in front of and behind it, and a tinted horizontal card
 * through its centre with one smaller copy just above. The render method orients the cards by the
 * entity's blended yaw and pitch, applies a per-tick spin transform about the card centre, and
 * forces full brightness. Every vertex goes through one consumer and one texture, so the copies
 * differ from the base only in colour, size and depth.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.KunaiBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class KunaiBulletRenderer extends EntityRenderer<KunaiBullet> {
    /**
     * The single texture for the entity lookup and for every card drawn here.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/kunai.png");

    public KunaiBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns the same texture that every card in the render method uses.
     */
    @Override
    public ResourceLocation m_5478_(KunaiBullet entity) {
        return TEXTURE;
    }

    /**
     * Pose changes are kept between the m_85836_ call here and the m_85849_ call before super.
     */
    @Override
    public void m_7392_(KunaiBullet entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85841_(1f,1f,1f);
        // Blended yaw from entity.f_19859_ toward m_146908_ by partialTicks, offset by a quarter
        // turn of 90.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        // Pitch is applied second, about the axis already turned by yaw.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        // With rgb 0x3366CC, the shifts give r = 51, g = 102 and b = 204; bits above 24 are
        // ignored.
        int rgb = entity.getColor();
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        // Overwrites the caller's light with 240 in both packed halves for full brightness; this
        // value is also passed to super.
        packedLight = 0xF000F0;
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // Read once here and shared by every vertex below.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // Half-width 0.5, 90 percent scale for the copies, and a 0.01 depth gap.
        final float size = 0.5f;
        final float com1 = 0.9f;
        final float offset = 0.01f;   // Height offset between base and blade

        // Spin Direction
        poseStack.m_252880_(0.0f, size, 0.0f);
        // Uses whole ticks only: 20 per tick, so 360 is reached at tick 18.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(((entity.tickCount) * 20)));
        poseStack.m_252880_(0.0f, -size, 0.0f);

        // At Base
        vertexconsumer.m_252986_(matrix, -size, -size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size, -size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size,  size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix, -size,  size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();

        // At Blade
        vertexconsumer.m_252986_(matrix, -size * com1, -size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size * com1, -size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size * com1,  size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix, -size * com1,  size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();

        // Second white copy at z -0.01, on the far side of the base card.
        vertexconsumer.m_252986_(matrix, -size * com1, -size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size * com1, -size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size * com1,  size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix, -size * com1,  size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        // Tinted horizontal card at y 0.5, spanning x and z from -0.5 to 0.5.
        vertexconsumer.m_252986_(matrix, -size,  size, -size).m_6122_(r, g, b, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size,  size, -size).m_6122_(r, g, b, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size,  size,  size).m_6122_(r, g, b, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix, -size,  size,  size).m_6122_(r, g, b, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();

        // One white copy lifted to y 0.51 above the horizontal card, inset to ±0.45.
        vertexconsumer.m_252986_(matrix, -size * com1,  size + offset, -size * com1).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size * com1,  size + offset, -size * com1).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size * com1,  size + offset,  size * com1).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix, -size * com1,  size + offset,  size * com1).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        poseStack.m_85849_();

        // The parent renderer runs after the pose is restored, with the overwritten full-bright
        // light.
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }
}
