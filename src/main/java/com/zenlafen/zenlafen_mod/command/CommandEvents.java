/*
 * Adds the mod's commands to the dispatcher each time RegisterCommandsEvent fires; the annotation
 * subscribes the static handler on its own.
 */
package com.zenlafen.zenlafen_mod.command;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class CommandEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // コマンドを登録
        SetStatusCommand.register(event.getDispatcher());
    }

}
