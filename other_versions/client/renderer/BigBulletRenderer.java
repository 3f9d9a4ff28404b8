/*
 * Draws the big bullet as two squares that always face the viewer: a white outer square of
 * half-size 2.0, and a smaller square in the entity's colour just in front of it. Both squares use
 * one texture. The render method follows the same steps as the other bullet renderers: it changes
 * the pose, unpacks the colour, fixes the light, then emits eight vertices with one matrix pair.
 * This renderer differs in size and in putting the colour on the inner square, not the outer one.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.BigBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * 大型弾丸レンダラー
 * 最も大きな弾丸を表示します。
 */
public class BigBulletRenderer extends EntityRenderer<BigBullet> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/big_bullet.png");

    public BigBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BigBullet entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(this.f_114476_.m_253208_());
        // The 180-degree turn comes after the camera rotation and is applied inside that frame, so
        // the two calls must stay in this order.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        // 大型弾のサイズ
        float size = 2.0f;

        // The 0.5 factor on all three axes halves the 2.0 half-size on screen, so the outer square
        // spans 2.0 units rather than 4.0.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        int rgb = entity.getColor();
        // For a colour of 0xFF8000, the shifts and masks give r = 255, g = 128 and b = 0. Any bits
        // above the low 24 are ignored.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;

        // The light passed in by the caller is discarded rather than combined.
        packedLight = 0xF000F0;  // 最大輝度固定

        // ========== 描画 ==========
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // The render type is looked up from TEXTURE on each call rather than kept in a field. Both
        // squares go to that one consumer, and the matrices are taken after all pose changes so
        // they include them.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // 白い外枠
        vertexConsumer.m_252986_(matrix, -size, -size, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        // Each square lists its corners as (-s,-s), (s,-s), (s,s), (-s,s) with UVs (0,1), (1,1),
        // (1,0), (0,0). Keep this order and pairing in every square, or the texture turns or the
        // edges cross.
        vertexConsumer.m_252986_(matrix, size, -size, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, size, size, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, -size, size, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        // 中心のカラーコア（白い外枠の少し前に描画）
        float innerSize = size * 0.65f;
        // 2.0 * 0.65 gives an inner half-size of 1.3, which leaves a white rim 0.7 wide on each
        // side. The forward z stops the two squares sitting at equal depth and flickering.
        float innerZ = 0.001f;  // 外枠よりわずかに前に出す

        // コアは余計なアルファ操作なしで描画
        vertexConsumer.m_252986_(matrix, -innerSize, -innerSize, innerZ)
                .m_6122_(r, g, b, 255)
                .m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, innerSize, -innerSize, innerZ)
                .m_6122_(r, g, b, 255)
                .m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, innerSize, innerSize, innerZ)
                .m_6122_(r, g, b, 255)
                .m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, -innerSize, innerSize, innerZ)
                .m_6122_(r, g, b, 255)
                .m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        // Balances the pose-stack call at the top, so this entity's rotation and factor do not
        // carry over to later draws.
        poseStack.m_85849_();
    }

    /**
     * Returns the same texture that both squares are drawn with.
     */
    @Override
    public ResourceLocation m_5478_(BigBullet entity) {
        return TEXTURE;
    }
}
