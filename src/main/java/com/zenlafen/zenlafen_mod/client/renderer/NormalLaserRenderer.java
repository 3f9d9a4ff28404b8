/*
 * Draws the NormalLaser projectile as a LaserModel, tinted by the entity's colour. It spins over
 * time and is stretched by the entity's size. Every transform sits between m_85836_ and the
 * closing m_85849_, and the model is drawn twice inside that pair.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.client.model.LaserModel;
import com.zenlafen.zenlafen_mod.entity.NormalLaser;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class NormalLaserRenderer extends EntityRenderer<NormalLaser> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/laser.png");
    private final LaserModel<NormalLaser> model;

    public NormalLaserRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new LaserModel<>(context.m_174023_(LaserModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation m_5478_(NormalLaser entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(NormalLaser entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The render type is built from m_5478_, so changing TEXTURE changes what this draws.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(this.m_5478_(entity)));
        int packedOverlay = OverlayTexture.f_118083_;

        poseStack.m_85836_();
        float size = entity.getSize();
        // Orientation comes from the entity's m_146908_ (negated) and m_146909_ values, applied in
        // that order before the spin.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
// --- Effets visuels enroulés autour du projectile ---

// 1. Rotation autour de l'axe Z (spirale)
        float time = entity.f_19797_ + partialTicks;
        // The angle grows by 37 per tick, with partialTicks smoothing it between ticks. For
        // example, tick 10 with partialTicks 0.5 gives 388.5.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(time * 37f)); // ajuste la vitesse ici

// Appliquer sur la projection finale si le modèle est un bâton
        poseStack.m_252880_(0, -1f * size, 16);
        poseStack.m_85841_(size, size, 32);

// Couleur
        int rgb = entity.getColor();
        float r = 1.0F, g = 1.0F, b = 1.0F;
        // The 1.0 defaults are always overwritten. For 0xFF8000, r = 1.0, g = 128/255 ≈ 0.502 and
        // b = 0.
        r = ((rgb >> 16) & 0xFF) / 255f;
        g = ((rgb >> 8) & 0xFF) / 255f;
        b = (rgb & 0xFF) / 255f;

        // The light value passed in by the caller is discarded in favour of this fixed value.
        packedLight = 15728880;

// Ton modèle (bâton)
        model.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, 1.0F);

// Deuxième couche pour renforcer
        model.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, 1.0F);

        // Closes the m_85836_ from the start, after both draws.
        poseStack.m_85849_();
    }

}
