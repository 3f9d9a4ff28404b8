/*
 * Renders the delivery maid mob with its own model and one fixed texture, shrunk to 0.7 of the
 * model's size.
 */
package com.zenlafen.zenlafen_mod.client.renderer.maid;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.MaidDeliveryModel;
import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MaidDeliveryRenderer extends MobRenderer<MaidDelivery, MaidDeliveryModel<MaidDelivery>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("zenlafen", "textures/entity/maid/maid_delivery.png");

    public MaidDeliveryRenderer(EntityRendererProvider.Context ctx) {
        // The 0.5f is the shadow radius passed to MobRenderer. The model is built from the baked
        // layer at its LAYER_LOCATION.
        super(ctx, new MaidDeliveryModel<>(ctx.m_174023_(MaidDeliveryModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(MaidDelivery mob) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(MaidDelivery mob, PoseStack pose, float part) {
        // Scaling before calling super means the 0.7 factor also covers anything the parent adds
        // to the pose, so the whole mob shrinks evenly.
        pose.m_85841_(0.7f,0.7f,0.7f);
        super.m_7546_(mob,pose,part);
    }
}
