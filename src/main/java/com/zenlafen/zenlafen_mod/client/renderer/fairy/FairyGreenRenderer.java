/*
 * Renders the green fairy mob with the common fairy model and the green texture, shrunk to 70% on
 * the standard mob rendering path.
 */
package com.zenlafen.zenlafen_mod.client.renderer.fairy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.FairyModel;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyGreen;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FairyGreenRenderer extends MobRenderer<FairyGreen, FairyModel<FairyGreen>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("zenlafen", "textures/entity/fairy/fairy_green.png");

    public FairyGreenRenderer(EntityRendererProvider.Context ctx) {
        // Each fairy renderer bakes its own model from the same layer location; 0.5 is the shadow
        // radius.
        super(ctx, new FairyModel<>(ctx.m_174023_(FairyModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FairyGreen entity) {
        // The same texture is returned for every green fairy, whatever its state.
        return TEXTURE;
    }

    @Override
    protected void m_7546_(FairyGreen entity, PoseStack poseStack, float partialTickTime) {
        // A uniform 0.7 scale goes into the pose before the parent hook runs, giving a model 70%
        // of its normal size.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
