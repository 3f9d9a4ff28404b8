/*
 * Renders the Reimu entity with ReimuModel and one fixed texture, using a shadow radius of 0.5.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.ReimuModel;
import com.zenlafen.zenlafen_mod.entity.Reimu;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ReimuRenderer extends MobRenderer<Reimu, ReimuModel<Reimu>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/reimu.png");

    public ReimuRenderer(EntityRendererProvider.Context context) {
        super(context, new ReimuModel<>(context.m_174023_(ReimuModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Reimu entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(Reimu entity, PoseStack poseStack, float partialTickTime) {
        // Factors of 1 on all axes, so the only effect on the pose comes from the parent's step.
        poseStack.m_85841_(1, 1, 1);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
