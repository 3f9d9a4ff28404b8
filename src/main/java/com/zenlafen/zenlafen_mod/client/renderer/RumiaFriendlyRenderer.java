/*
 * Renders RumiaFriendly with RumiaModel and the single rumia texture, using a 0.5 shadow radius.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.RumiaModel;
import com.zenlafen.zenlafen_mod.entity.RumiaFriendly;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RumiaFriendlyRenderer extends MobRenderer<RumiaFriendly, RumiaModel<RumiaFriendly>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/rumia.png");

    public RumiaFriendlyRenderer(EntityRendererProvider.Context context) {
        super(context, new RumiaModel<>(context.m_174023_(RumiaModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(RumiaFriendly entity) {
        return TEXTURE;
    }
    @Override
    protected void m_7546_(RumiaFriendly entity, PoseStack poseStack, float partialTickTime) {
        // Applies m_85841_ with 0.7 on all three axes, the same factor CirnoRenderer uses, before
        // the parent's step.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
