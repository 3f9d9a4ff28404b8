/*
 * Draws each FlameBullet as two crossed, double-layered squares tinted with the entity's colour: a
 * vertical face and a horizontal face that meet at the vertical face's centre, each with a smaller
 * white core laid just off both of its sides. The shape is halved in size, turned by two angles
 * built from partialTicks and the entity's fields, and spun by tickCount. All vertices share one
 * full-bright light value, one overlay and an upward normal, and the pose changes are undone
 * before the superclass call.
 */
package com.zenlafen.zenlafen_mod.client.renderer.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.entity.bullet.FlameBullet;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class FlameBulletRenderer extends EntityRenderer<FlameBullet> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/flame_bullet.png");

    public FlameBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FlameBullet entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(FlameBullet entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Paired with the call before the superclass call, so the 0.5 scale, both rotations and
        // the spin below stay local; the first angle comes from partialTicks with entity.f_19859_
        // and entity.m_146908_, less 90 degrees, the second from partialTicks with entity.f_19860_
        // and entity.m_146909_.
        poseStack.m_85836_();
        
        // --- 3D Rotation Logic ---
        poseStack.m_85841_(0.5F, 0.5F, 0.5F); // Scale 0.5
        
        // Y Rotation
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        // Z Rotation
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        
        // --- Get Color from Entity ---
        int rgb = entity.getColor();
        // getColor is read as 0xRRGGBB: for 0xFF8000 the shifts give r 255, g 128, b 0, and any
        // bits above the low 24 are masked away.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        
        // Light from the world is ignored; every vertex below and the superclass get this
        // constant.
        packedLight = 15728880; // Full Bright

        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        
        // size is a half-width, so each coloured face is 2 units across before the 0.5 scale; com1
        // shrinks the white cores to half that, and offset is the gap between a core and its
        // coloured face.
        float size = 1.0F; // Base size (2.0 diameter)
        float com1 = 0.5F;
        float offset = 0.01F;
        
        // --- Spin ---
        poseStack.m_252880_(0, size, 0); // Offset to center
        // The spin pivots on y = size, the shared centre of both faces, by moving up, rotating and
        // moving back; the angle grows 20 degrees per tick, one full turn every 18 ticks.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.tickCount * 20)); // Spin
        poseStack.m_252880_(0, -size, 0); // Offset back

        // Side face (Colored)
        vertexconsumer.m_252986_(matrix, -size, -size + size, 0).m_6122_(r, g, b, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        // Vertical coloured face in the z = 0 plane, covering x -1 to 1 and y 0 to 2, with v of 1
        // along the bottom edge.
        vertexconsumer.m_252986_(matrix, size, -size + size, 0).m_6122_(r, g, b, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, size, size + size, 0).m_6122_(r, g, b, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -size, size + size, 0).m_6122_(r, g, b, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();

        // Side core (White), both sides
        vertexconsumer.m_252986_(matrix, -com1*size, -com1*size + size, offset).m_6122_(255,255,255, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        // The white core spans x -0.5 to 0.5 and y 0.5 to 1.5, centred on the face, and is placed
        // at z +0.01 here and z -0.01 below, so each side shows it without sharing a depth with
        // the coloured face.
        vertexconsumer.m_252986_(matrix, com1*size, -com1*size + size, offset).m_6122_(255,255,255, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, com1*size, com1*size + size, offset).m_6122_(255,255,255, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -com1*size, com1*size + size, offset).m_6122_(255,255,255, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();

        vertexconsumer.m_252986_(matrix, -com1*size, -com1*size + size, -offset).m_6122_(255,255,255, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, com1*size, -com1*size + size, -offset).m_6122_(255,255,255, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, com1*size, com1*size + size, -offset).m_6122_(255,255,255, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -com1*size, com1*size + size, -offset).m_6122_(255,255,255, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
    
        // Top face (Colored)
        vertexconsumer.m_252986_(matrix, -size, size, -size).m_6122_(r, g, b, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        // Horizontal coloured face at y = size, running x and z from -1 to 1, so it cuts the
        // vertical face along its middle line.
        vertexconsumer.m_252986_(matrix, size, size, -size).m_6122_(r, g, b, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, size, size, size).m_6122_(r, g, b, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -size, size, size).m_6122_(r, g, b, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();

        // Top core (White), both sides
        vertexconsumer.m_252986_(matrix, -com1*size, size + offset, -com1*size).m_6122_(255,255,255, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        // These top cores sit at y 1.01 and 0.99, one above and one below the horizontal face,
        // each half its width, matching the side cores.
        vertexconsumer.m_252986_(matrix, com1*size, size + offset, -com1*size).m_6122_(255,255,255, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, com1*size, size + offset, com1*size).m_6122_(255,255,255, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -com1*size, size + offset, com1*size).m_6122_(255,255,255, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();

        vertexconsumer.m_252986_(matrix, -com1*size, size - offset, -com1*size).m_6122_(255,255,255, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, com1*size, size - offset, -com1*size).m_6122_(255,255,255, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, com1*size, size - offset, com1*size).m_6122_(255,255,255, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        vertexconsumer.m_252986_(matrix, -com1*size, size - offset, com1*size).m_6122_(255,255,255, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0, 1, 0).m_5752_();
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }
}
