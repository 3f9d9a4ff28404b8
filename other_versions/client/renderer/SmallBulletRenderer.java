/*
 * Draws the small bullet as two squares that always face the viewer: an outer square of half-size
 * 0.5 in the entity's colour, and a white core just in front of it. Both squares use one texture.
 * The steps match the normal bullet renderer's: pose change, colour unpacking, fixed light, eight
 * vertices from one matrix pair. Only the outer size and the core ratio differ.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.SmallBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * 小型弾丸レンダラー
 * 最も小さな弾丸を表示します。
 */
public class SmallBulletRenderer extends EntityRenderer<SmallBullet> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/small_bullet.png");

    public SmallBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SmallBullet entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(this.f_114476_.m_253208_());
        // The 180-degree turn follows the camera rotation and works in the camera-facing frame, so
        // the order of the two calls must be kept.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        // 小型弾のサイズ
        float size = 0.5f;

        // All three axes take the 0.5 factor, so the half-size of 0.5 becomes 0.25 on screen, a
        // full width of 0.5.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        int rgb = entity.getColor();
        // For 0x40FF40, the shifts and masks give r = 64, g = 255 and b = 64. Bits above the low
        // 24 are dropped, and alpha is written as 255 instead.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;

        // The caller's light value is thrown away, so the bullet's brightness does not depend on
        // where it is.
        packedLight = 0xF000F0;  // 最大輝度固定

        // ========== 描画 ==========
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // Read after every pose change so both matrices include the rotation and factor. The
        // render type comes from TEXTURE on each call, and both squares share its consumer.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // カラーの外枠
        vertexConsumer.m_252986_(matrix, -size, -size, 0.0f)
                .m_6122_(r, g, b, 255)
                .m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        // The corners (-s,-s), (s,-s), (s,s), (-s,s) pair with UVs (0,1), (1,1), (1,0), (0,0) and
        // go round the square in one direction; the same pattern repeats for the core.
        vertexConsumer.m_252986_(matrix, size, -size, 0.0f)
                .m_6122_(r, g, b, 255)
                .m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, size, size, 0.0f)
                .m_6122_(r, g, b, 255)
                .m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, -size, size, 0.0f)
                .m_6122_(r, g, b, 255)
                .m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        // 中心の白いコア（外枠の少し前に描画）
        float innerSize = size * 0.7f;
        // 0.5 * 0.7 gives a core half-size of 0.35, a coloured rim 0.15 wide. The forward z stops
        // the core and the outer square from sharing depth and flickering.
        float innerZ = 0.001f;  // 外枠よりわずかに前に出す

        // コアは余計なアルファ操作なしで描画
        vertexConsumer.m_252986_(matrix, -innerSize, -innerSize, innerZ)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, innerSize, -innerSize, innerZ)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, innerSize, innerSize, innerZ)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        vertexConsumer.m_252986_(matrix, -innerSize, innerSize, innerZ)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();

        // Balances the pose-stack call at the top so the rotation and factor stay local to this
        // bullet.
        poseStack.m_85849_();
    }

    /**
     * Returns the texture the two squares are drawn with.
     */
    @Override
    public ResourceLocation m_5478_(SmallBullet entity) {
        return TEXTURE;
    }
}
