/*
 * Draws a knife projectile as flat textured cards instead of a model. It makes a tinted vertical
 * base card with thin, slightly smaller blade cards in a second texture just in front of and
 * behind it. The same base and blade pair is repeated crosswise in a horizontal plane. The render
 * method turns the cards by the entity's blended yaw and pitch, applies a spin transform about the
 * card centre that advances with the tick count, and forces full brightness. The entity's colour
 * tints only the base cards, while the blade cards are drawn white so their texture keeps its own
 * colours.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.KnifeBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class KnifeBulletRenderer extends EntityRenderer<KnifeBullet> {
    /**
     * Base texture, shared by the entity's texture lookup and the tinted base cards.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/knife.png");
    /**
     * Blade texture, used only for the thin cards that sit 0.01 off each base card.
     */
    private static final ResourceLocation TEXTURE_B = new ResourceLocation("zenlafen", "textures/entity/knife_blade.png");

    public KnifeBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Reports only the base texture; the blade texture is bound directly inside the render method.
     */
    @Override
    public ResourceLocation m_5478_(KnifeBullet entity) {
        return TEXTURE;
    }

    /**
     * The m_85836_ call at the start and the m_85849_ call before super bracket every pose change
     * made here, so keep any new transforms between them.
     */
    @Override
    public void m_7392_(KnifeBullet entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85841_(1f,1f,1f);
        // Yaw is blended from entity.f_19859_ and m_146908_ by partialTicks so the facing moves
        // smoothly between ticks, then shifted by 90 so the card starts a quarter turn from the
        // raw yaw.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        // Pitch is blended the same way and applied after yaw, so it tilts about the axis that the
        // yaw step already turned; swapping the two lines changes the result.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        // Only the low 24 bits are read: for 0xFF8000 the shifts give r = 255, g = 128, b = 0, and
        // any top byte is dropped because alpha is fixed at 255 below.
        int rgb = entity.getColor();
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        // Ignores the light passed in: 0xF000F0 puts 240, the highest level, in both the block and
        // sky halves, so the cards look the same in the dark; the super call also gets this value.
        packedLight = 0xF000F0;
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // matrix and normal are read once, before the spin steps, and every vertex below uses
        // these same two objects.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // size is each card's half-width, com1 shrinks blade cards to 90 percent so their edges
        // stay inside the base, and offset is the gap that keeps blade cards off the base plane.
        final float size = 0.5f;
        final float com1 = 0.9f;
        final float offset = 0.01f;   // Height offset between base and blade

        // Spin Direction
        poseStack.m_252880_(0.0f, size, 0.0f);
        // The angle is tickCount * 20 with no partialTicks, so it changes once per tick: tick 9
        // gives 180 and tick 18 gives 360.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(((entity.tickCount) * 20)));
        poseStack.m_252880_(0.0f, -size, 0.0f);

        // At Base
        vertexconsumer.m_252986_(matrix, -size, -size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size, -size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size,  size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix, -size,  size + size, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();

        // At Blade
        VertexConsumer vertexconsumerB = buffer.m_6299_(RenderType.m_110458_(TEXTURE_B));
        // Blade card at z = +0.01: x spans ±0.45 and y spans 0.05 to 0.95, so it is centred on the
        // base card's middle at y 0.5.
        vertexconsumerB.m_252986_(matrix, -size * com1, -size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1, -size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1,  size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix, -size * com1,  size * com1 + size, +offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        // Mirror of the blade card at z = -0.01, so the blade shows from both sides of the base.
        vertexconsumerB.m_252986_(matrix, -size * com1, -size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1, -size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1,  size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix, -size * com1,  size * com1 + size, -offset).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        // The consumer for the base texture is requested again instead of reusing the first one,
        // so these vertices go to the consumer most recently handed out by buffer after the switch
        // to the blade texture.
        vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // Horizontal base card in the y = 0.5 plane, crossing the vertical card at its centre,
        // with x and z each from -0.5 to 0.5.
        vertexconsumer.m_252986_(matrix, -size,  size, -size).m_6122_(r, g, b, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size,  size, -size).m_6122_(r, g, b, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix,  size,  size,  size).m_6122_(r, g, b, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumer.m_252986_(matrix, -size,  size,  size).m_6122_(r, g, b, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();

        // The blade consumer is requested again for the same reason; the next two cards are the
        // 0.9-scaled blade laid flat at y 0.51.
        vertexconsumerB = buffer.m_6299_(RenderType.m_110458_(TEXTURE_B));
        vertexconsumerB.m_252986_(matrix, -size * com1,  size + offset, -size * com1).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1,  size + offset, -size * com1).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1,  size + offset,  size * com1).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix, -size * com1,  size + offset,  size * com1).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();

        // Lower blade copy at y 0.49, so the flat blade shows from below as well.
        vertexconsumerB.m_252986_(matrix, -size * com1,  size - offset, -size * com1).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1,  size - offset, -size * com1).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix,  size * com1,  size - offset,  size * com1).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        vertexconsumerB.m_252986_(matrix, -size * com1,  size - offset,  size * com1).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
        poseStack.m_85849_();

        // Parent rendering runs with the caller's pose restored and receives the full-bright
        // packedLight set above, not the value the caller passed.
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }
}
