/*
 * Draws the big bullet as two nested flat squares from a single texture in one vertex consumer: an
 * outer white quad and an inner quad tinted with entity.getColor(), set 0.001 forward. The stack
 * is turned by f_114476_.m_253208_() and then by 180 degrees about Axis.f_252436_, then halved,
 * and the caller's light is replaced by a constant. m_5478_ returns the same texture that is
 * drawn.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.BigBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BigBulletRenderer extends EntityRenderer<BigBullet> {
    private static final ResourceLocation TEXTURE;
    static {
        TEXTURE=new ResourceLocation("zenlafen", "textures/entity/big_bullet.png");
    }
    public BigBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BigBullet entity, float yaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_(); // sauvegarde la matrice

        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Utiliser les couleurs de la balle pour le quad intérieur
        int rgb = entity.getColor();
        // For a colour of 0x3366FF the masks give r 51, g 102 and b 255. The inner quad uses these
        // values, while the outer quad keeps 255 on every channel.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb & 0xFF);

        packedLight = 15728880;
        // A RenderType is obtained from TEXTURE on each call, and both quads go into this one
        // consumer, so both show the same image.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // Rendu d'un simple quad
        float size = 2.0F;
        // With size 2 the outer quad spans x ±2 and y 0 to 4. innerSize 1.3 gives x ±1.3 and y 0.7
        // to 3.3, so both are centred at y = 2, which the 0.5 scale brings down to 1.
        float innerSize=size*0.65F;
        // Moves the inner quad 0.001 along z so that it doesn't share a plane with the outer quad
        // it covers.
        float zOffset=0.001F;

        // Face avant
        vertexConsumer.m_252986_(matrix, -size, -size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, size, -size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, size, size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, -size, size + size, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        // The inner quad uses the same corner order and texture corners as the outer one, so the
        // whole texture is squeezed into the smaller square.
        vertexConsumer.m_252986_(matrix, -innerSize, -innerSize + size, zOffset).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, innerSize, -innerSize + size, zOffset).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, innerSize, innerSize + size, zOffset).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, -innerSize, innerSize + size, zOffset).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        poseStack.m_85849_(); // restaure la matrice
    }

@Override
    public ResourceLocation m_5478_(BigBullet entity) {
        return TEXTURE;
    }
}
