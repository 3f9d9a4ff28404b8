/*
 * Renders the Remilia entity with RemiliaModel and a single fixed texture, with a 0.5 shadow
 * radius.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.RemiliaModel;
import com.zenlafen.zenlafen_mod.entity.Remilia;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RemiliaRenderer extends MobRenderer<Remilia, RemiliaModel<Remilia>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/remilia.png");

    public RemiliaRenderer(EntityRendererProvider.Context context) {
        super(context, new RemiliaModel<>(context.m_174023_(RemiliaModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Remilia entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(Remilia entity, PoseStack poseStack, float partialTickTime) {
        // Applies m_85841_ with 0.8 on each axis before delegating to the parent.
        poseStack.m_85841_(0.8F, 0.8F, 0.8F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
