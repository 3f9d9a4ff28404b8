/*
 * Draws the yellow fairy mob with the common fairy model and yellow texture, scaled down to 70% on
 * the standard mob rendering path.
 */
package com.zenlafen.zenlafen_mod.client.renderer.fairy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.FairyModel;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyYellow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FairyYellowRenderer extends MobRenderer<FairyYellow, FairyModel<FairyYellow>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("zenlafen", "textures/entity/fairy/fairy_yellow.png");

    public FairyYellowRenderer(EntityRendererProvider.Context ctx) {
        // A model baked from the fairy layer is owned by this renderer; 0.5 is the shadow radius
        // passed up.
        super(ctx, new FairyModel<>(ctx.m_174023_(FairyModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FairyYellow entity) {
        // Returns one fixed texture for all yellow fairies.
        return TEXTURE;
    }

    @Override
    protected void m_7546_(FairyYellow entity, PoseStack poseStack, float partialTickTime) {
        // Multiplies 0.7 into each axis before calling the parent, so the yellow fairy matches the
        // other colours at 70% of model size.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
