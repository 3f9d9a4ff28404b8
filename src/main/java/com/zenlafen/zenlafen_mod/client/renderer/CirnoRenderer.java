/*
 * Renders the Cirno entity with one of two models and textures, chosen by
 * SeasonManager.isSummer(). The constructor builds both models, and m_7392_ swaps the parent's
 * model field before each draw. m_5478_ makes the same season check to pick the texture, so model
 * and texture match unless the season changes between the two calls.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.SeasonManager;
import com.zenlafen.zenlafen_mod.client.model.CirnoModel;
import com.zenlafen.zenlafen_mod.client.model.CirnoModelSummer;
import com.zenlafen.zenlafen_mod.entity.Cirno;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CirnoRenderer extends MobRenderer<Cirno, EntityModel<Cirno>> {
    private final EntityModel<Cirno> defaultModel;
    private final EntityModel<Cirno> summerModel;

    public CirnoRenderer(EntityRendererProvider.Context context) {
        // The model given to super is a separate instance, and the first m_7392_ call replaces it
        // with defaultModel or summerModel.
        super(context, new CirnoModel<>(context.m_174023_(CirnoModel.LAYER_LOCATION)), 0.5F);
        this.defaultModel = new CirnoModel<>(context.m_174023_(CirnoModel.LAYER_LOCATION));
        this.summerModel = new CirnoModelSummer<>(context.m_174023_(CirnoModelSummer.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Cirno entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Pick the model matching the current season
        if (SeasonManager.isSummer()) {
            // The shared f_115290_ field is overwritten on every render, so the swap must happen
            // before the super call that uses it.
            this.f_115290_ = summerModel;
        } else {
            this.f_115290_ = defaultModel;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(Cirno entity) {
        if (SeasonManager.isSummer()) {
            // A new ResourceLocation is built on each lookup, summer or not.
            return new ResourceLocation("zenlafen", "textures/entity/cirno_summer.png");
        }
        return new ResourceLocation("zenlafen", "textures/entity/cirno.png");
    }

    @Override
    protected void m_7546_(Cirno entity, PoseStack poseStack, float partialTickTime) {
        // Applies m_85841_ with 0.7 on all three axes before the parent's own step.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
