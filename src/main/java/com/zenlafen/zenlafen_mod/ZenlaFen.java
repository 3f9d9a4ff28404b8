/*
 * Sets up the mod at load time. The constructor attaches each content registry to the mod event
 * bus, and then a common-setup listener registers the network channels.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;
import com.zenlafen.zenlafen_mod.blockentity.ZenlaFen_BlockEntities;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;
import com.zenlafen.zenlafen_mod.network.PacketHandler;
import com.zenlafen.zenlafen_mod.particle.ZenlaFen_Particles;
import com.zenlafen.zenlafen_mod.sound.ZenlaFen_Sounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("zenlafen")
public class ZenlaFen {

    public static final String MOD_ID = "zenlafen";

    public ZenlaFen() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registering in the constructor puts the deferred registers on the bus before Forge fires
        // its registry events.
        ZenlaFen_Items.ITEMS.register(bus);
        ZenlaFen_Particles.PARTICLES.register(bus);
        ZenlaFen_Entities.ENTITIES.register(bus);
        ZenlaFen_Sounds.SOUNDS.register(bus);
        ZenlaFen_CreativeTabs.TABS.register(bus);
        ZenlaFen_Blocks.BLOCKS.register(bus);
        ZenlaFen_BlockEntities.BLOCK_ENTITIES.register(bus);
        ZenlaFen_Effects.EFFECTS.register(bus);

        bus.addListener(this::setup);
    }

    private void setup(FMLCommonSetupEvent event) {
        NetworkHandler.register();
        // NetworkHandler registers at once during the setup event, while PacketHandler's
        // registration is queued to run later on the main thread.
        event.enqueueWork(PacketHandler::register);
    }
}
