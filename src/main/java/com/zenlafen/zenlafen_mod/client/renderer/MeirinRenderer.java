/*
 * Renders the Meirin entity with MeirinModel and a single fixed texture, using a shadow radius of
 * 0.5.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.MeirinModel;
import com.zenlafen.zenlafen_mod.entity.Meirin;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MeirinRenderer extends MobRenderer<Meirin, MeirinModel<Meirin>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/meirin.png");

    public MeirinRenderer(EntityRendererProvider.Context context) {
        super(context, new MeirinModel<>(context.m_174023_(MeirinModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Meirin entity) {
        return TEXTURE;
    }
    @Override
    protected void m_7546_(Meirin entity, PoseStack poseStack, float partialTickTime) {
        // All three factors are 1, so the parent's step gets the pose unchanged in scale.
        poseStack.m_85841_(1, 1, 1);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
