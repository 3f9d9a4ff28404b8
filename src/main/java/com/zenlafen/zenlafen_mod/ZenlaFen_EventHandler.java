/*
 * Listens on the mod event bus for the "zenlafen" mod and, during common setup, queues
 * ZenlaFen_EntitySpawn.registerSpawnPlacements through enqueueWork rather than running it directly
 * on the setup worker.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.spawn.ZenlaFen_EntitySpawn;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZenlaFen_EventHandler {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // スポーン配置の登録をメインスレッドで実行
        event.enqueueWork(() -> {
            ZenlaFen_EntitySpawn.registerSpawnPlacements();
        });
    }
}
