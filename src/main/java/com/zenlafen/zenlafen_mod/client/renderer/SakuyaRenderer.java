/*
 * Renders the Sakuya mob with one fixed model, built in the constructor, and one texture held in a
 * static constant that is returned for every entity.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.client.model.SakuyaModel;
import com.zenlafen.zenlafen_mod.entity.Sakuya;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SakuyaRenderer extends MobRenderer<Sakuya,SakuyaModel<Sakuya>> {
    public SakuyaRenderer(EntityRendererProvider.Context context){
        super(context,new SakuyaModel<>(context.m_174023_(SakuyaModel.LAYER_LOCATION)),0.5f);
    }
    private static final ResourceLocation TEXTURE;
    static {
        TEXTURE=new ResourceLocation("zenlafen","textures/entity/sakuya.png");
    }
    @Override
    public ResourceLocation m_5478_(Sakuya entity){
        return TEXTURE;
    }
    @Override
    protected void m_7546_(Sakuya entity, PoseStack matrixStack,float partialTickTime)
    {
        // A factor of 1.0 leaves the pose as it is; changing it resizes the mob evenly on all
        // three axes before the superclass continues.
        float scale=1.0f;
        matrixStack.m_85841_(scale,scale,scale);
        super.m_7546_(entity,matrixStack,partialTickTime);
    }
}
