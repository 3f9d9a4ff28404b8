/*
 * Draws the Rumia mob with one of two models and one of two textures, picked by
 * SeasonManager.isSummer() on every call, so a change of season shows on the next frame without
 * rebuilding the renderer. Both models are baked once in the constructor. The render override
 * swaps the inherited f_115290_ field before delegating, the texture lookup repeats the same
 * season test, and the scale hook shrinks the pose to 70%.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenlafen.zenlafen_mod.SeasonManager;
import com.zenlafen.zenlafen_mod.client.model.RumiaModel;
import com.zenlafen.zenlafen_mod.client.model.RumiaModelSummer;
import com.zenlafen.zenlafen_mod.entity.Rumia;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RumiaRenderer extends MobRenderer<Rumia, EntityModel<Rumia>> {
    private final EntityModel<Rumia> defaultModel;
    private final EntityModel<Rumia> summerModel;
    public RumiaRenderer(EntityRendererProvider.Context context){
        super(context,new RumiaModel<>(context.m_174023_(RumiaModel.LAYER_LOCATION)),0.5f);
        defaultModel=new RumiaModel<>(context.m_174023_(RumiaModel.LAYER_LOCATION));
        summerModel=new RumiaModelSummer<>(context.m_174023_(RumiaModelSummer.LAYER_LOCATION));
    }
    @Override
    public void m_7392_(Rumia entity, float p_entity_yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light)
    {
        // Choisir le modèle en fonction de la saison
        if(SeasonManager.isSummer()) {
            // Writing the shared field before super.m_7392_ is what makes the superclass draw with
            // this model; without the assignment the field would keep whichever model the previous
            // call chose.
            this.f_115290_=summerModel;
        }else{
            this.f_115290_=defaultModel;
        }
        super.m_7392_(entity,p_entity_yaw,partialTicks,poseStack,buffer,light);
    }

    @Override
    public ResourceLocation m_5478_(Rumia entity){
        if (SeasonManager.isSummer()) {
            return new ResourceLocation("zenlafen", "textures/entity/rumia_summer.png");
        } else {
            return new ResourceLocation("zenlafen", "textures/entity/rumia.png");
        }
    }

    @Override
    protected void m_7546_(Rumia entity, PoseStack matrixStack,float partialTickTime)
    {
        float scale=0.7f;
        // Scaling happens before delegating, so the superclass continues with the stack already at
        // 0.7 on every axis.
        matrixStack.m_85841_(scale,scale,scale); // makes the mob slightly smaller
        super.m_7546_(entity,matrixStack,partialTickTime);
    }
}
