/*
 * Renders the Flandre entity with FlandreModel and one fixed texture, using a shadow radius of
 * 0.5.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.FlandreModel;
import com.zenlafen.zenlafen_mod.entity.Flandre;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FlandreRenderer extends MobRenderer<Flandre, FlandreModel<Flandre>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/flandre.png");

    public FlandreRenderer(EntityRendererProvider.Context context) {
        super(context, new FlandreModel<>(context.m_174023_(FlandreModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Flandre entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(Flandre entity, PoseStack poseStack, float partialTickTime) {
        // Applies m_85841_ with 0.75 on every axis before the parent's step.
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
