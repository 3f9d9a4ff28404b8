/*
 * Connects the mod's client visuals to Forge startup events on the mod bus, and is loaded only on
 * the physical client. Each entity type from ZenlaFen_Entities is paired with a renderer factory,
 * model layer shapes are registered under their LAYER_LOCATION keys, and at client setup five
 * items from ZenlaFen_Items gain a constant "zenlafen:custom" item property. Forge calls the three
 * handlers at different startup stages. The item properties are deferred onto the main thread
 * through enqueueWork.
 */
package com.zenlafen.zenlafen_mod.client;

import com.zenlafen.zenlafen_mod.client.model.CirnoModel;
import com.zenlafen.zenlafen_mod.client.model.CirnoModelSummer;
import com.zenlafen.zenlafen_mod.client.model.DarkAuraModel;
import com.zenlafen.zenlafen_mod.client.model.FairyModel;
import com.zenlafen.zenlafen_mod.client.model.FlandreModel;
import com.zenlafen.zenlafen_mod.client.model.LaserModel;
import com.zenlafen.zenlafen_mod.client.model.MaidDeliveryModel;
import com.zenlafen.zenlafen_mod.client.model.MaidFarmerModel;
import com.zenlafen.zenlafen_mod.client.model.MeirinModel;
import com.zenlafen.zenlafen_mod.client.model.PatchouliModel;
import com.zenlafen.zenlafen_mod.client.model.ReimuModel;
import com.zenlafen.zenlafen_mod.client.model.RemiliaModel;
import com.zenlafen.zenlafen_mod.client.model.RumiaModel;
import com.zenlafen.zenlafen_mod.client.model.RumiaModelSummer;
import com.zenlafen.zenlafen_mod.client.model.SakuyaModel;
import com.zenlafen.zenlafen_mod.client.model.armor.CirnoSClothes;
import com.zenlafen.zenlafen_mod.client.model.armor.RumiaSClothes;
import com.zenlafen.zenlafen_mod.client.model.item.LevateinModel;
import com.zenlafen.zenlafen_mod.client.model.item.MaroonModel;
import com.zenlafen.zenlafen_mod.client.renderer.CirnoRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.FlandreRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.MeirinRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.NormalLaserRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.PPointRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.PatchouliRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.PeerlessSealBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.ReimuRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.RemiliaRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.RumiaFriendlyRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.RumiaRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.SakuyaRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.VengefulSpiritRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.AuraBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.BigBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.CrystalBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.DarkAuraRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.FlameBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.FreezeRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.GrainBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.KnifeBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.KunaiBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.NormalBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.RiceBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.bullet.SmallBulletRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.fairy.FairyBlueRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.fairy.FairyGreenRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.fairy.FairyPurpleRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.fairy.FairyRedRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.fairy.FairyYellowRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.maid.MaidDeliveryRenderer;
import com.zenlafen.zenlafen_mod.client.renderer.maid.MaidFarmerRenderer;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * With bus set to MOD, these handlers receive lifecycle and registration events instead of
 * gameplay events. Dist.CLIENT keeps the class from being subscribed on a dedicated server, which
 * lacks the client classes it imports.
 */
@Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEventSubscriber {
    /**
     * Each call maps an entity type to a constructor reference. Forge invokes that constructor
     * with an EntityRendererProvider.Context when renderers are built, so each renderer
     * constructor must accept exactly that context. The .get() calls need the entity
     * RegistryObjects to be filled, which holds by the time this event fires. An entity type with
     * no entry here has no renderer on the client.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The first group covers P_POINT, VENGEFULSPIRIT, the bullet types, NORMAL_LASER,
        // DARK_AURA and FREEZE, each with its own renderer class. The blank-line grouping is only
        // visual: every call registers a separate type, so the order of the calls carries no
        // meaning.
        event.registerEntityRenderer(ZenlaFen_Entities.P_POINT.get(),PPointRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.VENGEFULSPIRIT.get(), VengefulSpiritRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.GRAIN_BULLET.get(), GrainBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.SMALL_BULLET.get(), SmallBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.NORMAL_BULLET.get(), NormalBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.BIG_BULLET.get(), BigBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.AURA_BULLET.get(), AuraBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.RICE_BULLET.get(), RiceBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.CRYSTAL_BULLET.get(), CrystalBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.KNIFE_BULLET.get(), KnifeBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.KUNAI_BULLET.get(), KunaiBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.FLAME_BULLET.get(), FlameBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.NORMAL_LASER.get(), NormalLaserRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.PEERLESS_SEAL_BULLET.get(), PeerlessSealBulletRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.DARK_AURA.get(), DarkAuraRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.FREEZE.get(), FreezeRenderer::new);


        // The five fairy colours use five renderer classes, while only one FairyModel layer is
        // registered below, so the colours do not come from separately registered layer shapes.
        event.registerEntityRenderer(ZenlaFen_Entities.FAIRY_BLUE.get(), FairyBlueRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.FAIRY_GREEN.get(), FairyGreenRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.FAIRY_PURPLE.get(), FairyPurpleRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.FAIRY_RED.get(), FairyRedRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.FAIRY_YELLOW.get(), FairyYellowRenderer::new);

        event.registerEntityRenderer(ZenlaFen_Entities.MAID_FARMER.get(), MaidFarmerRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.MAID_DELIVERY.get(), MaidDeliveryRenderer::new);

        // RUMIA and RUMIA_FRIENDLY are distinct entity types with distinct renderers; registering
        // only one of them would leave the other without a renderer.
        event.registerEntityRenderer(ZenlaFen_Entities.REIMU.get(), ReimuRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.RUMIA.get(), RumiaRenderer::new);
        event.registerEntityRenderer(ZenlaFen_Entities.RUMIA_FRIENDLY.get(), RumiaFriendlyRenderer::new);

        event.registerEntityRenderer(ZenlaFen_Entities.CIRNO.get(), CirnoRenderer::new);

        event.registerEntityRenderer(ZenlaFen_Entities.MEIRIN.get(), MeirinRenderer::new);

        event.registerEntityRenderer(ZenlaFen_Entities.PATCHOULI.get(), PatchouliRenderer::new);

        event.registerEntityRenderer(ZenlaFen_Entities.SAKUYA.get(), SakuyaRenderer::new);

        event.registerEntityRenderer(ZenlaFen_Entities.REMILIA.get(), RemiliaRenderer::new);

        event.registerEntityRenderer(ZenlaFen_Entities.FLANDRE.get(), FlandreRenderer::new);

    }

    /**
     * Each LAYER_LOCATION key is bound to the supplier that builds its LayerDefinition. Forge
     * calls these suppliers when it bakes the entity model set, so the shapes exist before any
     * renderer asks for a layer by key. A key that is never registered here cannot be found when
     * the model set is looked up.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(LaserModel.LAYER_LOCATION, LaserModel::createBodyLayer);
        event.registerLayerDefinition(DarkAuraModel.LAYER_LOCATION, DarkAuraModel::createBodyLayer);
        event.registerLayerDefinition(FairyModel.LAYER_LOCATION, FairyModel::createBodyLayer);
        event.registerLayerDefinition(MaidFarmerModel.LAYER_LOCATION, MaidFarmerModel::createBodyLayer);
        event.registerLayerDefinition(MaidDeliveryModel.LAYER_LOCATION, MaidDeliveryModel::createBodyLayer);
        event.registerLayerDefinition(ReimuModel.LAYER_LOCATION, ReimuModel::createBodyLayer);
        event.registerLayerDefinition(RumiaModel.LAYER_LOCATION, RumiaModel::createBodyLayer);
        // RumiaModelSummer and CirnoModelSummer register under their own keys, alongside
        // RumiaModel and CirnoModel, even though no separate summer entity type gets a renderer
        // above.
        event.registerLayerDefinition(RumiaModelSummer.LAYER_LOCATION, RumiaModelSummer::createBodyLayer);
        event.registerLayerDefinition(CirnoModel.LAYER_LOCATION, CirnoModel::createBodyLayer);
        event.registerLayerDefinition(CirnoModelSummer.LAYER_LOCATION, CirnoModelSummer::createBodyLayer);
        event.registerLayerDefinition(MeirinModel.LAYER_LOCATION, MeirinModel::createBodyLayer);
        event.registerLayerDefinition(PatchouliModel.LAYER_LOCATION, PatchouliModel::createBodyLayer);
        event.registerLayerDefinition(SakuyaModel.LAYER_LOCATION, SakuyaModel::createBodyLayer);
        event.registerLayerDefinition(RemiliaModel.LAYER_LOCATION, RemiliaModel::createBodyLayer);
        event.registerLayerDefinition(FlandreModel.LAYER_LOCATION, FlandreModel::createBodyLayer);

        // MaroonModel and LevateinModel come from the model.item package but go through this same
        // entity-layer event, so their shapes are baked along with the entity models.
        event.registerLayerDefinition(MaroonModel.LAYER_LOCATION, MaroonModel::createBodyLayer);
        event.registerLayerDefinition(LevateinModel.LAYER_LOCATION, LevateinModel::createBodyLayer);

        // Armour shapes from the model.armor package are registered the same way, each under its
        // own LAYER_LOCATION.
        event.registerLayerDefinition(RumiaSClothes.LAYER_LOCATION, RumiaSClothes::createBodyLayer);
        event.registerLayerDefinition(CirnoSClothes.LAYER_LOCATION, CirnoSClothes::createBodyLayer);

    }

    /**
     * Client setup handlers may run in parallel with other mods' setup. The property registration
     * is therefore wrapped in enqueueWork, which runs it later on the main thread, because
     * ItemProperties.register writes into global item-property state.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {

            // The .get() calls resolve the items' RegistryObjects, which are populated by the time
            // client setup runs.
            Item rumiaTrophy = ZenlaFen_Items.RUMIA_TROPHY.get();
            // The "custom" property always returns 1.0, so model overrides that test
            // zenlafen:custom at or below 1.0 always match and select the alternate model for
            // this item.
            ItemProperties.register(rumiaTrophy,
                    new ResourceLocation("zenlafen", "custom"),
                    (stack, world, entity, seed) -> 1.0F);

            // Each item needs its own register call because properties are stored per item, so
            // reusing the same "zenlafen:custom" id across items causes no clash. Here too the
            // lambda ignores stack, world, entity and seed and returns 1.0F.
            Item cirnoTrophy = ZenlaFen_Items.CIRNO_TROPHY.get();
            ItemProperties.register(cirnoTrophy,
                    new ResourceLocation("zenlafen", "custom"),
                    (stack, world, entity, seed) -> 1.0F);

            Item reimuTrophy = ZenlaFen_Items.REIMU_TROPHY.get();
            ItemProperties.register(reimuTrophy,
                    new ResourceLocation("zenlafen", "custom"),
                    (stack, world, entity, seed) -> 1.0F);

            // MAROON and LEVATEIN, which also have item-model layers registered in registerLayers,
            // get the same constant property as the trophies.
            Item Maroon = ZenlaFen_Items.MAROON.get();
            ItemProperties.register(Maroon,
                    new ResourceLocation("zenlafen", "custom"),
                    (stack, world, entity, seed) -> 1.0F);
            // To give another item this property, add one more register call with the same
            // ResourceLocation and constant lambda.
            Item Levatein = ZenlaFen_Items.LEVATEIN.get();
            ItemProperties.register(Levatein,
                    new ResourceLocation("zenlafen", "custom"),
                    (stack, world, entity, seed) -> 1.0F);
        });
    }

}
