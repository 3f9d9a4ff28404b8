package com.zenlafen.zenlafen_mod.client.layer;

import com.zenlafen.zenlafen_mod.client.model.armor.CirnoSClothes;
import com.zenlafen.zenlafen_mod.client.model.armor.RumiaSClothes;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class ZenlaFen_ModelLayers {
    /**
     * Both layer ids use the "zenlafen" namespace and the "main" layer name; a renderer that
     * bakes these layers must use these exact constants, or the lookup finds no definition.
     */
    public static final ModelLayerLocation RUMIA_S_CLOTHES = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("zenlafen", "rumia_s_clothes"), "main"
    );
    public static final ModelLayerLocation CIRNO_S_CLOTHES = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("zenlafen", "cirno_s_clothes"), "main"
    );
    // Registers the clothing model layer definitions
    public static void register(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // This must be called from the RegisterLayerDefinitions event, because the definitions are
        // only accepted while that event is being fired.
        event.registerLayerDefinition(RUMIA_S_CLOTHES, RumiaSClothes::createBodyLayer);
        event.registerLayerDefinition(CIRNO_S_CLOTHES, CirnoSClothes::createBodyLayer);
    }
}
