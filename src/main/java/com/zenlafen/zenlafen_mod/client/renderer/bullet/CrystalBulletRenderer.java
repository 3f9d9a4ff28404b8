/*
 * Draws the crystal bullet as two tinted quads crossing each other, one upright and one
 * horizontal. They are aligned with the bullet's own yaw and pitch instead of being turned toward
 * a viewer. The pose is halved, rotated by the yaw less 90 degrees about Axis.f_252436_ and by the
 * pitch about Axis.f_252403_, then given a spin that grows with entity.tickCount. After the stack
 * is restored, the superclass m_7392_ runs with the overwritten light value.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.CrystalBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class CrystalBulletRenderer extends EntityRenderer<CrystalBullet> {
    private static final ResourceLocation TEXTURE;
    static {
        TEXTURE=new ResourceLocation("zenlafen", "textures/entity/crystal_bullet.png");
    }
    public CrystalBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(CrystalBullet entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(CrystalBullet entity, float yaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_(); // sauvegarde la matrice

        // Here the scale comes before the rotations, unlike in the other bullet renderers, but a
        // uniform 0.5 scale gives the same result in either order.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Appliquer la rotation basée sur la direction de la balle
        float yaw1 = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_());
        float pitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());

        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw1 - 90.0F)); // -90 pour aligner avec la direction de la balle
        poseStack.m_252781_(Axis.f_252403_.m_252977_(pitch));

        int rgb = entity.getColor();
        // Unpacks the colour into 0-255 channels; for 0x00FFAA this gives r 0, g 255 and b 170,
        // applied to every vertex of both quads.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb & 0xFF);

        // The constant replaces the caller's light both for these vertices and for the superclass
        // call at the end.
        packedLight = 15728880;
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // Taille de la croix
        float size = 0.5F;
        float com1 = 0.9F;
        float offset = 0.01F;
        // The translate by size, the rotation and the translate back turn the spin about the point
        // y = 0.5, the middle of the upright quad, instead of about the entity origin. The angle
        // is tickCount × 20 degrees, so at tick 9 it is 180 and at tick 18 a full turn.
        poseStack.m_252880_(0, size, 0);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.tickCount*20));
        poseStack.m_252880_(0, -size, 0);
        // Face avant - quad vertical
        vertexConsumer.m_252986_(matrix, -size, -size + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        // The upright quad spans x ±0.5 and y 0 to 1 in the plane z = 0.
        vertexConsumer.m_252986_(matrix, size, -size + size, 0.0F).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, size, size+size, 0.0F).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, -size, size+size, 0.0F).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

// Face du haut - quad vers le haut (Y+)
        vertexConsumer.m_252986_(matrix, -size, size,-size).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        // The horizontal quad lies at y = 0.5 and spans x and z ±0.5, so it cuts the upright quad
        // through its middle to form the cross.
        vertexConsumer.m_252986_(matrix, size, size,-size).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, size, size,size).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, -size, size,size).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

        poseStack.m_85849_(); // restaure la matrice

        // Because the pose was restored just above, the superclass receives the stack as the
        // caller passed it, together with the constant light.
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }
}
