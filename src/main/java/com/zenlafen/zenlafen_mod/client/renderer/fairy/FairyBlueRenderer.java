/*
 * Draws the blue fairy mob through the standard mob renderer, using the shared fairy model, a
 * fixed blue texture and a uniform 70% shrink.
 */
package com.zenlafen.zenlafen_mod.client.renderer.fairy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.FairyModel;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyBlue;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FairyBlueRenderer extends MobRenderer<FairyBlue, FairyModel<FairyBlue>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("zenlafen", "textures/entity/fairy/fairy_blue.png");

    public FairyBlueRenderer(EntityRendererProvider.Context ctx) {
        // Bakes this renderer's own model from the fairy layer; 0.5 is the shadow radius handed to
        // the mob renderer.
        super(ctx, new FairyModel<>(ctx.m_174023_(FairyModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FairyBlue entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(FairyBlue entity, PoseStack poseStack, float partialTickTime) {
        // Multiplies 0.7 into every axis of the pose before the inherited step, so the fairy is
        // drawn at 70% of model size.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
