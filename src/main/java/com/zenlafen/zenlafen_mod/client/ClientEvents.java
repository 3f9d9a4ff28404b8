/*
 * Runs at the END phase of each client tick, and only while a local player exists, firing two
 * one-shot actions driven by capabilities on that player. The notification message reaches the
 * server at most once per client run, because the notification flag is only ever set to true here.
 * The bullet colour refresh in HUDOverlay runs again whenever initialized is cleared, which the
 * clone and dimension-change handlers both do.
 */
package com.zenlafen.zenlafen_mod.client;

import com.zenlafen.zenlafen_mod.HUDOverlay;
import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.SendPrivateMessage;
import com.zenlafen.zenlafen_mod.capability.BulletColor.BulletColorCapability;
import com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting.TouhouWorldSettingCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen", value = Dist.CLIENT)
public class ClientEvents {
    /**
     * Cleared by onClientClone and onClientChangedDimension, so the next tick reapplies the bullet
     * colour from the new player's capability.
     */
    private static boolean initialized = false;
    private static boolean notification = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        mc.f_91074_.getCapability(TouhouWorldSettingCapability.INSTANCE).ifPresent(cap -> {
            boolean flg = cap.getNotification();
            // Fires on the false-to-true change of the capability flag: the key's text is resolved
            // on the client with getString, and that plain string is sent to the server as a
            // SendPrivateMessage.
            if(!notification && flg){
                Component component = Component.m_237115_("messeage.zenlafen.notification");
                NetworkHandler.sendToServer(new SendPrivateMessage(component.getString()));
                notification = true;
            }
        });

        mc.f_91074_.getCapability(BulletColorCapability.INSTANCE).ifPresent(cap -> {
            String color = cap.getColor(0);

            // Waits until colour slot 0 holds a non-empty string; a null or empty value leaves
            // initialized false, so the same check repeats on the next tick.
            if (!initialized && color != null && !color.isEmpty()) {
                HUDOverlay.setBulletRGB();
                initialized = true;
            }
        });
    }

    @SubscribeEvent
    public static void onClientClone(ClientPlayerNetworkEvent.Clone event) {
        initialized = false;
    }

    @SubscribeEvent
    public static void onClientChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Resets only when m_5776_ on the entity's level returns true; events where it is false
        // leave the flag untouched.
        if (event.getEntity().m_9236_().m_5776_()) {
            initialized = false;
        }
    }
}
