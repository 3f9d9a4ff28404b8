/*
 * Renders the red fairy mob through the mob renderer, using the shared fairy model, the red
 * texture and a 70% uniform scale.
 */
package com.zenlafen.zenlafen_mod.client.renderer.fairy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.FairyModel;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyRed;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FairyRedRenderer extends MobRenderer<FairyRed, FairyModel<FairyRed>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("zenlafen", "textures/entity/fairy/fairy_red.png");

    public FairyRedRenderer(EntityRendererProvider.Context ctx) {
        // Bakes the fairy model from its layer for this renderer and sets a 0.5 shadow radius.
        super(ctx, new FairyModel<>(ctx.m_174023_(FairyModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FairyRed entity) {
        // Every red fairy gets the same fixed texture.
        return TEXTURE;
    }

    @Override
    protected void m_7546_(FairyRed entity, PoseStack poseStack, float partialTickTime) {
        // Scales the pose to 0.7 on X, Y and Z before the parent step, so the model is drawn at
        // 70% of its size.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
