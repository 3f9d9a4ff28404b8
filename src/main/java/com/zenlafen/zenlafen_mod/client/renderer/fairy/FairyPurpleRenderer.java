/*
 * Draws the purple fairy mob as a standard mob, with the shared fairy model, the purple texture
 * and a 0.7 scale on every axis.
 */
package com.zenlafen.zenlafen_mod.client.renderer.fairy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.FairyModel;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyPurple;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FairyPurpleRenderer extends MobRenderer<FairyPurple, FairyModel<FairyPurple>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("zenlafen", "textures/entity/fairy/fairy_purple.png");

    public FairyPurpleRenderer(EntityRendererProvider.Context ctx) {
        // The model comes from the fairy layer baked by the context; 0.5 sets the shadow radius.
        super(ctx, new FairyModel<>(ctx.m_174023_(FairyModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FairyPurple entity) {
        // One texture for all purple fairies, so no per-entity variation.
        return TEXTURE;
    }

    @Override
    protected void m_7546_(FairyPurple entity, PoseStack poseStack, float partialTickTime) {
        // The shrink is applied before delegating, so whatever the parent hook adds stacks on a
        // pose already scaled to 70%.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
