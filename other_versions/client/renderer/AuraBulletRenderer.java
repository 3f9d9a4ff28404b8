/*
 * Draws the aura bullet as flat squares that always face the viewer: a larger aura square, then a
 * smaller bullet square and a white core square over it. The render method changes the pose once,
 * reads the entity's RGB colour and fixes the light value. It then emits every vertex with one
 * matrix and one normal matrix taken from that changed pose. The aura square goes to one cached
 * render type, and the bullet and core squares share the other, each type with its own texture.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.AuraBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * オーラ弾レンダラー
 * オーラ層と弾丸層を重ねて弾丸を表示します。
 * 色はエンティティから取得します。
 */
public class AuraBulletRenderer extends EntityRenderer<AuraBullet> {
    private static final ResourceLocation TEXTURE1 = new ResourceLocation("zenlafen", "textures/entity/aura_bullet.png");
    private static final ResourceLocation TEXTURE2 = new ResourceLocation("zenlafen", "textures/entity/normal_bullet.png");

    /**
     * Both types are built once, when the class loads, and reused every frame: the aura square
     * goes to AURA_LAYER, and the bullet and core squares both go to BULLET_LAYER.
     */
    public static final RenderType AURA_LAYER = RenderType.m_110458_(TEXTURE1);
    public static final RenderType BULLET_LAYER = RenderType.m_110458_(TEXTURE2);

    public AuraBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(AuraBullet entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // ビルボードとして常にカメラを向くようにする
        poseStack.m_252781_(this.f_114476_.m_253208_());
        // The 180-degree turn about the fixed axis comes after the camera rotation, so it turns
        // the square inside the camera-facing frame; swapping the two calls changes the result.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        // The same 0.5 factor applies to all three axes, so the half-sizes below are not world
        // sizes: each quad ends up half as wide on screen as its coordinates say.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        int rgb = entity.getColor();
        // Unpacks 0xRRGGBB by shift and mask: for 0x3366FF, r = 0x33 = 51, g = 0x66 = 102 and b =
        // 0xFF = 255. Bits above the low 24 are dropped, and alpha is always written as 255.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;

        // The light argument passed in is overwritten, so the bullet looks the same whatever the
        // light where it sits; the other bullet renderers use the same constant.
        packedLight = 0xF000F0;

        // ========== オーラ層（背景）==========
        // オーラ弾のテクスチャを使用
        VertexConsumer auraConsumer = buffer.m_6299_(AURA_LAYER);
        // Matrix and normal matrix are read only after every pose change above, so they carry the
        // rotation and the factor; reading them earlier would draw an unrotated square.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // The corners go round the square in one direction, (-s,-s), (s,-s), (s,s), (-s,s), with
        // UVs (0,1), (1,1), (1,0), (0,0). So the texture's top row (v=0) lands on the +y edge.
        // Every vertex takes the fixed normal (0,1,0) through the normal matrix.
        float auraSize = 0.5f;
        // オーラ層は全体的に同じ色、テクスチャのアルファで濃淡表現
        auraConsumer.m_252986_(matrix, -auraSize, -auraSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        auraConsumer.m_252986_(matrix, auraSize, -auraSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        auraConsumer.m_252986_(matrix, auraSize, auraSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        auraConsumer.m_252986_(matrix, -auraSize, auraSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();

        // ========== 弾丸層（前面）==========
        // 通常弾のテクスチャを使用
        VertexConsumer bulletConsumer = buffer.m_6299_(BULLET_LAYER);

        // 0.5 * 0.65 gives a bullet half-size of 0.325, and the core then takes 0.8 of that, 0.26,
        // so each layer sits inside the one before it.
        float bulletSize = auraSize * 0.65f;

        // 基本色で描画し、テクスチャのアルファで濃淡を出す
        bulletConsumer.m_252986_(matrix, -bulletSize, -bulletSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        bulletConsumer.m_252986_(matrix, bulletSize, -bulletSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        bulletConsumer.m_252986_(matrix, bulletSize, bulletSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        bulletConsumer.m_252986_(matrix, -bulletSize, bulletSize, 0.0f)
                .m_6122_(r, g, b, 255).m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();

        // 中心コア（白でより小さく）
        float coreSize = bulletSize * 0.8f;
        // The core goes to the same consumer and texture as the bullet square, with a fixed white
        // colour. Its 0.001 forward z stops it sharing exact depth with the bullet square, which
        // would make the two flicker.
        float coreZ = 0.001f;
        bulletConsumer.m_252986_(matrix, -coreSize, -coreSize, coreZ)
                .m_6122_(255, 255, 255, 255).m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        bulletConsumer.m_252986_(matrix, coreSize, -coreSize, coreZ)
                .m_6122_(255, 255, 255, 255).m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        bulletConsumer.m_252986_(matrix, coreSize, coreSize, coreZ)
                .m_6122_(255, 255, 255, 255).m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
        bulletConsumer.m_252986_(matrix, -coreSize, coreSize, coreZ)
                .m_6122_(255, 255, 255, 255).m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();

        // Pairs with the pose-stack call at the top of the method; the two must stay balanced so
        // the rotation and factor made here do not reach later draws.
        poseStack.m_85849_();
    }

    /**
     * Reports only the aura texture; the bullet texture reaches the draw through BULLET_LAYER, not
     * through this method.
     */
    @Override
    public ResourceLocation m_5478_(AuraBullet entity) {
        return TEXTURE1;
    }
}
