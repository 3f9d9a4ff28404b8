/*
 * Draws a NormalBullet as a flat square made of two quads written into one buffer: a
 * texture-mapped quad tinted with the entity's color, and a smaller white quad placed 0.001 in
 * front of it so a white core shows over the tint. The render method applies the rotation from
 * f_114476_, a fixed 180.0F turn and a uniform 0.5 scale, then unpacks the color, forces full
 * brightness and emits eight vertices. The texture getter returns the same TEXTURE the buffer is
 * requested with.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.NormalBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renderer for Normal Bullet entity
 * Uses quad-based rendering
 */
public class NormalBulletRenderer extends EntityRenderer<NormalBullet> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/normal_bullet.png");

    public NormalBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(NormalBullet entity, float yaw, float partialTicks, PoseStack poseStack,
                      MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Billboard: face the camera
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        // With s = 1.0 the outer quad spans X -1..1 and Y 0..2 locally, so after this half scale
        // it is a one-unit square whose bottom edge sits at the entity origin.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        // Get color from entity
        int color = entity.getColor();
        // The color is read as 0xRRGGBB from the low 24 bits and anything above is dropped; for
        // example 0x3366FF gives r=51, g=102, b=255. Alpha is not taken from it and is fixed at
        // 255 on every vertex.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // Full bright
        packedLight = 15 << 20 | 15 << 4;

        // Every vertex below uses the overridden light value 15<<20 | 15<<4 = 15728880 instead of
        // the one passed in, the same normal (0, 1, 0), and maps the whole texture with v=1 along
        // the bottom edge.
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        Matrix3f matrix3f = poseStack.m_85850_().m_252943_();

        // Outer colored layer
        float s = 1.0f;

        // Bottom Left
        vertexconsumer.m_252986_(matrix4f, -s, -s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Bottom Right
        vertexconsumer.m_252986_(matrix4f, s, -s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Right
        vertexconsumer.m_252986_(matrix4f, s, s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Left
        vertexconsumer.m_252986_(matrix4f, -s, s + s, 0.0f).m_6122_(r, g, b, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        // Inner White layer (80% size, slightly in front)
        float innerSize = s * 0.8f;
        // The white quad uses half-extent 0.8 but is still shifted by s on Y, so it spans X
        // -0.8..0.8 and Y 0.2..1.8. It stays centered on the outer quad's center (0, 1) and leaves
        // a 0.2-unit colored border.
        float zOffset = 0.001f;

        // Bottom Left (White)
        vertexconsumer.m_252986_(matrix4f, -innerSize, -innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Bottom Right (White)
        vertexconsumer.m_252986_(matrix4f, innerSize, -innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Right (White)
        vertexconsumer.m_252986_(matrix4f, innerSize, innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        // Top Left (White)
        vertexconsumer.m_252986_(matrix4f, -innerSize, innerSize + s, zOffset).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(NormalBullet entity) {
        return TEXTURE;
    }
}
