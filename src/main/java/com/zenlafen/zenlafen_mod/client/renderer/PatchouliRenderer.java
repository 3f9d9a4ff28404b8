package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.PatchouliModel;
import com.zenlafen.zenlafen_mod.entity.Patchouli;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PatchouliRenderer extends MobRenderer<Patchouli, PatchouliModel<Patchouli>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenlafen", "textures/entity/patchouli.png");

    public PatchouliRenderer(EntityRendererProvider.Context context) {
        super(context, new PatchouliModel<>(context.m_174023_(PatchouliModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Patchouli entity) {
        return TEXTURE;
    }
    @Override
    protected void m_7546_(Patchouli entity, PoseStack poseStack, float partialTickTime) {
        poseStack.m_85841_(1, 1, 1);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
