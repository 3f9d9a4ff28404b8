/*
 * Draws the aura bullet as three stacked flat squares that share one transform: an outer aura quad
 * tinted with the bullet's colour, a smaller tinted bullet quad, and a still smaller white quad
 * set slightly forward. The first goes through AURA_LAYER and the other two through BULLET_LAYER,
 * both built once from the two texture locations when the class loads. The colour comes from
 * entity.getColor() as packed 0xRRGGBB, and the light value is replaced by a constant.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.AuraBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class AuraBulletRenderer extends EntityRenderer<AuraBullet> {
    private static final ResourceLocation TEXTURE1;
    static {
        TEXTURE1=new ResourceLocation("zenlafen", "textures/entity/aura_bullet.png");
    }
    private static final ResourceLocation TEXTURE2;
    static {
        TEXTURE2=new ResourceLocation("zenlafen", "textures/entity/normal_bullet.png");
    }

    /**
     * These initializers read TEXTURE1 and TEXTURE2, which works only because the static blocks
     * above assign those fields first in textual order; moving these two lines above the blocks
     * would pass null.
     */
    public static final RenderType AURA_LAYER = RenderType.m_110458_(TEXTURE1);
    public static final RenderType BULLET_LAYER = RenderType.m_110458_(TEXTURE2);
    public AuraBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(AuraBullet entity, float yaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_(); // sauvegarde la matrice

        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        int rgb = entity.getColor();
        // Unpacks 0xRRGGBB into three 0-255 channels; for 0xFF8000, r is 255, g is 128 and b is 0.
        // The masks drop any bits above the lowest 24.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb & 0xFF);

        // A constant brightness overrides the caller's packedLight for all three quads.
        packedLight = 15728880;
        VertexConsumer auraConsumer = buffer.m_6299_(AURA_LAYER);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // Rendu d'un simple quad
        float size = 0.5F;

        // Face avant
        auraConsumer.m_252986_(matrix, -size, -size + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        // With size 0.5 the outer quad spans x from -0.5 to 0.5 and y from 0 to 1, so its centre
        // is at y = 0.5, which both inner quads reuse as their centre.
        auraConsumer.m_252986_(matrix, size, -size + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        auraConsumer.m_252986_(matrix, size, size + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        auraConsumer.m_252986_(matrix, -size, size + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        // Rendu de la texture de bullet plus petite au centre
        VertexConsumer bulletConsumer = buffer.m_6299_(BULLET_LAYER);
        // At 0.65 of size the bullet quad spans x ±0.325 and y 0.175 to 0.825, still centred at y
        // = 0.5 inside the aura.
        float innerSize = size * 0.65F;

        // Face avant de la bullet (plus petite)
        bulletConsumer.m_252986_(matrix, -innerSize, -innerSize + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        bulletConsumer.m_252986_(matrix, innerSize, -innerSize + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        bulletConsumer.m_252986_(matrix, innerSize, innerSize + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        bulletConsumer.m_252986_(matrix, -innerSize, innerSize + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        // Face avant de la bullet (très légèrement en avant pour éviter le z-fighting)
        float midSize = innerSize * 0.8F;
        // midSize is 0.26, so this quad spans y 0.24 to 0.76. Its vertex colour is fixed at white
        // rather than r, g, b, so it shows the bullet texture untinted over the coloured quad
        // beneath it.
        float zOffset = 0.001F;
        bulletConsumer.m_252986_(matrix, -midSize, -midSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        bulletConsumer.m_252986_(matrix, midSize, -midSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        bulletConsumer.m_252986_(matrix, midSize, midSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        bulletConsumer.m_252986_(matrix, -midSize, midSize + size, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        poseStack.m_85849_(); // restaure la matrice
    }

    @Override
    public ResourceLocation m_5478_(AuraBullet entity) {
        // Only TEXTURE1 is reported, even though the drawing also uses the normal bullet texture
        // through BULLET_LAYER.
        return TEXTURE1;
    }
}
